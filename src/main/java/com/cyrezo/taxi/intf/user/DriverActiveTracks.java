/*
 * Holds four values named lon, lat, speed and State as a Thrift struct that can be read and
 * written through either the standard field-tagged encoding or the compact tuple encoding. read
 * and write look up a scheme factory in the static schemes map by the protocol's scheme class and
 * hand the work to a fresh scheme object. Both schemes write directly into the private fields and
 * into the shared __isset_bitfield, where each field has one presence bit. The tuple scheme,
 * compareTo and isSet consult those bits, while equals, hashCode, toString and the standard writer
 * look only at the values. Java serialization is routed through the compact protocol in
 * writeObject and readObject.
 */
package com.cyrezo.taxi.intf.user;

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
 * Mutable and unsynchronized; because every field is a primitive, the copy constructor and
 * deepCopy give an independent object.
 */
public class DriverActiveTracks implements Serializable, Cloneable, Comparable<DriverActiveTracks>, TBase<DriverActiveTracks, com.cyrezo.taxi.intf.user.DriverActiveTracks._Fields> {
    /**
     * Read-only per-field metadata keyed by _Fields, built once in the static initializer and also
     * registered with FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions inside __isset_bitfield: lon uses bit 0 and lat bit 1, so bit order differs
     * from field ids. With four flags only the low four bits of the byte are used.
     */
    private static final int __LAT_ISSET_ID = 1;
    private static final int __LON_ISSET_ID = 0;
    private static final int __SPEED_ISSET_ID = 2;
    private static final int __STATE_ISSET_ID = 3;
    /**
     * Wire descriptors for the standard scheme; name, type and id must agree with _Fields and with
     * the reader's switch, which dispatches on id and checks the type.
     */
    private static final TField LAT_FIELD_DESC = new TField("lat", TType.DOUBLE, (short) 2);
    private static final TField LON_FIELD_DESC = new TField("lon", TType.DOUBLE, (short) 1);
    private static final TField SPEED_FIELD_DESC = new TField("speed", TType.DOUBLE, (short) 3);
    private static final TField STATE_FIELD_DESC = new TField("State", TType.I32, (short) 4);
    private static final TStruct STRUCT_DESC = new TStruct("DriverActiveTracks");
    /**
     * Keyed by the class a protocol returns from getScheme(); a protocol reporting any other
     * scheme class gets null here, and read or write then throw NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private double lat;
    private double lon;

    /**
     * Presence flags for the four primitives, since a double or int cannot be null; bit n set
     * means the field with ISSET_ID n has been assigned.
     */
    private byte __isset_bitfield;
    private int State;
    private double speed;

    /**
     * Ids 1 to 4 follow declaration order, so findByThriftId(3) returns SPEED and
     * findByName("speed") returns the same constant.
     */
    public enum _Fields implements TFieldIdEnum {
        LON((short) 1, "lon"),
        LAT((short) 2, "lat"),
        SPEED((short) 3, "speed"),
        STATE((short) 4, "State");

        /**
         * Filled from every constant in the static block below. Lookup is case-sensitive, so
         * "State" finds STATE while "state" gives null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Unknown ids such as 0 or 5 return null instead of throwing; fieldForId passes that null
         * straight through.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return LON;
                case 2:
                    return LAT;
                case 3:
                    return SPEED;
                case 4:
                    return STATE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id like 7 raises IllegalArgumentException
         * naming the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Returns null for any name not among the four field names.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Field-tagged encoding: every value is preceded by its id and type, so the reader can skip
     * ids it does not know.
     */
    private static class DriverActiveTracksStandardScheme extends StandardScheme<DriverActiveTracks> {
        private DriverActiveTracksStandardScheme() {
        }

