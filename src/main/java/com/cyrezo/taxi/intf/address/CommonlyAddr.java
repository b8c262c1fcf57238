/*
 * Holds one address record made of an integer id, a parent id, an address string and a
 * longitude/latitude pair, and serializes it through Apache Thrift protocols. Values live in plain
 * fields. Presence of the four primitive fields is tracked as bits in one byte, while presence of
 * the string is simply whether it is null. read and write look up the scheme the protocol reports
 * in a static map and pass the work to either the standard scheme, which writes tagged fields, or
 * the tuple scheme, which writes a presence bitset and then only the set values. Java
 * serialization goes through the same read and write using a compact protocol.
 */
package com.cyrezo.taxi.intf.address;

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

/**
 * 常用地址实体
 */
public class CommonlyAddr implements Serializable, Cloneable, Comparable<CommonlyAddr>, TBase<CommonlyAddr, CommonlyAddr._Fields> {
    /**
     * Struct name written by writeStructBegin in the standard scheme; the tuple scheme never
     * writes it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CommonlyAddr");

    /**
     * Wire descriptors for the five fields. Each id, 1 to 5, and each type must match the _Fields
     * constants and the case labels in the standard scheme's read, or readers will skip the field
     * as unknown.
     */
    private static final TField COMMONLY_ADDR_ID_FIELD_DESC = new TField("commonlyAddrId", TType.I32, (short) 1);
    private static final TField COMMONLY_ADDR_PID_FIELD_DESC = new TField("commonlyAddrPId", TType.I32, (short) 2);
    private static final TField COMMONLY_ADDRESS_FIELD_DESC = new TField("commonlyAddress", TType.STRING, (short) 3);
    private static final TField COMMONLY_ADDR_LON_FIELD_DESC = new TField("commonlyAddrLon", TType.DOUBLE, (short) 4);
    private static final TField COMMONLY_ADDR_LAT_FIELD_DESC = new TField("commonlyAddrLat", TType.DOUBLE, (short) 5);

    /**
     * Maps the scheme class a protocol reports to the factory that builds the matching scheme.
     * Only the standard and tuple schemes are registered, and read and write depend on this
     * lookup.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Bit positions inside __isset_bitfield. The address string has no bit because its presence is
     * its non-null value. The tuple scheme uses separate positions 0 to 4, which follow field
     * order.
     */
    private static final int __COMMONLYADDRID_ISSET_ID = 0;
    private static final int __COMMONLYADDRPID_ISSET_ID = 1;
    private static final int __COMMONLYADDRLON_ISSET_ID = 2;
    private static final int __COMMONLYADDRLAT_ISSET_ID = 3;

    private int commonlyAddrId;
    // 上一级id
    private int commonlyAddrPId;
    // 常用地址
    private String commonlyAddress;
    // 常用地址经度
    private double commonlyAddrLon;
    // 常用地址纬度
    private double commonlyAddrLat;
    /**
     * One bit for each primitive field, set when that field holds a real value. For example,
     * setting only the id and the longitude sets bits 0 and 2, so the byte becomes 5.
     */
    private byte __isset_bitfield = 0;

    /**
     * Per-field metadata with each field's name, requirement level and wire type. It is built once
     * in the static block and cannot be changed afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Register both schemes before any instance is read or written, because read and write
        // fetch their scheme from this map.
        schemes.put(StandardScheme.class, new CommonlyAddrStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CommonlyAddrTupleSchemeFactory());

        // EnumMap keeps the entries in _Fields order. Every field is DEFAULT, meaning neither
        // required nor optional, so validate has nothing to enforce.
        Map<_Fields, FieldMetaData> metaDatas = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        metaDatas.put(_Fields.COMMONLY_ADDR_ID, new FieldMetaData("commonlyAddrId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        metaDatas.put(_Fields.COMMONLY_ADDR_PID, new FieldMetaData("commonlyAddrPId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        metaDatas.put(_Fields.COMMONLY_ADDRESS, new FieldMetaData("commonlyAddress", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        metaDatas.put(_Fields.COMMONLY_ADDR_LON, new FieldMetaData("commonlyAddrLon", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));
        metaDatas.put(_Fields.COMMONLY_ADDR_LAT, new FieldMetaData("commonlyAddrLat", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));

        metaDataMap = Collections.unmodifiableMap(metaDatas);
        // Registers the metadata globally under this class so that Thrift utilities can look it up
        // by struct type.
        FieldMetaData.addStructMetaDataMap(CommonlyAddr.class, metaDataMap);
    }

    /**
     * Leaves every isset bit cleared and the address null, so all five fields read as absent until
     * they are set.
     */
    public CommonlyAddr() {
    }

