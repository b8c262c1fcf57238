/*
 * Holds an acknowledgement result as a Thrift struct: an int code (field id 1) and an optional
 * HqTaxiException (field id 2). It serialises through whichever of two schemes matches the
 * protocol in use. The presence of ackResult is a bit in a one-byte mask, while the presence of
 * the exception is simply whether the reference is non-null. read and write look up a scheme
 * factory in a static map filled at class load, and the scheme then reads or writes the fields
 * directly. Java serialization is routed through the same write and read over a compact protocol,
 * so both paths share one wire layout.
 */
package com.cyrezo.taxi.intf.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings("serial")
public class ReturnResult implements Serializable,Cloneable,Comparable,TBase
{
    /**
     * Descriptors used by the standard scheme; the short ids 1 and 2 must match the ids in _Fields
     * and in the switch of the standard reader.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ReturnResult");
    private static final TField ACK_RESULT_FIELD_DESC = new TField("ackResult",TType.I32,(short)1);
    private static final TField HQTAXI_EXCEPTION_FIELD_DESC = new TField("hqtaxiException",TType.STRUCT,(short)2);
    /**
     * Keyed by the scheme class that TProtocol.getScheme() reports; filled only in the static
     * block below, before any read or write can run.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields,FieldMetaData> metaDataMap;
    /**
     * Bit index inside __isset_bitfield that records whether ackResult was assigned, since an int
     * has no null to mark absence.
     */
    private static final int __ACKRESULT_ISSET_ID = 0;
    private int ackResult;
    private HqTaxiException hqtaxiException;
    /**
     * Presence mask for primitive fields; only bit 0 is used, so a fresh instance reports
     * ackResult as unset even though its value reads as 0.
     */
    private byte __isset_bitfield = 0;

    public ReturnResult() {
    }

    /**
     * Marks ackResult as set even when 0 is passed, so new ReturnResult(0, null) still writes
     * field 1 under the tuple scheme.
     */
    public ReturnResult(int ackResult , HqTaxiException hqtaxiException)
    {
        this();
        this.ackResult = ackResult;
        setAckResultIsSet(true);
        this.hqtaxiException = hqtaxiException;
    }

    /**
     * Copies the mask and the int as they are, and builds a new HqTaxiException through its copy
     * constructor so the two instances share no exception object.
     */
    public ReturnResult(ReturnResult other)
    {
        this.__isset_bitfield = other.__isset_bitfield;
        this.ackResult = other.ackResult;
        if (other.isSetHqtaxiException())
            this.hqtaxiException = new HqTaxiException(other.hqtaxiException);
    }

    public ReturnResult deepCopy()
    {
        return new ReturnResult(this);
    }

    /**
     * Returns the struct to its just-constructed state: the presence bit cleared, the code zeroed
     * and the exception dropped.
     */
    public void clear()
    {
        setAckResultIsSet(false);
        this.ackResult = 0;
        this.hqtaxiException = null;
    }

    public int getAckResult()
    {
        return this.ackResult;
    }

    public void setAckResult(int ackResult)
    {
        this.ackResult = ackResult;
        setAckResultIsSet(true);
    }