        /**
         * Reads field by field until the STOP marker (type 0). A known id with an unexpected type
         * is skipped and left unset, as is any unknown id, so peers with more or fewer fields can
         * still be read.
         */
        public void read(TProtocol iprot, DriverActiveTracks struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Fields may arrive in any order; a repeated id overwrites the earlier value and
                // sets the flag again.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != TType.DOUBLE) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.lon = iprot.readDouble();
                        struct.setLonIsSet(true);
                        break;
                    case 2:
                        if (schemeField.type != TType.DOUBLE) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.lat = iprot.readDouble();
                        struct.setLatIsSet(true);
                        break;
                    case 3:
                        if (schemeField.type != TType.DOUBLE) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.speed = iprot.readDouble();
                        struct.setSpeedIsSet(true);
                        break;
                    case 4:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.State = iprot.readI32();
                        struct.setStateIsSet(true);
                        break;
                    default:
                        // Ids outside 1 to 4 are consumed and discarded so the stream stays
                        // aligned for the next field.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        /**
         * Writes all four fields in id order whether or not their set flags are on, so an unset
         * field is sent as its current value, for example 0.0 after clear().
         */
        public void write(TProtocol oprot, DriverActiveTracks struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(DriverActiveTracks.STRUCT_DESC);
            oprot.writeFieldBegin(DriverActiveTracks.LON_FIELD_DESC);
            oprot.writeDouble(struct.lon);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DriverActiveTracks.LAT_FIELD_DESC);
            oprot.writeDouble(struct.lat);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DriverActiveTracks.SPEED_FIELD_DESC);
            oprot.writeDouble(struct.speed);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DriverActiveTracks.STATE_FIELD_DESC);
            oprot.writeI32(struct.State);
            oprot.writeFieldEnd();
            // The stop marker is what ends the reader's loop; without it the reader would keep
            // consuming bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class DriverActiveTracksStandardSchemeFactory implements SchemeFactory {
        private DriverActiveTracksStandardSchemeFactory() {
        }

        public DriverActiveTracksStandardScheme getScheme() {
            return new DriverActiveTracksStandardScheme();
        }
    }

    /**
     * Carries no ids or types, only a four-bit presence mask followed by the present values in
     * fixed order, so both ends must use exactly this field list and order.
     */
    private static class DriverActiveTracksTupleScheme extends TupleScheme<DriverActiveTracks> {
        private DriverActiveTracksTupleScheme() {
        }

        public void write(TProtocol prot, DriverActiveTracks struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: with lon and speed set, bits 0 and 2 are on and the body is lon's double
            // then speed's double; lat and State are not written at all.
            BitSet optionals = new BitSet();
            if (struct.isSetLon()) {
                optionals.set(0);
            }
            if (struct.isSetLat()) {
                optionals.set(1);
            }
            if (struct.isSetSpeed()) {
                optionals.set(2);
            }
            if (struct.isSetState()) {
                optionals.set(3);
            }
            // Width 4 must match readBitSet(4) in read, or the mask and following values would be
            // misaligned.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetLon()) {
                oprot.writeDouble(struct.lon);
            }
            if (struct.isSetLat()) {
                oprot.writeDouble(struct.lat);
            }
            if (struct.isSetSpeed()) {
                oprot.writeDouble(struct.speed);
            }
            if (struct.isSetState()) {
                oprot.writeI32(struct.State);
            }
        }