    /**
     * Marks all four primitive fields as present. The address counts as present only if the
     * argument passed in is non-null.
     */
    public CommonlyAddr(int commonlyAddrId, int commonlyAddrPId, String commonlyAddress, double commonlyAddrLon, double commonlyAddrLat) {
        this();
        this.commonlyAddrId = commonlyAddrId;
        setCommonlyAddrIdIsSet(true);
        this.commonlyAddrPId = commonlyAddrPId;
        setCommonlyAddrPIdIsSet(true);
        this.commonlyAddress = commonlyAddress;
        this.commonlyAddrLon = commonlyAddrLon;
        setCommonlyAddrLonIsSet(true);
        this.commonlyAddrLat = commonlyAddrLat;
        setCommonlyAddrLatIsSet(true);
    }

    /**
     * Copies the isset byte first so that presence matches the source exactly. The String
     * reference is shared, which is fine because strings are immutable.
     */
    public CommonlyAddr(CommonlyAddr other) {
        __isset_bitfield = other.__isset_bitfield;
        this.commonlyAddrId = other.commonlyAddrId;
        this.commonlyAddrPId = other.commonlyAddrPId;
        if (other.isSetCommonlyAddress()) {
            this.commonlyAddress = other.commonlyAddress;
        }
        this.commonlyAddrLon = other.commonlyAddrLon;
        this.commonlyAddrLat = other.commonlyAddrLat;
    }

    /**
     * Java deserialization calls this instead of restoring fields. It clears the presence bits and
     * then decodes the compact-protocol bytes that writeObject produced. A TException is wrapped
     * in IOException to fit the serialization contract.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Encodes the object with the compact protocol, which reports the standard scheme, so all five
     * tagged fields go into the Java object stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Resets each primitive field to zero and clears its bit, and sets the address to null. After
     * this the object matches a freshly constructed one.
     */
    @Override
    public void clear() {
        setCommonlyAddrIdIsSet(false);
        this.commonlyAddrId = 0;
        setCommonlyAddrPIdIsSet(false);
        this.commonlyAddrPId = 0;
        this.commonlyAddress = null;
        setCommonlyAddrLonIsSet(false);
        this.commonlyAddrLon = 0.0;
        setCommonlyAddrLatIsSet(false);
        this.commonlyAddrLat = 0.0;
    }

    /**
     * Orders by class name first, then field by field in id order. For each field it compares
     * presence, where unset sorts before set because false is less than true, and then the value
     * if both are set. The first difference decides the result. For example, an object with id 3
     * sorts before one with id 7, whatever their later fields are.
     */
    @Override
    public int compareTo(CommonlyAddr other) {
        int lastComparison = 0;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetCommonlyAddrId()).compareTo(other.isSetCommonlyAddrId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommonlyAddrId()) {
            lastComparison = TBaseHelper.compareTo(this.commonlyAddrId, other.commonlyAddrId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCommonlyAddrPId()).compareTo(other.isSetCommonlyAddrPId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommonlyAddrPId()) {
            lastComparison = TBaseHelper.compareTo(this.commonlyAddrPId, other.commonlyAddrPId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCommonlyAddress()).compareTo(other.isSetCommonlyAddress());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommonlyAddress()) {
            lastComparison = TBaseHelper.compareTo(this.commonlyAddress, other.commonlyAddress);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCommonlyAddrLon()).compareTo(other.isSetCommonlyAddrLon());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommonlyAddrLon()) {
            lastComparison = TBaseHelper.compareTo(this.commonlyAddrLon, other.commonlyAddrLon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCommonlyAddrLat()).compareTo(other.isSetCommonlyAddrLat());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both objects are set here, so the latitude comparison is the final result.
        if (isSetCommonlyAddrLat()) {
            lastComparison = TBaseHelper.compareTo(this.commonlyAddrLat, other.commonlyAddrLat);
            return lastComparison;
        }
        return lastComparison;
    }

