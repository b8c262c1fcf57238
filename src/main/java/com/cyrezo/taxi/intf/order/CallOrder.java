/*
 * Holds a record of sixteen optional fields as a Thrift struct and converts it to and from a
 * Thrift protocol. The fields are ints, strings, a CallType enum value and a nested
 * CallOrderSuccess. read and write look up a scheme factory by the protocol's scheme class, then
 * hand off to either the self-describing standard scheme or the compact tuple scheme; only the
 * standard scheme calls validate. A string, enum or struct field counts as present when it is
 * non-null, while the five int fields keep a presence bit in one shared byte that the setters,
 * unsetters, copy constructor and Java serialization hooks all update. equals, hashCode, compareTo
 * and toString walk the fields in id order, and Java serialization reuses the Thrift compact
 * encoding.
 */
package com.cyrezo.taxi.intf.order;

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
import org.apache.thrift.meta_data.EnumMetaData;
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

/**
 * Implementing TBase lets Thrift code read, write, copy, compare and inspect instances through
 * _Fields without naming concrete fields. Comparable orders instances field by field in id order.
 */
public class CallOrder implements Serializable, Cloneable, Comparable<CallOrder>, TBase<CallOrder, CallOrder._Fields> {
    /**
     * Bit positions inside __isset_bitfield for the int fields. PeopleNo is bit 0, so setPeopleNo
     * alone makes the byte 1; adding setState, which is bit 3, makes it 1 + 8 = 9.
     */
    private static final int __PEOPLENO_ISSET_ID = 0;
    private static final int __DISTANCE_ISSET_ID = 1;
    private static final int __PNUM_ISSET_ID = 2;
    private static final int __STATE_ISSET_ID = 3;

    /**
     * Maps each field to its wire id and wire name. The standard scheme writes the id, and the
     * tuple scheme's bit for a field is its id minus one, so PSIM with id 2 is bit 1.
     */
    public enum _Fields implements TFieldIdEnum {
        PEOPLE_NO((short) 1, "PeopleNo"),
        PSIM((short) 2, "PSIM"),
        OPER_ID((short) 3, "OperID"),
        LON((short) 4, "lon"),
        LAT((short) 5, "lat"),
        VEHICLE_NUM((short) 6, "VehicleNum"),
        DISTANCE((short) 7, "Distance"),
        PNUM((short) 8, "PNUM"),
        PTIME((short) 9, "PTime"),
        PSADDRESS((short) 10, "PSAddress"),
        PEADDRESS((short) 11, "PEAddress"),
        STATE((short) 12, "State"),
        CREATE_TIME((short) 13, "CreateTime"),
        IS_DELETED((short) 14, "isDeleted"),
        CALL_TYPE((short) 15, "callType"),
        CALL_ORDER_SUCCESS((short) 16, "callOrderSuccess");
        