        /**
         * Values are read in the writer's order. Fields whose bit is off keep whatever value and
         * flag the target already had, since nothing here clears them.
         */
        public void read(TProtocol prot, DriverActiveTracks struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.lon = iprot.readDouble();
                struct.setLonIsSet(true);
            }
            if (incoming.get(1)) {
                struct.lat = iprot.readDouble();
                struct.setLatIsSet(true);
            }
            if (incoming.get(2)) {
                struct.speed = iprot.readDouble();
                struct.setSpeedIsSet(true);
            }
            if (incoming.get(3)) {
                struct.State = iprot.readI32();
                struct.setStateIsSet(true);
            }
        }
    }

    private static class DriverActiveTracksTupleSchemeFactory implements SchemeFactory {
        private DriverActiveTracksTupleSchemeFactory() {
        }

        public DriverActiveTracksTupleScheme getScheme() {
            return new DriverActiveTracksTupleScheme();
        }
    }

    static {
        // Both schemes are registered here before any instance can read or write; read and write
        // rely on this map.
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new DriverActiveTracksStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DriverActiveTracksTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // The DEFAULT requiredness is neither required nor optional. No field
        // is required, so validate has nothing to check.
        tmpMap.put(_Fields.LON, new FieldMetaData("lon", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.LAT, new FieldMetaData("lat", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.SPEED, new FieldMetaData("speed", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.STATE, new FieldMetaData("State", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        // Wrapped read-only so callers cannot alter the shared metadata after registration.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DriverActiveTracks.class, metaDataMap);
    }

    /**
     * Every flag starts cleared and every value at the Java defaults, 0.0 and 0.
     */
    public DriverActiveTracks() {
        this.__isset_bitfield = 0;
    }

    /**
     * Marks all four fields as set, so isSet reports true for each even when the value passed is
     * 0.
     */
    public DriverActiveTracks(double lon, double lat, double speed, int State) {
        this();
        this.lon = lon;
        setLonIsSet(true);
        this.lat = lat;
        setLatIsSet(true);
        this.speed = speed;
        setSpeedIsSet(true);
        this.State = State;
        setStateIsSet(true);
    }

    /**
     * Copies flags and values directly without the setters; passing null throws
     * NullPointerException on the first field access.
     */
    public DriverActiveTracks(DriverActiveTracks other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.lon = other.lon;
        this.lat = other.lat;
        this.speed = other.speed;
        this.State = other.State;
    }

    public DriverActiveTracks deepCopy() {
        return new DriverActiveTracks(this);
    }

    /**
     * Returns the object to the no-argument constructor's state: all flags off and all values
     * zeroed.
     */
    public void clear() {
        setLonIsSet(false);
        this.lon = 0.0d;
        setLatIsSet(false);
        this.lat = 0.0d;
        setSpeedIsSet(false);
        this.speed = 0.0d;
        setStateIsSet(false);
        this.State = 0;
    }

    public double getLon() {
        return this.lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
        setLonIsSet(true);
    }

    /**
     * Only the flag is cleared; the stored value stays, getLon still returns it and the standard
     * writer still sends it.
     */
    public void unsetLon() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __LON_ISSET_ID);
    }

    public boolean isSetLon() {
        return EncodingUtils.testBit(this.__isset_bitfield, __LON_ISSET_ID);
    }

    /**
     * Turns bit 0 on for true and off for false, leaving the other three fields' bits untouched.
     */
    public void setLonIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __LON_ISSET_ID, value);
    }

    public double getLat() {
        return this.lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
        setLatIsSet(true);
    }

    /**
     * Clears bit 1 only; the lat value itself is kept.
     */
    public void unsetLat() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __LAT_ISSET_ID);
    }

    public boolean isSetLat() {
        return EncodingUtils.testBit(this.__isset_bitfield, __LAT_ISSET_ID);
    }

    public void setLatIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __LAT_ISSET_ID, value);
    }

    public double getSpeed() {
        return this.speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
        setSpeedIsSet(true);
    }

    /**
     * Clears bit 2 only; the speed value itself is kept.
     */
    public void unsetSpeed() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __SPEED_ISSET_ID);
    }

    public boolean isSetSpeed() {
        return EncodingUtils.testBit(this.__isset_bitfield, __SPEED_ISSET_ID);
    }

    public void setSpeedIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SPEED_ISSET_ID, value);
    }

    public int getState() {
        return this.State;
    }

    public void setState(int State) {
        this.State = State;
        setStateIsSet(true);
    }

    /**
     * Clears bit 3 only; the State value itself is kept.
     */
    public void unsetState() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __STATE_ISSET_ID);
    }

    public boolean isSetState() {
        return EncodingUtils.testBit(this.__isset_bitfield, __STATE_ISSET_ID);
    }

    public void setStateIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __STATE_ISSET_ID, value);
    }

    /**
     * Null unsets the field. A non-null value must be a Double for LON, LAT and SPEED and an
     * Integer for STATE, or the cast throws ClassCastException; a null field throws
     * NullPointerException at the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case LON:
                if (value == null) {
                    unsetLon();
                    return;
                } else {
                    setLon(((Double) value).doubleValue());
                    return;
                }
            case LAT:
                if (value == null) {
                    unsetLat();
                    return;
                } else {
                    setLat(((Double) value).doubleValue());
                    return;
                }
            case SPEED:
                if (value == null) {
                    unsetSpeed();
                    return;
                } else {
                    setSpeed(((Double) value).doubleValue());
                    return;
                }
            case STATE:
                if (value == null) {
                    unsetState();
                    return;
                } else {
                    setState(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Boxes the current value whether or not it is set, so an unset field reads back as its stored
     * number, 0.0 or 0 after clear().
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case LON:
                return Double.valueOf(getLon());
            case LAT:
                return Double.valueOf(getLat());
            case SPEED:
                return Double.valueOf(getSpeed());
            case STATE:
                return Integer.valueOf(getState());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case LON:
                    return isSetLon();
                case LAT:
                    return isSetLat();
                case SPEED:
                    return isSetSpeed();
                case STATE:
                    return isSetState();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Any non-DriverActiveTracks argument, including a plain Object, returns false before the
     * typed overload is tried.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof DriverActiveTracks)) {
            return false;
        }
        return equals((DriverActiveTracks) that);
    }

    public boolean equals(DriverActiveTracks that) {
        // Compares only the four values and never the set flags, so an unset lon of 0.0 equals a
        // set lon of 0.0. Doubles are compared with ==, under which NaN is unequal to itself.
        return that != null && this.lon == that.lon && this.lat == that.lat && this.speed == that.speed
                && this.State == that.State;
    }

    /**
     * Hashes a list of four (true, value) pairs; the constant true entries add the same for every
     * instance, so the result varies only with the four values and their order.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        list.add(Boolean.valueOf(true));
        list.add(Double.valueOf(this.lon));
        list.add(Boolean.valueOf(true));
        list.add(Double.valueOf(this.lat));
        list.add(Boolean.valueOf(true));
        list.add(Double.valueOf(this.speed));
        list.add(Boolean.valueOf(true));
        list.add(Integer.valueOf(this.State));
        return list.hashCode();
    }

    /**
     * Orders by set flag first, unset before set since false sorts below true, then by value,
     * field by field in id order; the first difference decides. Values of fields unset on both
     * sides are skipped, so two structs with lon unset tie on lon whatever lon holds.
     */
    public int compareTo(DriverActiveTracks other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetLon()).compareTo(Boolean.valueOf(other.isSetLon()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLon()) {
            lastComparison = TBaseHelper.compareTo(this.lon, other.lon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLat()).compareTo(Boolean.valueOf(other.isSetLat()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLat()) {
            lastComparison = TBaseHelper.compareTo(this.lat, other.lat);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSpeed()).compareTo(Boolean.valueOf(other.isSetSpeed()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpeed()) {
            lastComparison = TBaseHelper.compareTo(this.speed, other.speed);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetState()).compareTo(Boolean.valueOf(other.isSetState()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetState()) {
            lastComparison = TBaseHelper.compareTo(this.State, other.State);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 4.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A new scheme object is created on every call, so schemes hold no state between reads.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every value, set or not, as in DriverActiveTracks(lon:1.5, lat:2.0, speed:0.0,
     * State:3).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DriverActiveTracks(");
        sb.append("lon:");
        sb.append(this.lon);
        sb.append(", ");
        sb.append("lat:");
        sb.append(this.lat);
        sb.append(", ");
        sb.append("speed:");
        sb.append(this.speed);
        sb.append(", ");
        sb.append("State:");
        sb.append(this.State);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of a standard read and the start of a standard write, so any check added
     * here applies to both directions but not to the tuple scheme.
     */
    public void validate() throws TException {
    }

    /**
     * The compact protocol reports the standard scheme, so serialized objects always carry all
     * four values with field ids.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // Wrapping keeps the Thrift failure as the cause, because Java serialization hooks may
            // only throw IOException here.
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run this class's constructors, so the flags are
            // cleared explicitly before the read sets them field by field.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