    /**
     * Returns a new copy built by the copy constructor, so later setter calls on either object do
     * not affect the other.
     */
    @Override
    public CommonlyAddr deepCopy() {
        return new CommonlyAddr(this);
    }

    /**
     * Primitive fields are compared by value alone. Their presence flags are fixed to true here,
     * so the isset bits do not affect equality. The address must be either null on both sides or
     * equal as a string. Returns false on the first mismatch.
     */
    public boolean equals(CommonlyAddr that) {
        if (that == null) {
            return false;
        }
        boolean this_present_commonlyAddrId = true;
        boolean that_present_commonlyAddrId = true;
        if (this_present_commonlyAddrId || that_present_commonlyAddrId) {
            if (!(this_present_commonlyAddrId && that_present_commonlyAddrId)) {
                return false;
            }
            if (this.commonlyAddrId != that.commonlyAddrId) {
                return false;
            }
        }
        boolean this_present_commonlyAddrPId = true;
        boolean that_present_commonlyAddrPId = true;
        if (this_present_commonlyAddrPId || that_present_commonlyAddrPId) {
            if (!(this_present_commonlyAddrPId && that_present_commonlyAddrPId)) {
                return false;
            }
            if (this.commonlyAddrPId != that.commonlyAddrPId) {
                return false;
            }
        }
        // Only the address has real presence tracking in this method. Null on one side and
        // non-null on the other means the objects differ.
        boolean this_present_commonlyAddress = isSetCommonlyAddress();
        boolean that_present_commonlyAddress = that.isSetCommonlyAddress();
        if (this_present_commonlyAddress || that_present_commonlyAddress) {
            if (!(this_present_commonlyAddress && that_present_commonlyAddress)) {
                return false;
            }
            if (!this.commonlyAddress.equals(that.commonlyAddress)) {
                return false;
            }
        }
        boolean this_present_commonlyAddrLon = true;
        boolean that_present_commonlyAddrLon = true;
        if (this_present_commonlyAddrLon || that_present_commonlyAddrLon) {
            if (!(this_present_commonlyAddrLon && that_present_commonlyAddrLon)) {
                return false;
            }
            if (this.commonlyAddrLon != that.commonlyAddrLon) {
                return false;
            }
        }
        boolean this_present_commonlyAddrLat = true;
        boolean that_present_commonlyAddrLat = true;
        if (this_present_commonlyAddrLat || that_present_commonlyAddrLat) {
            if (!(this_present_commonlyAddrLat && that_present_commonlyAddrLat)) {
                return false;
            }
            if (this.commonlyAddrLat != that.commonlyAddrLat) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any non-CommonlyAddr argument, including null, gives false. Otherwise it delegates to the
     * typed overload.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CommonlyAddr) {
            return this.equals((CommonlyAddr) that);
        }
        return false;
    }