    /**
     * Clears only the presence bit; the stored int keeps its old value, so getAckResult still
     * returns it afterwards.
     */
    public void unsetAckResult()
    {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ACKRESULT_ISSET_ID);
    }

    public boolean isSetAckResult()
    {
        return EncodingUtils.testBit(this.__isset_bitfield, __ACKRESULT_ISSET_ID);
    }

    public void setAckResultIsSet(boolean value)
    {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ACKRESULT_ISSET_ID, value);
    }

    public HqTaxiException getHqtaxiException()
    {
        return this.hqtaxiException;
    }

    public void setHqtaxiException(HqTaxiException hqtaxiException)
    {
        this.hqtaxiException = hqtaxiException;
    }

    public void unsetHqtaxiException()
    {
        this.hqtaxiException = null;
    }

    public boolean isSetHqtaxiException()
    {
        return this.hqtaxiException != null;
    }

    /**
     * Passing true changes nothing, because presence of this field is the non-null reference
     * itself; only false has an effect, by dropping the object.
     */
    public void setHqtaxiExceptionIsSet(boolean value)
    {
        if (!value)
            this.hqtaxiException = null;
    }

    public _Fields fieldForId(int fieldId)
    {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null value unsets the chosen field; any other value must be an Integer for ACK_RESULT or
     * an HqTaxiException for HQTAXI_EXCEPTION, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value)
    {
        switch (field)
        {
            case ACK_RESULT:
                if (value == null)
                    unsetAckResult();
                else
                    setAckResult(((Integer)value).intValue());
                break;

            case HQTAXI_EXCEPTION:
                if (value == null)
                {
                    unsetHqtaxiException();
                }
                else
                    setHqtaxiException((HqTaxiException)value);
                break;
        }

    }

    public void setFieldValue(TFieldIdEnum field, Object value)
    {
        setFieldValue((_Fields)field, value);
    }

    /**
     * ackResult is returned boxed whether or not its presence bit is set, so an unset field comes
     * back as 0 rather than null.
     */
    public Object getFieldValue(_Fields field)
    {
        switch (field)
        {
            case ACK_RESULT:
                return Integer.valueOf(getAckResult());
            case HQTAXI_EXCEPTION:
                return getHqtaxiException();
        }

        throw new IllegalStateException();
    }

    public Object getFieldValue(TFieldIdEnum field)
    {
        return getFieldValue((_Fields)field);
    }

    /**
     * A null field is rejected up front, because switching on a null enum would otherwise throw a
     * NullPointerException.
     */
    public boolean isSet(_Fields field)
    {
        if (field == null)
            throw new IllegalArgumentException();
        switch (field)
        {
            case ACK_RESULT:
                return isSetAckResult();
            case HQTAXI_EXCEPTION:
                return isSetHqtaxiException();
        }

        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum field)
    {
        return isSet((_Fields)field);
    }

    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }

        if (that instanceof ReturnResult)
            return equals((ReturnResult)that);

        return false;
    }

    /**
     * The int codes are compared directly, without their presence bits, so an unset 0 equals a set
     * 0; the exceptions must be both absent, or both present and equal.
     */
    public boolean equals(ReturnResult that)
    {
        if (that == null)
        {
            return false;
        }else if (this.ackResult != that.ackResult)
        {
            return false;
        }

        boolean thisPresentHqtaxiException = isSetHqtaxiException();
        boolean thatPresentHqtaxiException = that.isSetHqtaxiException();
        if ((thisPresentHqtaxiException) || (thatPresentHqtaxiException))
            if ((thisPresentHqtaxiException) && (thatPresentHqtaxiException))
            {
                if (!this.hqtaxiException.equals(that.hqtaxiException))
                    return false;
            }
            else
                return false;
        return true;
    }

    /**
     * Builds a list that mirrors what equals compares: a constant, the code, the exception
     * presence flag and, only when present, the exception; equal structs therefore produce equal
     * lists and equal hashes.
     */
    public int hashCode()
    {
        List list = new ArrayList();
        list.add(Boolean.valueOf(true));
        list.add(Integer.valueOf(this.ackResult));
        boolean presentHqtaxiException = isSetHqtaxiException();
        list.add(Boolean.valueOf(presentHqtaxiException));
        if (presentHqtaxiException)
            list.add(this.hqtaxiException);
        return list.hashCode();
    }

    /**
     * Orders by class name when the classes differ, then field by field: presence first (unset
     * sorts before set), then value. For example, codes 3 and 7 with no exceptions give a negative
     * result at the ackResult step.
     */
    public int compareTo(ReturnResult other)
    {
        int lastComparison = 0;
        if (!getClass().equals(other.getClass()))
        {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetAckResult()).compareTo(Boolean.valueOf(other.isSetAckResult()));
        if (lastComparison == 0)
        {
            if (isSetAckResult())
            {
                lastComparison = TBaseHelper.compareTo(this.ackResult, other.ackResult);
            }
            if (lastComparison == 0)
            {
                lastComparison = Boolean.valueOf(isSetHqtaxiException()).compareTo(Boolean.valueOf(other.isSetHqtaxiException()));
                if (lastComparison == 0)
                {
                    if (isSetHqtaxiException())
                    {
                        lastComparison = TBaseHelper.compareTo(this.hqtaxiException, other.hqtaxiException);
                    }
                }
            }
        }
        return lastComparison;
    }

    /**
     * Bridges the raw Comparable interface; an argument that is not a ReturnResult throws
     * ClassCastException.
     */
    public int compareTo(Object other)
    {
        return compareTo((ReturnResult)other);
    }

    /**
     * Picks the scheme matching the protocol's family, so a tuple protocol reads the compact
     * bit-set layout and other protocols read tagged fields.
     */
    public void read(TProtocol protocol) throws TException
    {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public void write(TProtocol protocol) throws TException
    {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("ReturnResult(");
        builder.append("ackResult:");
        builder.append(this.ackResult);
        builder.append(", ");
        builder.append("hqtaxiException:");
        if (this.hqtaxiException == null)
        {
            builder.append("null");
        }
        else
        {
            builder.append(this.hqtaxiException);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Has no required fields of its own to check, so it only delegates to the nested exception
     * when one is present.
     */
    public void validate() throws TException
    {
        if (this.hqtaxiException != null)
            this.hqtaxiException.validate();
    }

    /**
     * Java serialization writes the Thrift compact encoding in place of the default field dump;
     * TException is wrapped so the method keeps the IOException contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        try
        {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException e)
        {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        try
        {
            // Starts from an empty mask so that only fields actually found in the stream end up
            // marked as set.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException e)
        {
            throw new IOException(e);
        }
    }

    /**
     * Registers both scheme factories and publishes read-only field metadata, which is also
     * entered in Thrift's global metadata registry under this class.
     */
    static
    {
        schemes.put(StandardScheme.class, new ReturnResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ReturnResultTupleSchemeFactory());
        Map map = new EnumMap(_Fields.class);
        // The DEFAULT requirement: the field is neither required nor optional.
        map.put(_Fields.ACK_RESULT, new FieldMetaData("ackResult", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        map.put(_Fields.HQTAXI_EXCEPTION, new FieldMetaData("hqtaxiException", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, HqTaxiException.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(ReturnResult.class, metaDataMap);
    }

    /**
     * Compact layout for tuple protocols: a two-bit presence set followed by only the present
     * values, in id order, with no field headers.
     */
    private static class ReturnResultTupleScheme extends TupleScheme<ReturnResult>
    {
        public void write(TProtocol protocol, ReturnResult struct) throws TException
        {
            TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
            // the bit set marks which fields follow
            BitSet optionals = new BitSet();
            if (struct.isSetAckResult())
                optionals.set(0);
            if (struct.isSetHqtaxiException())
                optionals.set(1);
            // Example: a code of 5 with no exception writes the set {0} and then the I32 5; the
            // reader must consume the bits and values in this same order.
            tupleProtocol.writeBitSet(optionals, 2);
            if (struct.isSetAckResult())
                tupleProtocol.writeI32(struct.ackResult);
            if (struct.isSetHqtaxiException())
                struct.hqtaxiException.write(tupleProtocol);
        }

        public void read(TProtocol protocol, ReturnResult struct)
                throws TException
        {
            TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
            // The width of 2 must match the writer; a value is read only when its bit is set, so
            // absent fields keep whatever the instance already held.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0))
            {
                struct.ackResult = tupleProtocol.readI32();
                struct.setAckResultIsSet(true);
            }
            if (incoming.get(1))
            {
                struct.hqtaxiException = new HqTaxiException();
                struct.hqtaxiException.read(tupleProtocol);
                struct.setHqtaxiExceptionIsSet(true);
            }
        }
    }

    private static class ReturnResultTupleSchemeFactory
            implements SchemeFactory
    {
        public ReturnResult.ReturnResultTupleScheme getScheme()
        {
            return new ReturnResult.ReturnResultTupleScheme();
        }
    }

    /**
     * Tagged-field layout: each field carries its type and id, and a STOP marker ends the struct,
     * which lets the reader skip fields it does not know.
     */
    private static class ReturnResultStandardScheme extends StandardScheme<ReturnResult>
    {
        public void read(TProtocol protocol, ReturnResult struct)
                throws TException
        {
            protocol.readStructBegin();
            TField field;
            do
            {
                // Loops over field headers until STOP; a known id whose wire type differs from the
                // expected one is skipped rather than failing, just like an unknown id.
                field = protocol.readFieldBegin();
                if (field.type == TType.STOP)
                    break;
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.I32)
                        {
                            struct.ackResult = protocol.readI32();
                            struct.setAckResultIsSet(true);
                        }
                        else
                        {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;

                    case 2:
                        if (field.type == TType.STRUCT)
                        {
                            struct.hqtaxiException = new HqTaxiException();
                            struct.hqtaxiException.read(protocol);
                            struct.setHqtaxiExceptionIsSet(true);
                        }
                        else
                        {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(protocol, field.type);
                }

                protocol.readFieldEnd();
            }
            while (true);
            protocol.readStructEnd();
            // Checks the struct only after every field has been consumed, so an invalid nested
            // exception surfaces after the whole struct has been read.
            struct.validate();

        }

        public void write(TProtocol protocol, ReturnResult struct) throws TException
        {
            // Validates before any bytes are emitted, so a failing check leaves nothing partly
            // written.
            struct.validate();
            protocol.writeStructBegin(ReturnResult.STRUCT_DESC);
            // ackResult is always written, even when its presence bit is clear, so an unset code
            // reaches the wire as 0 and is marked set on the reading side.
            protocol.writeFieldBegin(ReturnResult.ACK_RESULT_FIELD_DESC);
            protocol.writeI32(struct.ackResult);
            protocol.writeFieldEnd();
            // A null exception is left out of the output entirely, which readers see as the field
            // being absent.
            if (struct.hqtaxiException != null)
            {
                protocol.writeFieldBegin(ReturnResult.HQTAXI_EXCEPTION_FIELD_DESC);
                struct.hqtaxiException.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    private static class ReturnResultStandardSchemeFactory
            implements SchemeFactory
    {
        public ReturnResult.ReturnResultStandardScheme getScheme()
        {
            return new ReturnResult.ReturnResultStandardScheme();
        }
    }

    /**
     * Links each field to its Thrift id and name, for lookups by number (fieldForId) or by name.
     */
    public static enum _Fields
            implements TFieldIdEnum
    {
        ACK_RESULT((short)1, "ackResult"), HQTAXI_EXCEPTION((short)2, "hqtaxiException");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public short getThriftFieldId()
        {
            return this._thriftId;
        }

        public String getFieldName()
        {
            return this._fieldName;
        }

        /**
         * Returns null for any id other than 1 or 2, which is how callers can tell an unknown
         * field apart.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch (fieldId)
            {
                case 1:
                    return ACK_RESULT;
                case 2:
                    return HQTAXI_EXCEPTION;
            }

            return null;
        }

        /**
         * Variant for callers that treat an unknown id as an error; for example, 3 throws an
         * exception whose message names field 3.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields field = findByThriftId(fieldId);
            if (field == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return field;
        }

        /**
         * Looks up the map built in the enum's static block; an unknown name or null gives null.
         */
        public static _Fields findByName(String name)
        {
            return byName.get(name);
        }

        private _Fields(short thriftId,String fieldName)
        {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Runs after every constant is constructed, so each of the two names ("ackResult",
         * "hqtaxiException") is indexed once.
         */
        static
        {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext())
            {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