        /**
         * Filled once by the static block below from the wire names, so findByName is an exact,
         * case-sensitive lookup: "lon" finds LON, but "Lon" or "LON" returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Runs on class load once all constants exist. A repeated name would keep only the
            // last constant put; the sixteen names here are all distinct.
            for (_Fields fields : EnumSet.allOf(_Fields.class)) {
                byName.put(fields.getFieldName(), fields);
            }
        }

        /**
         * Returns null for any id outside 1 to 16, and fieldForId passes that null on; callers
         * that want an error use findByThriftIdOrThrow instead.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PEOPLE_NO;
                case 2:
                    return PSIM;
                case 3:
                    return OPER_ID;
                case 4:
                    return LON;
                case 5:
                    return LAT;
                case 6:
                    return VEHICLE_NUM;
                case 7:
                    return DISTANCE;
                case 8:
                    return PNUM;
                case 9:
                    return PTIME;
                case 10:
                    return PSADDRESS;
                case 11:
                    return PEADDRESS;
                case 12:
                    return STATE;
                case 13:
                    return CREATE_TIME;
                case 14:
                    return IS_DELETED;
                case 15:
                    return CALL_TYPE;
                case 16:
                    return CALL_ORDER_SUCCESS;
                default:
                    return null;
            }
        }

        /**
         * An id of 17, for example, finds nothing and produces an IllegalArgumentException whose
         * message names 17.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * The id given here must agree with the matching FIELD_DESC constant and the case label in
         * the standard read switch, or fields land in the wrong slot.
         */
        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Holds requirement and type metadata for each field, filled and made unmodifiable in the
     * static block. The same map is also registered with FieldMetaData under CallOrder.class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * The five int fields have no null state, so their presence lives in __isset_bitfield.
     * Clearing that bit leaves the stored number unchanged.
     */
    private int PNUM;
    private int PeopleNo;
    private CallOrderSuccess callOrderSuccess;
    private CallType callType;
    private String CreateTime;
    private int Distance;
    private int State;
    private int isDeleted;
    /**
     * For the String, CallType and CallOrderSuccess fields, null means unset; their isSet methods
     * test the reference, not a bit.
     */
    private String lon = null;
    private String lat = null;
    private String PSIM = null;
    private String OperID = null;
    private String VehicleNum = null;
    private String PTime = null;
    private String PSAddress = null;
    private String PEAddress = null;
    /**
     * Holds presence bits 0 to 4 for the five int fields. Only those five bits are ever touched,
     * so a byte is wide enough.
     */
    private byte __isset_bitfield = 0;
    /**
     * Same numbering as the ids above, declared apart from them.
     */
    private static final int __ISDELETED_ISSET_ID = 4;
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CallOrder");
    /**
     * Name, wire type and id must match the _Fields entry and the read switch.
     */
    private static final TField PEOPLE_NO_FIELD_DESC = new TField("PeopleNo", TType.I32, (short) 1);
    private static final TField PSIM_FIELD_DESC = new TField("PSIM", TType.STRING, (short) 2);
    private static final TField OPER_ID_FIELD_DESC = new TField("OperID", TType.STRING, (short) 3);
    private static final TField LON_FIELD_DESC = new TField("lon", TType.STRING, (short) 4);
    private static final TField LAT_FIELD_DESC = new TField("lat", TType.STRING, (short) 5);
    private static final TField VEHICLE_NUM_FIELD_DESC = new TField("VehicleNum", TType.STRING, (short) 6);
    private static final TField DISTANCE_FIELD_DESC = new TField("Distance", TType.I32, (short) 7);
    private static final TField PNUM_FIELD_DESC = new TField("PNUM", TType.I32, (short) 8);
    private static final TField PTIME_FIELD_DESC = new TField("PTime", TType.STRING, (short) 9);
    private static final TField PSADDRESS_FIELD_DESC = new TField("PSAddress", TType.STRING, (short) 10);
    private static final TField PEADDRESS_FIELD_DESC = new TField("PEAddress", TType.STRING, (short) 11);
    private static final TField STATE_FIELD_DESC = new TField("State", TType.I32, (short) 12);
    private static final TField CREATE_TIME_FIELD_DESC = new TField("CreateTime", TType.STRING, (short) 13);
    private static final TField IS_DELETED_FIELD_DESC = new TField("isDeleted", TType.I32, (short) 14);
    private static final TField CALL_TYPE_FIELD_DESC = new TField("callType", TType.I32, (short) 15);
    private static final TField CALL_ORDER_SUCCESS_FIELD_DESC = new TField("callOrderSuccess", TType.STRUCT, (short) 16);
    /**
     * Keyed by the scheme class that a protocol reports through getScheme. read and write use it
     * to pick the standard or the tuple encoding.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Self-describing encoding: each field goes out with its id and wire type, so a reader can
     * skip ids it does not know and accept fields in any order.
     */
    private static class CallOrderStandardScheme extends StandardScheme<CallOrder> {
        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol tProtocol, CallOrder callOrder) throws TException {
            tProtocol.readStructBegin();
            // Nothing is cleared before the loop, so fields absent from the input keep whatever
            // this instance held before. Reading into a reused instance therefore mixes old and
            // new values unless clear runs first.
            while (true) {
                TField field = tProtocol.readFieldBegin();
                // The STOP marker ends the struct. validate then checks the nested struct, so a
                // bad CallOrderSuccess fails the whole read after all fields are already stored.
                if (field.type == TType.STOP) {
                    tProtocol.readStructEnd();
                    callOrder.validate();
                    return;
                }
                switch (field.id) {
                    case 1:
                        // A field whose id matches but whose wire type does not is skipped and
                        // left unchanged rather than rejected.
                        if (field.type == TType.I32) {
                            callOrder.PeopleNo = tProtocol.readI32();
                            callOrder.setPeopleNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRING) {
                            callOrder.PSIM = tProtocol.readString();
                            callOrder.setPSIMIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == TType.STRING) {
                            callOrder.OperID = tProtocol.readString();
                            callOrder.setOperIDIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == TType.STRING) {
                            callOrder.lon = tProtocol.readString();
                            callOrder.setLonIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 5:
                        if (field.type == TType.STRING) {
                            callOrder.lat = tProtocol.readString();
                            callOrder.setLatIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 6:
                        if (field.type == TType.STRING) {
                            callOrder.VehicleNum = tProtocol.readString();
                            callOrder.setVehicleNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 7:
                        if (field.type == TType.I32) {
                            callOrder.Distance = tProtocol.readI32();
                            callOrder.setDistanceIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 8:
                        if (field.type == TType.I32) {
                            callOrder.PNUM = tProtocol.readI32();
                            callOrder.setPNUMIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 9:
                        if (field.type == TType.STRING) {
                            callOrder.PTime = tProtocol.readString();
                            callOrder.setPTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 10:
                        if (field.type == TType.STRING) {
                            callOrder.PSAddress = tProtocol.readString();
                            callOrder.setPSAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 11:
                        if (field.type == TType.STRING) {
                            callOrder.PEAddress = tProtocol.readString();
                            callOrder.setPEAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 12:
                        if (field.type == TType.I32) {
                            callOrder.State = tProtocol.readI32();
                            callOrder.setStateIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 13:
                        if (field.type == TType.STRING) {
                            callOrder.CreateTime = tProtocol.readString();
                            callOrder.setCreateTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 14:
                        if (field.type == TType.I32) {
                            callOrder.isDeleted = tProtocol.readI32();
                            callOrder.setIsDeletedIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 15:
                        if (field.type == TType.I32) {
                            // If findByValue yields null for the number read,
                            // setCallTypeIsSet(true) changes nothing and callType stays unset,
                            // because its presence is the null check.
                            callOrder.callType = CallType.findByValue(tProtocol.readI32());
                            callOrder.setCallTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    case 16:
                        if (field.type == TType.STRUCT) {
                            // A fresh CallOrderSuccess is built for every occurrence of id 16, so
                            // a repeated field replaces the earlier one rather than merging into
                            // it.
                            callOrder.callOrderSuccess = new CallOrderSuccess();
                            callOrder.callOrderSuccess.read(tProtocol);
                            callOrder.setCallOrderSuccessIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, field.type);
                        }
                        break;
                    // Unknown ids, such as 20 from a writer with more fields, are consumed with
                    // skip so the rest of the struct still reads in step.
                    default:
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                }
                // Each field, whether read or skipped, is closed before the next readFieldBegin,
                // which keeps the protocol's field state aligned.
                tProtocol.readFieldEnd();
            }
        }

        /**
         * Validates first, so nothing is written for an instance whose nested struct fails its
         * checks.
         */
        public void write(TProtocol tProtocol, CallOrder callOrder) throws TException {
            callOrder.validate();
            tProtocol.writeStructBegin(CallOrder.STRUCT_DESC);
            // The int fields are written every time, whether or not their presence bit is set. An
            // unset PeopleNo goes out as its stored value, which is 0 after construction or clear.
            tProtocol.writeFieldBegin(CallOrder.PEOPLE_NO_FIELD_DESC);
            tProtocol.writeI32(callOrder.PeopleNo);
            tProtocol.writeFieldEnd();
            // Null strings are left out entirely, so a reader keeps its own prior value for that
            // id.
            if (callOrder.PSIM != null) {
                tProtocol.writeFieldBegin(CallOrder.PSIM_FIELD_DESC);
                tProtocol.writeString(callOrder.PSIM);
                tProtocol.writeFieldEnd();
            }
            if (callOrder.OperID != null) {
                tProtocol.writeFieldBegin(CallOrder.OPER_ID_FIELD_DESC);
                tProtocol.writeString(callOrder.OperID);
                tProtocol.writeFieldEnd();
            }
            if (callOrder.lon != null) {
                tProtocol.writeFieldBegin(CallOrder.LON_FIELD_DESC);
                tProtocol.writeString(callOrder.lon);
                tProtocol.writeFieldEnd();
            }
            if (callOrder.lat != null) {
                tProtocol.writeFieldBegin(CallOrder.LAT_FIELD_DESC);
                tProtocol.writeString(callOrder.lat);
                tProtocol.writeFieldEnd();
            }
            if (callOrder.VehicleNum != null) {
                tProtocol.writeFieldBegin(CallOrder.VEHICLE_NUM_FIELD_DESC);
                tProtocol.writeString(callOrder.VehicleNum);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(CallOrder.DISTANCE_FIELD_DESC);
            tProtocol.writeI32(callOrder.Distance);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(CallOrder.PNUM_FIELD_DESC);
            tProtocol.writeI32(callOrder.PNUM);
            tProtocol.writeFieldEnd();
            if (callOrder.PTime != null) {
                tProtocol.writeFieldBegin(CallOrder.PTIME_FIELD_DESC);
                tProtocol.writeString(callOrder.PTime);
                tProtocol.writeFieldEnd();
            }
            if (callOrder.PSAddress != null) {
                tProtocol.writeFieldBegin(CallOrder.PSADDRESS_FIELD_DESC);
                tProtocol.writeString(callOrder.PSAddress);
                tProtocol.writeFieldEnd();
            }
            if (callOrder.PEAddress != null) {
                tProtocol.writeFieldBegin(CallOrder.PEADDRESS_FIELD_DESC);
                tProtocol.writeString(callOrder.PEAddress);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(CallOrder.STATE_FIELD_DESC);
            tProtocol.writeI32(callOrder.State);
            tProtocol.writeFieldEnd();
            if (callOrder.CreateTime != null) {
                tProtocol.writeFieldBegin(CallOrder.CREATE_TIME_FIELD_DESC);
                tProtocol.writeString(callOrder.CreateTime);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(CallOrder.IS_DELETED_FIELD_DESC);
            tProtocol.writeI32(callOrder.isDeleted);
            tProtocol.writeFieldEnd();
            // The enum goes on the wire as its int value, matching the I32 type in
            // CALL_TYPE_FIELD_DESC and the I32 check in read.
            if (callOrder.callType != null) {
                tProtocol.writeFieldBegin(CallOrder.CALL_TYPE_FIELD_DESC);
                tProtocol.writeI32(callOrder.callType.getValue());
                tProtocol.writeFieldEnd();
            }
            if (callOrder.callOrderSuccess != null) {
                tProtocol.writeFieldBegin(CallOrder.CALL_ORDER_SUCCESS_FIELD_DESC);
                callOrder.callOrderSuccess.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            // The stop marker is what ends the read loop on the receiving side; without it the
            // reader would run into the next struct's bytes.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        /**
         * Private, so instances come only from the factory registered in the static block.
         */
        private CallOrderStandardScheme() {
        }
    }

    /**
     * Returns a new scheme on each call. The scheme classes hold no fields, so each call behaves
     * the same.
     */
    private static class CallOrderStandardSchemeFactory implements SchemeFactory {
        public CallOrderStandardScheme getScheme() {
            return new CallOrderStandardScheme();
        }

        private CallOrderStandardSchemeFactory() {
        }
    }

    /**
     * Compact encoding with no ids or types: a 16-bit presence mask, then the present values in id
     * order. Reader and writer must therefore agree on the exact field list and order.
     */
    private static class CallOrderTupleScheme extends TupleScheme<CallOrder> {
        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol tProtocol, CallOrder callOrder) throws TException {
            // The cast limits this scheme to a TTupleProtocol; any other protocol causes a
            // ClassCastException here.
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // Sixteen bits, one per field, with bit index equal to id minus one. The width must
            // equal the 16 that write uses, or the values that follow are misread.
            BitSet incoming = tTupleProtocol.readBitSet(16);
            // Values are read in the same id order the writer emitted them. Reading a field out of
            // turn would misalign every later value, since nothing on the wire marks where one
            // field ends.
            if (incoming.get(0)) {
                callOrder.PeopleNo = tTupleProtocol.readI32();
                callOrder.setPeopleNoIsSet(true);
            }
            if (incoming.get(1)) {
                callOrder.PSIM = tTupleProtocol.readString();
                callOrder.setPSIMIsSet(true);
            }
            if (incoming.get(2)) {
                callOrder.OperID = tTupleProtocol.readString();
                callOrder.setOperIDIsSet(true);
            }
            if (incoming.get(3)) {
                callOrder.lon = tTupleProtocol.readString();
                callOrder.setLonIsSet(true);
            }
            if (incoming.get(4)) {
                callOrder.lat = tTupleProtocol.readString();
                callOrder.setLatIsSet(true);
            }
            if (incoming.get(5)) {
                callOrder.VehicleNum = tTupleProtocol.readString();
                callOrder.setVehicleNumIsSet(true);
            }
            if (incoming.get(6)) {
                callOrder.Distance = tTupleProtocol.readI32();
                callOrder.setDistanceIsSet(true);
            }
            if (incoming.get(7)) {
                callOrder.PNUM = tTupleProtocol.readI32();
                callOrder.setPNUMIsSet(true);
            }
            if (incoming.get(8)) {
                callOrder.PTime = tTupleProtocol.readString();
                callOrder.setPTimeIsSet(true);
            }
            if (incoming.get(9)) {
                callOrder.PSAddress = tTupleProtocol.readString();
                callOrder.setPSAddressIsSet(true);
            }
            if (incoming.get(10)) {
                callOrder.PEAddress = tTupleProtocol.readString();
                callOrder.setPEAddressIsSet(true);
            }
            if (incoming.get(11)) {
                callOrder.State = tTupleProtocol.readI32();
                callOrder.setStateIsSet(true);
            }
            if (incoming.get(12)) {
                callOrder.CreateTime = tTupleProtocol.readString();
                callOrder.setCreateTimeIsSet(true);
            }
            if (incoming.get(13)) {
                callOrder.isDeleted = tTupleProtocol.readI32();
                callOrder.setIsDeletedIsSet(true);
            }
            if (incoming.get(14)) {
                // A null from findByValue leaves callType unset here too, because the presence
                // flag for this field is the null check.
                callOrder.callType = CallType.findByValue(tTupleProtocol.readI32());
                callOrder.setCallTypeIsSet(true);
            }
            if (incoming.get(15)) {
                callOrder.callOrderSuccess = new CallOrderSuccess();
                // The nested struct reads itself through its own read method on the same tuple
                // protocol.
                callOrder.callOrderSuccess.read(tTupleProtocol);
                callOrder.setCallOrderSuccessIsSet(true);
            }
        }

        /**
         * Unlike the standard scheme, int fields are sent only when their presence bit is set, and
         * validate is not called on this path.
         */
        public void write(TProtocol tProtocol, CallOrder callOrder) throws TException {
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // For example, with only PSIM and State set, bits 1 and 11 are set, and only those two
            // values follow the mask.
            BitSet bitSet = new BitSet();
            if (callOrder.isSetPeopleNo()) {
                bitSet.set(0);
            }
            if (callOrder.isSetPSIM()) {
                bitSet.set(1);
            }
            if (callOrder.isSetOperID()) {
                bitSet.set(2);
            }
            if (callOrder.isSetLon()) {
                bitSet.set(3);
            }
            if (callOrder.isSetLat()) {
                bitSet.set(4);
            }
            if (callOrder.isSetVehicleNum()) {
                bitSet.set(5);
            }
            if (callOrder.isSetDistance()) {
                bitSet.set(6);
            }
            if (callOrder.isSetPNUM()) {
                bitSet.set(7);
            }
            if (callOrder.isSetPTime()) {
                bitSet.set(8);
            }
            if (callOrder.isSetPSAddress()) {
                bitSet.set(9);
            }
            if (callOrder.isSetPEAddress()) {
                bitSet.set(10);
            }
            if (callOrder.isSetState()) {
                bitSet.set(11);
            }
            if (callOrder.isSetCreateTime()) {
                bitSet.set(12);
            }
            if (callOrder.isSetIsDeleted()) {
                bitSet.set(13);
            }
            if (callOrder.isSetCallType()) {
                bitSet.set(14);
            }
            if (callOrder.isSetCallOrderSuccess()) {
                bitSet.set(15);
            }
            tTupleProtocol.writeBitSet(bitSet, 16);
            // The values follow in the same id order as the bits, which the tuple reader depends
            // on.
            if (callOrder.isSetPeopleNo()) {
                tTupleProtocol.writeI32(callOrder.PeopleNo);
            }
            if (callOrder.isSetPSIM()) {
                tTupleProtocol.writeString(callOrder.PSIM);
            }
            if (callOrder.isSetOperID()) {
                tTupleProtocol.writeString(callOrder.OperID);
            }
            if (callOrder.isSetLon()) {
                tTupleProtocol.writeString(callOrder.lon);
            }
            if (callOrder.isSetLat()) {
                tTupleProtocol.writeString(callOrder.lat);
            }
            if (callOrder.isSetVehicleNum()) {
                tTupleProtocol.writeString(callOrder.VehicleNum);
            }
            if (callOrder.isSetDistance()) {
                tTupleProtocol.writeI32(callOrder.Distance);
            }
            if (callOrder.isSetPNUM()) {
                tTupleProtocol.writeI32(callOrder.PNUM);
            }
            if (callOrder.isSetPTime()) {
                tTupleProtocol.writeString(callOrder.PTime);
            }
            if (callOrder.isSetPSAddress()) {
                tTupleProtocol.writeString(callOrder.PSAddress);
            }
            if (callOrder.isSetPEAddress()) {
                tTupleProtocol.writeString(callOrder.PEAddress);
            }
            if (callOrder.isSetState()) {
                tTupleProtocol.writeI32(callOrder.State);
            }
            if (callOrder.isSetCreateTime()) {
                tTupleProtocol.writeString(callOrder.CreateTime);
            }
            if (callOrder.isSetIsDeleted()) {
                tTupleProtocol.writeI32(callOrder.isDeleted);
            }
            if (callOrder.isSetCallType()) {
                tTupleProtocol.writeI32(callOrder.callType.getValue());
            }
            if (callOrder.isSetCallOrderSuccess()) {
                // The nested struct writes itself through its own write method on the same tuple
                // protocol.
                callOrder.callOrderSuccess.write(tTupleProtocol);
            }
        }

        private CallOrderTupleScheme() {
        }
    }

    private static class CallOrderTupleSchemeFactory implements SchemeFactory {
        public CallOrderTupleScheme getScheme() {
            return new CallOrderTupleScheme();
        }

        private CallOrderTupleSchemeFactory() {
        }
    }

    static {
        // Registers both scheme factories before any read or write can run. The metadata map is
        // then built in id order, and EnumMap keeps that order for iteration.
        schemes.put(StandardScheme.class, new CallOrderStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CallOrderTupleSchemeFactory());
        Map<_Fields, FieldMetaData> map = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        map.put(_Fields.PEOPLE_NO, new FieldMetaData("PeopleNo", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        map.put(_Fields.PSIM, new FieldMetaData("PSIM", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.OPER_ID, new FieldMetaData("OperID", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.LON, new FieldMetaData("lon", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.LAT, new FieldMetaData("lat", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.VEHICLE_NUM, new FieldMetaData("VehicleNum", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.DISTANCE, new FieldMetaData("Distance", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        map.put(_Fields.PNUM, new FieldMetaData("PNUM", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        map.put(_Fields.PTIME, new FieldMetaData("PTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.PSADDRESS, new FieldMetaData("PSAddress", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.PEADDRESS, new FieldMetaData("PEAddress", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.STATE, new FieldMetaData("State", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        map.put(_Fields.CREATE_TIME, new FieldMetaData("CreateTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        map.put(_Fields.IS_DELETED, new FieldMetaData("isDeleted", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        // Only these two entries carry a class, the enum class and the nested struct class; the
        // rest carry just a wire type.
        map.put(_Fields.CALL_TYPE, new FieldMetaData("callType", TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM, CallType.class)));
        map.put(_Fields.CALL_ORDER_SUCCESS, new FieldMetaData("callOrderSuccess", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, CallOrderSuccess.class)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(map);
        metaDataMap = unmodifiableMap;
        // Registers the map in FieldMetaData's global lookup, so code holding only CallOrder.class
        // can fetch it.
        FieldMetaData.addStructMetaDataMap(CallOrder.class, unmodifiableMap);
    }

    /**
     * All int fields start at 0 with no presence bit, and all reference fields start null, so no
     * field counts as present.
     */
    public CallOrder() {
    }

    /**
     * Marks the five int fields present whatever value is passed, while each reference argument
     * counts as present only if it is non-null. Passing null for vehicleNum, for example, leaves
     * isSetVehicleNum false.
     */
    public CallOrder(int peopleNo, String psim, String operID, String lon, String lat, String vehicleNum, int distance, int pnum, String pTime, String psAddress, String peAddress, int state, String createTime, int isDeleted, CallType callType, CallOrderSuccess callOrderSuccess) {
        this();
        this.PeopleNo = peopleNo;
        setPeopleNoIsSet(true);
        this.PSIM = psim;
        this.OperID = operID;
        this.lon = lon;
        this.lat = lat;
        this.VehicleNum = vehicleNum;
        this.Distance = distance;
        setDistanceIsSet(true);
        this.PNUM = pnum;
        setPNUMIsSet(true);
        this.PTime = pTime;
        this.PSAddress = psAddress;
        this.PEAddress = peAddress;
        this.State = state;
        setStateIsSet(true);
        this.CreateTime = createTime;
        this.isDeleted = isDeleted;
        setIsDeletedIsSet(true);
        this.callType = callType;
        this.callOrderSuccess = callOrderSuccess;
    }

    /**
     * Copies the presence byte as a whole, so the copy reports exactly the same int fields as set.
     * Strings and the enum are shared references, and callOrderSuccess is rebuilt through its own
     * copy constructor.
     */
    public CallOrder(CallOrder callOrder) {
        this.__isset_bitfield = callOrder.__isset_bitfield;
        // Int values are copied even when unset, so an unset field keeps its stored number in the
        // copy as well.
        this.PeopleNo = callOrder.PeopleNo;
        if (callOrder.isSetPSIM()) {
            this.PSIM = callOrder.PSIM;
        }
        if (callOrder.isSetOperID()) {
            this.OperID = callOrder.OperID;
        }
        if (callOrder.isSetLon()) {
            this.lon = callOrder.lon;
        }
        if (callOrder.isSetLat()) {
            this.lat = callOrder.lat;
        }
        if (callOrder.isSetVehicleNum()) {
            this.VehicleNum = callOrder.VehicleNum;
        }
        this.Distance = callOrder.Distance;
        this.PNUM = callOrder.PNUM;
        if (callOrder.isSetPTime()) {
            this.PTime = callOrder.PTime;
        }
        if (callOrder.isSetPSAddress()) {
            this.PSAddress = callOrder.PSAddress;
        }
        if (callOrder.isSetPEAddress()) {
            this.PEAddress = callOrder.PEAddress;
        }
        this.State = callOrder.State;
        if (callOrder.isSetCreateTime()) {
            this.CreateTime = callOrder.CreateTime;
        }
        this.isDeleted = callOrder.isDeleted;
        if (callOrder.isSetCallType()) {
            this.callType = callOrder.callType;
        }
        if (callOrder.isSetCallOrderSuccess()) {
            this.callOrderSuccess = new CallOrderSuccess(callOrder.callOrderSuccess);
        }
    }

    @Override
    public CallOrder deepCopy() {
        return new CallOrder(this);
    }

    @Override
    public void clear() {
        setPeopleNoIsSet(false);
        this.PeopleNo = 0;
        this.PSIM = null;
        this.OperID = null;
        this.lon = null;
        this.lat = null;
        this.VehicleNum = null;
        setDistanceIsSet(false);
        this.Distance = 0;
        setPNUMIsSet(false);
        this.PNUM = 0;
        this.PTime = null;
        this.PSAddress = null;
        this.PEAddress = null;
        setStateIsSet(false);
        this.State = 0;
        this.CreateTime = null;
        setIsDeletedIsSet(false);
        this.isDeleted = 0;
        this.callType = null;
        this.callOrderSuccess = null;
    }

    public int getPeopleNo() {
        return this.PeopleNo;
    }

    /**
     * Stores the value and marks it present. The setters for Distance, PNUM, State and isDeleted
     * work the same way with their own bits.
     */
    public void setPeopleNo(int peopleNo) {
        this.PeopleNo = peopleNo;
        setPeopleNoIsSet(true);
    }

    /**
     * Only clears the presence bit. getPeopleNo still returns the old number afterwards, and the
     * standard scheme still writes it.
     */
    public void unsetPeopleNo() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __PEOPLENO_ISSET_ID);
    }

    public boolean isSetPeopleNo() {
        return EncodingUtils.testBit(this.__isset_bitfield, __PEOPLENO_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit sets or clears bit 0 of the byte according to value and leaves the
     * other four bits alone.
     */
    public void setPeopleNoIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __PEOPLENO_ISSET_ID, value);
    }

    public String getPSIM() {
        return this.PSIM;
    }

    /**
     * Passing null here has the same effect as unsetPSIM, since presence is the null check.
     */
    public void setPSIM(String psim) {
        this.PSIM = psim;
    }

    public void unsetPSIM() {
        this.PSIM = null;
    }

    public boolean isSetPSIM() {
        return this.PSIM != null;
    }

    /**
     * Passing true does nothing, because a non-null value is what makes the field present; only
     * false has an effect, nulling the string. The other reference fields follow the same pattern.
     */
    public void setPSIMIsSet(boolean value) {
        if (!value) {
            this.PSIM = null;
        }
    }

    public String getOperID() {
        return this.OperID;
    }

    public void setOperID(String operID) {
        this.OperID = operID;
    }

    public void unsetOperID() {
        this.OperID = null;
    }

    public boolean isSetOperID() {
        return this.OperID != null;
    }

    public void setOperIDIsSet(boolean value) {
        if (!value) {
            this.OperID = null;
        }
    }

    public String getLon() {
        return this.lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void unsetLon() {
        this.lon = null;
    }

    public boolean isSetLon() {
        return this.lon != null;
    }

    public void setLonIsSet(boolean value) {
        if (!value) {
            this.lon = null;
        }
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void unsetLat() {
        this.lat = null;
    }

    public boolean isSetLat() {
        return this.lat != null;
    }

    public void setLatIsSet(boolean value) {
        if (!value) {
            this.lat = null;
        }
    }

    public String getVehicleNum() {
        return this.VehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.VehicleNum = vehicleNum;
    }

    public void unsetVehicleNum() {
        this.VehicleNum = null;
    }

    public boolean isSetVehicleNum() {
        return this.VehicleNum != null;
    }

    public void setVehicleNumIsSet(boolean value) {
        if (!value) {
            this.VehicleNum = null;
        }
    }

    public int getDistance() {
        return this.Distance;
    }

    public void setDistance(int distance) {
        this.Distance = distance;
        setDistanceIsSet(true);
    }

    public void unsetDistance() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __DISTANCE_ISSET_ID);
    }

    public boolean isSetDistance() {
        return EncodingUtils.testBit(this.__isset_bitfield, __DISTANCE_ISSET_ID);
    }

    public void setDistanceIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __DISTANCE_ISSET_ID, value);
    }

    public int getPNUM() {
        return this.PNUM;
    }

    public void setPNUM(int pnum) {
        this.PNUM = pnum;
        setPNUMIsSet(true);
    }

    public void unsetPNUM() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __PNUM_ISSET_ID);
    }

    /**
     * Tests bit 2. A byte of 5, with bits 0 and 2 set, reports both PeopleNo and PNUM as set.
     */
    public boolean isSetPNUM() {
        return EncodingUtils.testBit(this.__isset_bitfield, __PNUM_ISSET_ID);
    }

    public void setPNUMIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __PNUM_ISSET_ID, value);
    }

    public String getPTime() {
        return this.PTime;
    }

    public void setPTime(String pTime) {
        this.PTime = pTime;
    }

    public void unsetPTime() {
        this.PTime = null;
    }

    public boolean isSetPTime() {
        return this.PTime != null;
    }

    public void setPTimeIsSet(boolean value) {
        if (!value) {
            this.PTime = null;
        }
    }

    public String getPSAddress() {
        return this.PSAddress;
    }

    public void setPSAddress(String psAddress) {
        this.PSAddress = psAddress;
    }

    public void unsetPSAddress() {
        this.PSAddress = null;
    }

    public boolean isSetPSAddress() {
        return this.PSAddress != null;
    }

    public void setPSAddressIsSet(boolean value) {
        if (!value) {
            this.PSAddress = null;
        }
    }

    public String getPEAddress() {
        return this.PEAddress;
    }

    public void setPEAddress(String peAddress) {
        this.PEAddress = peAddress;
    }

    public void unsetPEAddress() {
        this.PEAddress = null;
    }

    public boolean isSetPEAddress() {
        return this.PEAddress != null;
    }

    public void setPEAddressIsSet(boolean value) {
        if (!value) {
            this.PEAddress = null;
        }
    }

    public int getState() {
        return this.State;
    }

    public void setState(int state) {
        this.State = state;
        setStateIsSet(true);
    }

    public void unsetState() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __STATE_ISSET_ID);
    }

    /**
     * Tests bit 3, worth 8 in the byte.
     */
    public boolean isSetState() {
        return EncodingUtils.testBit(this.__isset_bitfield, __STATE_ISSET_ID);
    }

    public void setStateIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __STATE_ISSET_ID, value);
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public void unsetCreateTime() {
        this.CreateTime = null;
    }

    public boolean isSetCreateTime() {
        return this.CreateTime != null;
    }

    public void setCreateTimeIsSet(boolean value) {
        if (!value) {
            this.CreateTime = null;
        }
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
        setIsDeletedIsSet(true);
    }

    public void unsetIsDeleted() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ISDELETED_ISSET_ID);
    }

    /**
     * Tests bit 4, worth 16; with all five int fields set the byte is 1 + 2 + 4 + 8 + 16 = 31.
     */
    public boolean isSetIsDeleted() {
        return EncodingUtils.testBit(this.__isset_bitfield, __ISDELETED_ISSET_ID);
    }

    public void setIsDeletedIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ISDELETED_ISSET_ID, value);
    }

    public CallType getCallType() {
        return this.callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void unsetCallType() {
        this.callType = null;
    }

    /**
     * A null from findByValue during either read path also leaves this false.
     */
    public boolean isSetCallType() {
        return this.callType != null;
    }

    public void setCallTypeIsSet(boolean value) {
        if (!value) {
            this.callType = null;
        }
    }

    public CallOrderSuccess getCallOrderSuccess() {
        return this.callOrderSuccess;
    }

    /**
     * Stores the reference as given, whereas the copy constructor builds a new CallOrderSuccess.
     * Later changes to the argument therefore show through this instance.
     */
    public void setCallOrderSuccess(CallOrderSuccess callOrderSuccess) {
        this.callOrderSuccess = callOrderSuccess;
    }

    public void unsetCallOrderSuccess() {
        this.callOrderSuccess = null;
    }

    public boolean isSetCallOrderSuccess() {
        return this.callOrderSuccess != null;
    }

    public void setCallOrderSuccessIsSet(boolean value) {
        if (!value) {
            this.callOrderSuccess = null;
        }
    }

    @Override
    // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        // Generic setter keyed by _Fields. A null value routes to the matching unset method;
        // otherwise the value is cast to the field's type, so an int field needs an Integer, and a
        // String passed for it throws ClassCastException.
        switch (field) {
            case PEOPLE_NO:
                if (value == null) {
                    unsetPeopleNo();
                    return;
                } else {
                    // Unboxes and then goes through setPeopleNo, so the presence bit is set as
                    // well.
                    setPeopleNo(((Integer) value).intValue());
                    return;
                }
            case PSIM:
                if (value == null) {
                    unsetPSIM();
                    return;
                } else {
                    setPSIM((String) value);
                    return;
                }
            case OPER_ID:
                if (value == null) {
                    unsetOperID();
                    return;
                } else {
                    setOperID((String) value);
                    return;
                }
            case LON:
                if (value == null) {
                    unsetLon();
                    return;
                } else {
                    setLon((String) value);
                    return;
                }
            case LAT:
                if (value == null) {
                    unsetLat();
                    return;
                } else {
                    setLat((String) value);
                    return;
                }
            case VEHICLE_NUM:
                if (value == null) {
                    unsetVehicleNum();
                    return;
                } else {
                    setVehicleNum((String) value);
                    return;
                }
            case DISTANCE:
                if (value == null) {
                    unsetDistance();
                    return;
                } else {
                    setDistance(((Integer) value).intValue());
                    return;
                }
            case PNUM:
                if (value == null) {
                    unsetPNUM();
                    return;
                } else {
                    setPNUM(((Integer) value).intValue());
                    return;
                }
            case PTIME:
                if (value == null) {
                    unsetPTime();
                    return;
                } else {
                    setPTime((String) value);
                    return;
                }
            case PSADDRESS:
                if (value == null) {
                    unsetPSAddress();
                    return;
                } else {
                    setPSAddress((String) value);
                    return;
                }
            case PEADDRESS:
                if (value == null) {
                    unsetPEAddress();
                    return;
                } else {
                    setPEAddress((String) value);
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
            case CREATE_TIME:
                if (value == null) {
                    unsetCreateTime();
                    return;
                } else {
                    setCreateTime((String) value);
                    return;
                }
            case IS_DELETED:
                if (value == null) {
                    unsetIsDeleted();
                    return;
                } else {
                    setIsDeleted(((Integer) value).intValue());
                    return;
                }
            case CALL_TYPE:
                if (value == null) {
                    unsetCallType();
                    return;
                } else {
                    // Casts to CallType; an Integer passed for this field throws
                    // ClassCastException rather than being converted.
                    setCallType((CallType) value);
                    return;
                }
            case CALL_ORDER_SUCCESS:
                if (value == null) {
                    unsetCallOrderSuccess();
                    return;
                } else {
                    setCallOrderSuccess((CallOrderSuccess) value);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        // Int fields come back boxed even when unset, so an unset Distance reads as Integer 0
        // after construction, while unset reference fields return null. isSet tells the two cases
        // apart. A null field makes the switch throw NullPointerException.
        switch (field) {
            case PEOPLE_NO:
                return Integer.valueOf(getPeopleNo());
            case PSIM:
                return getPSIM();
            case OPER_ID:
                return getOperID();
            case LON:
                return getLon();
            case LAT:
                return getLat();
            case VEHICLE_NUM:
                return getVehicleNum();
            case DISTANCE:
                return Integer.valueOf(getDistance());
            case PNUM:
                return Integer.valueOf(getPNUM());
            case PTIME:
                return getPTime();
            case PSADDRESS:
                return getPSAddress();
            case PEADDRESS:
                return getPEAddress();
            case STATE:
                return Integer.valueOf(getState());
            case CREATE_TIME:
                return getCreateTime();
            case IS_DELETED:
                return Integer.valueOf(getIsDeleted());
            case CALL_TYPE:
                return getCallType();
            case CALL_ORDER_SUCCESS:
                return getCallOrderSuccess();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        // A null field is rejected with IllegalArgumentException rather than answered with false.
        if (field != null) {
            switch (field) {
                case PEOPLE_NO:
                    return isSetPeopleNo();
                case PSIM:
                    return isSetPSIM();
                case OPER_ID:
                    return isSetOperID();
                case LON:
                    return isSetLon();
                case LAT:
                    return isSetLat();
                case VEHICLE_NUM:
                    return isSetVehicleNum();
                case DISTANCE:
                    return isSetDistance();
                case PNUM:
                    return isSetPNUM();
                case PTIME:
                    return isSetPTime();
                case PSADDRESS:
                    return isSetPSAddress();
                case PEADDRESS:
                    return isSetPEAddress();
                case STATE:
                    return isSetState();
                case CREATE_TIME:
                    return isSetCreateTime();
                case IS_DELETED:
                    return isSetIsDeleted();
                case CALL_TYPE:
                    return isSetCallType();
                case CALL_ORDER_SUCCESS:
                    return isSetCallOrderSuccess();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        // Returns null for unknown ids, as findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a CallOrder, including null, is unequal; CallOrder arguments go
        // to the typed overload.
        if (obj != null && (obj instanceof CallOrder)) {
            return equals((CallOrder) obj);
        }
        return false;
    }

    public boolean equals(CallOrder callOrder) {
        // The int fields are compared by value alone, without their presence bits, so an unset
        // PeopleNo of 0 equals a set PeopleNo of 0.
        if (callOrder == null || this.PeopleNo != callOrder.PeopleNo) {
            return false;
        }
        boolean isSetPSIM = isSetPSIM();
        boolean isSetPSIM2 = callOrder.isSetPSIM();
        // Reference fields match when both are unset, or both are set with equal values; one set
        // and one unset is a mismatch. For example, PSIM "a" against a null PSIM returns false.
        if ((isSetPSIM || isSetPSIM2) && !(isSetPSIM && isSetPSIM2 && this.PSIM.equals(callOrder.PSIM))) {
            return false;
        }
        boolean isSetOperID = isSetOperID();
        boolean isSetOperID2 = callOrder.isSetOperID();
        if ((isSetOperID || isSetOperID2) && !(isSetOperID && isSetOperID2 && this.OperID.equals(callOrder.OperID))) {
            return false;
        }
        boolean isSetLon = isSetLon();
        boolean isSetLon2 = callOrder.isSetLon();
        if ((isSetLon || isSetLon2) && !(isSetLon && isSetLon2 && this.lon.equals(callOrder.lon))) {
            return false;
        }
        boolean isSetLat = isSetLat();
        boolean isSetLat2 = callOrder.isSetLat();
        if ((isSetLat || isSetLat2) && !(isSetLat && isSetLat2 && this.lat.equals(callOrder.lat))) {
            return false;
        }
        boolean isSetVehicleNum = isSetVehicleNum();
        boolean isSetVehicleNum2 = callOrder.isSetVehicleNum();
        if ((isSetVehicleNum || isSetVehicleNum2) && !(isSetVehicleNum && isSetVehicleNum2 && this.VehicleNum.equals(callOrder.VehicleNum))) {
            return false;
        }
        // Distance and PNUM are checked together here. If either differs, control skips the block
        // and reaches the final return false.
        if (this.Distance == callOrder.Distance && this.PNUM == callOrder.PNUM) {
            boolean isSetPTime = isSetPTime();
            boolean isSetPTime2 = callOrder.isSetPTime();
            if ((isSetPTime || isSetPTime2) && !(isSetPTime && isSetPTime2 && this.PTime.equals(callOrder.PTime))) {
                return false;
            }
            boolean isSetPSAddress = isSetPSAddress();
            boolean isSetPSAddress2 = callOrder.isSetPSAddress();
            if ((isSetPSAddress || isSetPSAddress2) && !(isSetPSAddress && isSetPSAddress2 && this.PSAddress.equals(callOrder.PSAddress))) {
                return false;
            }
            boolean isSetPEAddress = isSetPEAddress();
            boolean isSetPEAddress2 = callOrder.isSetPEAddress();
            if ((isSetPEAddress || isSetPEAddress2) && !(isSetPEAddress && isSetPEAddress2 && this.PEAddress.equals(callOrder.PEAddress))) {
                return false;
            }
            if (this.State != callOrder.State) {
                return false;
            }
            boolean isSetCreateTime = isSetCreateTime();
            boolean isSetCreateTime2 = callOrder.isSetCreateTime();
            if ((isSetCreateTime || isSetCreateTime2) && !(isSetCreateTime && isSetCreateTime2 && this.CreateTime.equals(callOrder.CreateTime))) {
                return false;
            }
            if (this.isDeleted != callOrder.isDeleted) {
                return false;
            }
            boolean isSetCallType = isSetCallType();
            boolean isSetCallType2 = callOrder.isSetCallType();
            if ((isSetCallType || isSetCallType2) && !(isSetCallType && isSetCallType2 && this.callType.equals(callOrder.callType))) {
                return false;
            }
            boolean isSetCallOrderSuccess = isSetCallOrderSuccess();
            boolean isSetCallOrderSuccess2 = callOrder.isSetCallOrderSuccess();
            // The last field decides the result directly: both unset is equal, otherwise both must
            // be set and equal.
            if (isSetCallOrderSuccess || isSetCallOrderSuccess2) {
                return isSetCallOrderSuccess && isSetCallOrderSuccess2 && this.callOrderSuccess.equals(callOrder.callOrderSuccess);
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Builds a list of markers and values in id order and returns List.hashCode. Int fields
        // always add true and then their value; reference fields add their presence flag, and the
        // value only when set.
        List<Object> arrayList = new ArrayList<Object>();
        arrayList.add(true);
        arrayList.add(Integer.valueOf(this.PeopleNo));
        boolean isSetPSIM = isSetPSIM();
        arrayList.add(Boolean.valueOf(isSetPSIM));
        if (isSetPSIM) {
            arrayList.add(this.PSIM);
        }
        boolean isSetOperID = isSetOperID();
        arrayList.add(Boolean.valueOf(isSetOperID));
        if (isSetOperID) {
            arrayList.add(this.OperID);
        }
        boolean isSetLon = isSetLon();
        arrayList.add(Boolean.valueOf(isSetLon));
        if (isSetLon) {
            arrayList.add(this.lon);
        }
        boolean isSetLat = isSetLat();
        arrayList.add(Boolean.valueOf(isSetLat));
        if (isSetLat) {
            arrayList.add(this.lat);
        }
        boolean isSetVehicleNum = isSetVehicleNum();
        arrayList.add(Boolean.valueOf(isSetVehicleNum));
        if (isSetVehicleNum) {
            arrayList.add(this.VehicleNum);
        }
        arrayList.add(true);
        arrayList.add(Integer.valueOf(this.Distance));
        arrayList.add(true);
        arrayList.add(Integer.valueOf(this.PNUM));
        boolean isSetPTime = isSetPTime();
        arrayList.add(Boolean.valueOf(isSetPTime));
        if (isSetPTime) {
            arrayList.add(this.PTime);
        }
        boolean isSetPSAddress = isSetPSAddress();
        arrayList.add(Boolean.valueOf(isSetPSAddress));
        if (isSetPSAddress) {
            arrayList.add(this.PSAddress);
        }
        boolean isSetPEAddress = isSetPEAddress();
        arrayList.add(Boolean.valueOf(isSetPEAddress));
        if (isSetPEAddress) {
            arrayList.add(this.PEAddress);
        }
        arrayList.add(true);
        arrayList.add(Integer.valueOf(this.State));
        boolean isSetCreateTime = isSetCreateTime();
        arrayList.add(Boolean.valueOf(isSetCreateTime));
        if (isSetCreateTime) {
            arrayList.add(this.CreateTime);
        }
        arrayList.add(true);
        arrayList.add(Integer.valueOf(this.isDeleted));
        boolean isSetCallType = isSetCallType();
        arrayList.add(Boolean.valueOf(isSetCallType));
        if (isSetCallType) {
            // callType contributes its int value rather than the enum object, the same number that
            // is written on the wire.
            arrayList.add(Integer.valueOf(this.callType.getValue()));
        }
        boolean isSetCallOrderSuccess = isSetCallOrderSuccess();
        arrayList.add(Boolean.valueOf(isSetCallOrderSuccess));
        if (isSetCallOrderSuccess) {
            arrayList.add(this.callOrderSuccess);
        }
        return arrayList.hashCode();
    }

    @Override // java.lang.Comparable
    public int compareTo(CallOrder callOrder) {
        int compareTo;
        if (getClass().equals(callOrder.getClass())) {
            compareTo = Boolean.valueOf(isSetPeopleNo()).compareTo(Boolean.valueOf(callOrder.isSetPeopleNo()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPeopleNo() && (compareTo = TBaseHelper.compareTo(this.PeopleNo, callOrder.PeopleNo)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetPSIM()).compareTo(Boolean.valueOf(callOrder.isSetPSIM()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPSIM() && (compareTo = TBaseHelper.compareTo(this.PSIM, callOrder.PSIM)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetOperID()).compareTo(Boolean.valueOf(callOrder.isSetOperID()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetOperID() && (compareTo = TBaseHelper.compareTo(this.OperID, callOrder.OperID)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetLon()).compareTo(Boolean.valueOf(callOrder.isSetLon()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetLon() && (compareTo = TBaseHelper.compareTo(this.lon, callOrder.lon)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetLat()).compareTo(Boolean.valueOf(callOrder.isSetLat()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetLat() && (compareTo = TBaseHelper.compareTo(this.lat, callOrder.lat)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetVehicleNum()).compareTo(Boolean.valueOf(callOrder.isSetVehicleNum()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetVehicleNum() && (compareTo = TBaseHelper.compareTo(this.VehicleNum, callOrder.VehicleNum)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetDistance()).compareTo(Boolean.valueOf(callOrder.isSetDistance()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetDistance() && (compareTo = TBaseHelper.compareTo(this.Distance, callOrder.Distance)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetPNUM()).compareTo(Boolean.valueOf(callOrder.isSetPNUM()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPNUM() && (compareTo = TBaseHelper.compareTo(this.PNUM, callOrder.PNUM)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetPTime()).compareTo(Boolean.valueOf(callOrder.isSetPTime()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPTime() && (compareTo = TBaseHelper.compareTo(this.PTime, callOrder.PTime)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetPSAddress()).compareTo(Boolean.valueOf(callOrder.isSetPSAddress()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPSAddress() && (compareTo = TBaseHelper.compareTo(this.PSAddress, callOrder.PSAddress)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetPEAddress()).compareTo(Boolean.valueOf(callOrder.isSetPEAddress()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetPEAddress() && (compareTo = TBaseHelper.compareTo(this.PEAddress, callOrder.PEAddress)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetState()).compareTo(Boolean.valueOf(callOrder.isSetState()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetState() && (compareTo = TBaseHelper.compareTo(this.State, callOrder.State)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetCreateTime()).compareTo(Boolean.valueOf(callOrder.isSetCreateTime()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetCreateTime() && (compareTo = TBaseHelper.compareTo(this.CreateTime, callOrder.CreateTime)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetIsDeleted()).compareTo(Boolean.valueOf(callOrder.isSetIsDeleted()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetIsDeleted() && (compareTo = TBaseHelper.compareTo(this.isDeleted, callOrder.isDeleted)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetCallType()).compareTo(Boolean.valueOf(callOrder.isSetCallType()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetCallType() && (compareTo = TBaseHelper.compareTo(this.callType, callOrder.callType)) != 0) {
                return compareTo;
            }
            compareTo = Boolean.valueOf(isSetCallOrderSuccess()).compareTo(Boolean.valueOf(callOrder.isSetCallOrderSuccess()));
            if (compareTo != 0) {
                return compareTo;
            }
            // The nested structs compare through TBaseHelper, which defers to CallOrderSuccess's
            // own compareTo.
            if (isSetCallOrderSuccess() && (compareTo = TBaseHelper.compareTo(this.callOrderSuccess, callOrder.callOrderSuccess)) != 0) {
                return compareTo;
            }
            return 0;
        }
        // When the runtime classes differ, as with a subclass instance, the order comes from the
        // class names and no field is compared.
        return getClass().getName().compareTo(callOrder.getClass().getName());
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol tProtocol) throws TException {
        // The protocol's getScheme returns StandardScheme or TupleScheme, which selects the
        // factory registered in the static block; a TTupleProtocol picks the tuple encoding.
        schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol tProtocol) throws TException {
        // Uses the same dispatch as read; the standard path validates first and the tuple path
        // does not.
        schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order, including int fields that are unset, and writes "null"
        // for unset references. A new instance prints as CallOrder(PeopleNo:0, PSIM:null, ...).
        StringBuilder sb = new StringBuilder("CallOrder(");
        sb.append("PeopleNo:");
        sb.append(this.PeopleNo);
        sb.append(", ");
        sb.append("PSIM:");
        if (this.PSIM == null) {
            sb.append("null");
        } else {
            sb.append(this.PSIM);
        }
        sb.append(", ");
        sb.append("OperID:");
        if (this.OperID == null) {
            sb.append("null");
        } else {
            sb.append(this.OperID);
        }
        sb.append(", ");
        sb.append("lon:");
        if (this.lon == null) {
            sb.append("null");
        } else {
            sb.append(this.lon);
        }
        sb.append(", ");
        sb.append("lat:");
        if (this.lat == null) {
            sb.append("null");
        } else {
            sb.append(this.lat);
        }
        sb.append(", ");
        sb.append("VehicleNum:");
        if (this.VehicleNum == null) {
            sb.append("null");
        } else {
            sb.append(this.VehicleNum);
        }
        sb.append(", ");
        sb.append("Distance:");
        sb.append(this.Distance);
        sb.append(", ");
        sb.append("PNUM:");
        sb.append(this.PNUM);
        sb.append(", ");
        sb.append("PTime:");
        if (this.PTime == null) {
            sb.append("null");
        } else {
            sb.append(this.PTime);
        }
        sb.append(", ");
        sb.append("PSAddress:");
        if (this.PSAddress == null) {
            sb.append("null");
        } else {
            sb.append(this.PSAddress);
        }
        sb.append(", ");
        sb.append("PEAddress:");
        if (this.PEAddress == null) {
            sb.append("null");
        } else {
            sb.append(this.PEAddress);
        }
        sb.append(", ");
        sb.append("State:");
        sb.append(this.State);
        sb.append(", ");
        sb.append("CreateTime:");
        if (this.CreateTime == null) {
            sb.append("null");
        } else {
            sb.append(this.CreateTime);
        }
        sb.append(", ");
        sb.append("isDeleted:");
        sb.append(this.isDeleted);
        sb.append(", ");
        sb.append("callType:");
        if (this.callType == null) {
            sb.append("null");
        } else {
            sb.append(this.callType);
        }
        sb.append(", ");
        sb.append("callOrderSuccess:");
        if (this.callOrderSuccess == null) {
            sb.append("null");
        } else {
            // Appends the nested struct's own toString.
            sb.append(this.callOrderSuccess);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field in this struct is required: every FieldMetaData uses the DEFAULT requirement.
     * Only the nested struct is checked.
     */
    public void validate() throws TException {
        if (this.callOrderSuccess != null) {
            this.callOrderSuccess.validate();
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding of this instance in place of its Java
     * fields. Thrift errors are wrapped in IOException, since writeObject may only throw that.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            // Presence bits are zeroed before reading so that only int fields found in the stream
            // count as set. After a round trip all five int fields come back set, because the
            // standard write path that TCompactProtocol uses always emits them.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }
}