    /**
     * Converts a numeric wire id into a _Fields constant. Ids outside 1 to 5 give null.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public int getCommonlyAddrId() {
        return this.commonlyAddrId;
    }

    public double getCommonlyAddrLat() {
        return this.commonlyAddrLat;
    }

    public double getCommonlyAddrLon() {
        return this.commonlyAddrLon;
    }

    public int getCommonlyAddrPId() {
        return this.commonlyAddrPId;
    }

    public String getCommonlyAddress() {
        return this.commonlyAddress;
    }

    /**
     * Boxes primitive values for generic access. A primitive field returns its stored value, zero
     * by default, even when its bit is unset. Only the address can come back null. A null field
     * argument throws at the switch.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case COMMONLY_ADDR_ID:
                return Integer.valueOf(getCommonlyAddrId());

            case COMMONLY_ADDR_PID:
                return Integer.valueOf(getCommonlyAddrPId());

            case COMMONLY_ADDRESS:
                return getCommonlyAddress();

            case COMMONLY_ADDR_LON:
                return Double.valueOf(getCommonlyAddrLon());

            case COMMONLY_ADDR_LAT:
                return Double.valueOf(getCommonlyAddrLat());
        }
        throw new IllegalStateException();
    }

    /**
     * Hashes the same data that equals compares: for each field, a presence flag followed by its
     * value if present. A null address adds only false. This keeps equal objects giving equal
     * hashes, because primitive fields always count as present.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_commonlyAddrId = true;
        list.add(Boolean.valueOf(present_commonlyAddrId));
        if (present_commonlyAddrId) {
            list.add(Integer.valueOf(this.commonlyAddrId));
        }

        boolean present_commonlyAddrPId = true;
        list.add(Boolean.valueOf(present_commonlyAddrPId));
        if (present_commonlyAddrPId) {
            list.add(Integer.valueOf(this.commonlyAddrPId));
        }

        boolean present_commonlyAddress = true && (isSetCommonlyAddress());
        list.add(Boolean.valueOf(present_commonlyAddress));
        if (present_commonlyAddress) {
            list.add(this.commonlyAddress);
        }

        boolean present_commonlyAddrLon = true;
        list.add(Boolean.valueOf(present_commonlyAddrLon));
        if (present_commonlyAddrLon) {
            list.add(Double.valueOf(this.commonlyAddrLon));
        }

        boolean present_commonlyAddrLat = true;
        list.add(Boolean.valueOf(present_commonlyAddrLat));
        if (present_commonlyAddrLat) {
            list.add(Double.valueOf(this.commonlyAddrLat));
        }

        return list.hashCode();
    }

    /**
     * Generic presence check that dispatches on the field. A null field is rejected with
     * IllegalArgumentException.
     */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case COMMONLY_ADDR_ID:
                return isSetCommonlyAddrId();
            case COMMONLY_ADDR_PID:
                return isSetCommonlyAddrPId();
            case COMMONLY_ADDRESS:
                return isSetCommonlyAddress();
            case COMMONLY_ADDR_LON:
                return isSetCommonlyAddrLon();
            case COMMONLY_ADDR_LAT:
                return isSetCommonlyAddrLat();
        }
        throw new IllegalStateException();
    }

    /**
     * Reads bit 0 of the presence byte. The other primitive checks below work the same way on
     * their own bit.
     */
    public boolean isSetCommonlyAddrId() {
        return EncodingUtils.testBit(__isset_bitfield, __COMMONLYADDRID_ISSET_ID);
    }

    public boolean isSetCommonlyAddrLat() {
        return EncodingUtils.testBit(__isset_bitfield, __COMMONLYADDRLAT_ISSET_ID);
    }

    public boolean isSetCommonlyAddrLon() {
        return EncodingUtils.testBit(__isset_bitfield, __COMMONLYADDRLON_ISSET_ID);
    }

    public boolean isSetCommonlyAddrPId() {
        return EncodingUtils.testBit(__isset_bitfield, __COMMONLYADDRPID_ISSET_ID);
    }

    /**
     * The address is present exactly when it is non-null, so assigning null to it is the same as
     * unsetting it.
     */
    public boolean isSetCommonlyAddress() {
        return this.commonlyAddress != null;
    }

    /**
     * Uses the protocol's reported scheme to choose the reader. For example, a tuple protocol goes
     * to CommonlyAddrTupleScheme, and other protocols go to the standard scheme.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Each primitive setter stores the value and then sets its presence bit. Assigning the field
     * directly, as the schemes do, needs a separate isset call.
     */
    public void setCommonlyAddrId(int commonlyAddrId) {
        this.commonlyAddrId = commonlyAddrId;
        setCommonlyAddrIdIsSet(true);
    }

    /**
     * Turns bit 0 on or off and leaves the stored value unchanged.
     */
    public void setCommonlyAddrIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __COMMONLYADDRID_ISSET_ID, value);
    }

    public void setCommonlyAddrLat(double commonlyAddrLat) {
        this.commonlyAddrLat = commonlyAddrLat;
        setCommonlyAddrLatIsSet(true);
    }

    public void setCommonlyAddrLatIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __COMMONLYADDRLAT_ISSET_ID, value);
    }

    public void setCommonlyAddrLon(double commonlyAddrLon) {
        this.commonlyAddrLon = commonlyAddrLon;
        setCommonlyAddrLonIsSet(true);
    }

    public void setCommonlyAddrLonIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __COMMONLYADDRLON_ISSET_ID, value);
    }

    public void setCommonlyAddrPId(int commonlyAddrPId) {
        this.commonlyAddrPId = commonlyAddrPId;
        setCommonlyAddrPIdIsSet(true);
    }

    public void setCommonlyAddrPIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __COMMONLYADDRPID_ISSET_ID, value);
    }

    public void setCommonlyAddress(String commonlyAddress) {
        this.commonlyAddress = commonlyAddress;
    }

    /**
     * Passing true does nothing, because only a non-null value marks the address as present.
     * Passing false discards the string.
     */
    public void setCommonlyAddressIsSet(boolean value) {
        if (!(value)) {
            this.commonlyAddress = null;
        }
    }

    /**
     * Generic setter. A null value unsets the field, and any other value must be the matching
     * boxed type (Integer, String or Double) or the cast throws ClassCastException. Nothing
     * happens when the field does not match any case.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case COMMONLY_ADDR_ID:
                if (value == null) {
                    unsetCommonlyAddrId();
                } else {
                    setCommonlyAddrId(((Integer) value).intValue());
                }
                break;

            case COMMONLY_ADDR_PID:
                if (value == null) {
                    unsetCommonlyAddrPId();
                } else {
                    setCommonlyAddrPId(((Integer) value).intValue());
                }
                break;

            case COMMONLY_ADDRESS:
                if (value == null) {
                    unsetCommonlyAddress();
                } else {
                    setCommonlyAddress((String) value);
                }
                break;

            case COMMONLY_ADDR_LON:
                if (value == null) {
                    unsetCommonlyAddrLon();
                } else {
                    setCommonlyAddrLon(((Double) value).doubleValue());
                }
                break;

            case COMMONLY_ADDR_LAT:
                if (value == null) {
                    unsetCommonlyAddrLat();
                } else {
                    setCommonlyAddrLat(((Double) value).doubleValue());
                }
                break;
        }
    }

    /**
     * Prints all five fields in id order. Primitive fields are printed even when unset, and a
     * missing address prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CommonlyAddr(");
        sb.append("commonlyAddrId:");
        sb.append(this.commonlyAddrId);
        sb.append(", ");
        sb.append("commonlyAddrPId:");
        sb.append(this.commonlyAddrPId);
        sb.append(", ");
        sb.append("commonlyAddress:");
        if (this.commonlyAddress == null) {
            sb.append("null");
        } else {
            sb.append(this.commonlyAddress);
        }
        sb.append(", ");
        sb.append("commonlyAddrLon:");
        sb.append(this.commonlyAddrLon);
        sb.append(", ");
        sb.append("commonlyAddrLat:");
        sb.append(this.commonlyAddrLat);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Clears only the presence bit. The old value stays in the field and the getter still returns
     * it, whereas clear also zeroes the value.
     */
    public void unsetCommonlyAddrId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __COMMONLYADDRID_ISSET_ID);
    }

    public void unsetCommonlyAddrLat() {
        this.__isset_bitfield = EncodingUtils
                .clearBit(this.__isset_bitfield, __COMMONLYADDRLAT_ISSET_ID);
    }

    public void unsetCommonlyAddrLon() {
        this.__isset_bitfield = EncodingUtils
                .clearBit(this.__isset_bitfield, __COMMONLYADDRLON_ISSET_ID);
    }

    public void unsetCommonlyAddrPId() {
        this.__isset_bitfield = EncodingUtils
                .clearBit(this.__isset_bitfield, __COMMONLYADDRPID_ISSET_ID);
    }

    /**
     * Setting the address to null is how it gets unset, since its presence depends on nullness.
     */
    public void unsetCommonlyAddress() {
        this.commonlyAddress = null;
    }

    /**
     * No checks, because every field is DEFAULT. Both schemes call it, so any combination of
     * present fields passes when reading and writing.
     */
    public void validate() throws TException {
    }

    /**
     * Same scheme dispatch as read, so an object written with one protocol must be read back with
     * a protocol that reports the same scheme.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Links each field's wire id and name to a constant, so that generic code such as isSet,
     * getFieldValue and setFieldValue can refer to fields without reflection.
     */
    public enum _Fields implements TFieldIdEnum {
        COMMONLY_ADDR_ID((short) 1, "commonlyAddrId"),
        COMMONLY_ADDR_PID((short) 2, "commonlyAddrPId"),
        COMMONLY_ADDRESS((short) 3, "commonlyAddress"),
        COMMONLY_ADDR_LON((short) 4, "commonlyAddrLon"),
        COMMONLY_ADDR_LAT((short) 5, "commonlyAddrLat");

        /**
         * Name lookup table filled once from every constant at class initialization. Unknown names
         * give null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * The switch must cover the same ids 1 to 5 as the constants. Any other id gives null,
         * which callers treat as an unknown field.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return COMMONLY_ADDR_ID;
                case 2:
                    return COMMONLY_ADDR_PID;
                case 3:
                    return COMMONLY_ADDRESS;
                case 4:
                    return COMMONLY_ADDR_LON;
                case 5:
                    return COMMONLY_ADDR_LAT;
                default:
                    return null;
            }
        }

        /**
         * Same as findByThriftId, but an unknown id throws IllegalArgumentException that includes
         * the id, for example "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * Tagged encoding in which each field carries its id and type, so a reader can skip fields it
     * does not know.
     */
    private static class CommonlyAddrStandardScheme extends StandardScheme<CommonlyAddr> {
        @Override
        public void read(TProtocol iprot, CommonlyAddr struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Reads field headers until the STOP marker. Fields can arrive in any order, and
                // each one is dispatched by id.
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // A known id with the wrong wire type is skipped rather than misread. For example,
                // id 4 arriving as I32 leaves the longitude unset.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I32) {
                            struct.commonlyAddrId = iprot.readI32();
                            struct.setCommonlyAddrIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.I32) {
                            struct.commonlyAddrPId = iprot.readI32();
                            struct.setCommonlyAddrPIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.STRING) {
                            // The string is assigned directly. The isset call that follows has no
                            // effect for true, because presence here means non-null.
                            struct.commonlyAddress = iprot.readString();
                            struct.setCommonlyAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == TType.DOUBLE) {
                            struct.commonlyAddrLon = iprot.readDouble();
                            struct.setCommonlyAddrLonIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == TType.DOUBLE) {
                            struct.commonlyAddrLat = iprot.readDouble();
                            struct.setCommonlyAddrLatIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped whole, so data that carries extra fields can still
                    // be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct has been consumed, including the STOP marker and the
            // struct end.
            struct.validate();
        }

        /**
         * Writes the four primitive fields every time, whether or not their bits are set, so an
         * unset id is sent as 0. The address is left out when it is null, and a STOP marker ends
         * the struct.
         */
        @Override
        public void write(TProtocol oprot, CommonlyAddr struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(CommonlyAddr.STRUCT_DESC);
            oprot.writeFieldBegin(CommonlyAddr.COMMONLY_ADDR_ID_FIELD_DESC);
            oprot.writeI32(struct.commonlyAddrId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CommonlyAddr.COMMONLY_ADDR_PID_FIELD_DESC);
            oprot.writeI32(struct.commonlyAddrPId);
            oprot.writeFieldEnd();
            if (struct.commonlyAddress != null) {
                oprot.writeFieldBegin(CommonlyAddr.COMMONLY_ADDRESS_FIELD_DESC);
                oprot.writeString(struct.commonlyAddress);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CommonlyAddr.COMMONLY_ADDR_LON_FIELD_DESC);
            oprot.writeDouble(struct.commonlyAddrLon);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CommonlyAddr.COMMONLY_ADDR_LAT_FIELD_DESC);
            oprot.writeDouble(struct.commonlyAddrLat);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Gives read and write a new standard scheme each time they look one up.
     */
    private static class CommonlyAddrStandardSchemeFactory implements SchemeFactory {
        @Override
        public CommonlyAddr.CommonlyAddrStandardScheme getScheme() {
            return new CommonlyAddr.CommonlyAddrStandardScheme();
        }
    }

    /**
     * Compact encoding with no field headers. A 5-bit presence set comes first, then only the
     * present values in id order, so the reader must use the same bit order and value order as the
     * writer.
     */
    private static class CommonlyAddrTupleScheme extends TupleScheme<CommonlyAddr> {
        @Override
        public void read(TProtocol prot, CommonlyAddr struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. For example, if the incoming bits are 0 and 2, only
            // the id and then the address string follow in the stream.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.commonlyAddrId = iprot.readI32();
                struct.setCommonlyAddrIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.commonlyAddrPId = iprot.readI32();
                struct.setCommonlyAddrPIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.commonlyAddress = iprot.readString();
                struct.setCommonlyAddressIsSet(true);
            }
            if (incoming.get(3)) {
                struct.commonlyAddrLon = iprot.readDouble();
                struct.setCommonlyAddrLonIsSet(true);
            }
            if (incoming.get(4)) {
                struct.commonlyAddrLat = iprot.readDouble();
                struct.setCommonlyAddrLatIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, CommonlyAddr struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Builds the presence set from the isset checks. An unset primitive field is neither
            // flagged nor written, unlike in the standard scheme.
            BitSet optionals = new BitSet();
            if (struct.isSetCommonlyAddrId()) {
                optionals.set(0);
            }
            if (struct.isSetCommonlyAddrPId()) {
                optionals.set(1);
            }
            if (struct.isSetCommonlyAddress()) {
                optionals.set(2);
            }
            if (struct.isSetCommonlyAddrLon()) {
                optionals.set(3);
            }
            if (struct.isSetCommonlyAddrLat()) {
                optionals.set(4);
            }
            // The presence set is written before any value because the reader needs it to know
            // which values follow. Values are then written in the same order in which they were
            // flagged.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetCommonlyAddrId()) {
                oprot.writeI32(struct.commonlyAddrId);
            }
            if (struct.isSetCommonlyAddrPId()) {
                oprot.writeI32(struct.commonlyAddrPId);
            }
            if (struct.isSetCommonlyAddress()) {
                oprot.writeString(struct.commonlyAddress);
            }
            if (struct.isSetCommonlyAddrLon()) {
                oprot.writeDouble(struct.commonlyAddrLon);
            }
            if (struct.isSetCommonlyAddrLat()) {
                oprot.writeDouble(struct.commonlyAddrLat);
            }
        }
    }

    /**
     * Gives read and write a new tuple scheme each time a tuple protocol asks for one.
     */
    private static class CommonlyAddrTupleSchemeFactory implements SchemeFactory {
        @Override
        public CommonlyAddr.CommonlyAddrTupleScheme getScheme() {
            return new CommonlyAddr.CommonlyAddrTupleScheme();
        }
    }
}
