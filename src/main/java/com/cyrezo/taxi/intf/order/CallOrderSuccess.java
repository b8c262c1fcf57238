/*
 * Holds a record of eight optional string fields and converts it to and from Thrift protocols. A
 * field counts as set only when it is non-null, so there are no separate set flags. read and write
 * pick a codec from the static schemes map using the protocol's scheme class. The standard codec
 * tags each value with its numeric id and type and skips ids it does not know. The tuple codec
 * writes an 8-bit presence mask and then the present values in a fixed order. equals, hashCode,
 * compareTo and toString all walk the fields in id order 1 to 8, and Java serialization goes
 * through the compact protocol.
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

public class CallOrderSuccess implements Serializable, Cloneable, Comparable<CallOrderSuccess>, TBase<CallOrderSuccess, CallOrderSuccess._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard codec.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CallOrderSuccess");

  /**
   * Wire descriptors, one per field: name, type STRING and numeric id. The standard codec writes
   * the id and type before each value, and the reader matches these ids in its switch, so they
   * must stay equal to the ids in _Fields. Changing one breaks exchange with peers that use the
   * old id.
   */
  private static final TField DRIVER_CURR_LON_FIELD_DESC = new TField("DriverCurrLon", TType.STRING, (short)1);
  private static final TField DRIVER_CURR_LAT_FIELD_DESC = new TField("DriverCurrLat", TType.STRING, (short)2);
  private static final TField CALL_NUM_FIELD_DESC = new TField("CallNum", TType.STRING, (short)3);
  private static final TField DRIVER_CREDS_FIELD_DESC = new TField("DriverCreds", TType.STRING, (short)4);
  private static final TField EQUIPMENT_PHONE_FIELD_DESC = new TField("EquipmentPhone", TType.STRING, (short)5);
  private static final TField DRIVER_DISTANCE_FIELD_DESC = new TField("DriverDistance", TType.STRING, (short)6);
  private static final TField DRIVER_ARR_TIME_FIELD_DESC = new TField("DriverArrTime", TType.STRING, (short)7);
  private static final TField CAR_PLATE_NO_FIELD_DESC = new TField("CarPlateNo", TType.STRING, (short)8);

  /**
   * Maps a scheme class to the factory for its codec; read and write index this map with the
   * protocol's getScheme() result.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory builds a new codec object on every getScheme() call, so codecs hold no state
    // between calls.
    schemes.put(StandardScheme.class, new CallOrderSuccessStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CallOrderSuccessTupleSchemeFactory());
  }

  /**
   * Backing values. Null means unset, and every isSet, equals, hashCode, compareTo and write check
   * tests for null, so assigning null directly unsets a field.
   */
  private String DriverCurrLon;
  private String DriverCurrLat;
  private String CallNum;
  private String DriverCreds;
  private String EquipmentPhone;
  private String DriverDistance;
  private String DriverArrTime;
  private String CarPlateNo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ids 1 to 8 follow declaration order and must match the *_FIELD_DESC ids and the case labels
     * in findByThriftId and the standard reader.
     */
    DRIVER_CURR_LON((short)1, "DriverCurrLon"),
    DRIVER_CURR_LAT((short)2, "DriverCurrLat"),
    CALL_NUM((short)3, "CallNum"),
    DRIVER_CREDS((short)4, "DriverCreds"),
    EQUIPMENT_PHONE((short)5, "EquipmentPhone"),
    DRIVER_DISTANCE((short)6, "DriverDistance"),
    DRIVER_ARR_TIME((short)7, "DriverArrTime"),
    CAR_PLATE_NO((short)8, "CarPlateNo");

    /**
     * Name lookup table, filled once when the enum class initialises. Keys are the exact wire
     * names, such as "CallNum", so lookups are case-sensitive.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id outside 1 to 8 falls to default and returns null. For example, 9 gives null, and
      // the standard reader skips such a field.
      switch(fieldId) {
        case 1: // DRIVER_CURR_LON
          return DRIVER_CURR_LON;
        case 2: // DRIVER_CURR_LAT
          return DRIVER_CURR_LAT;
        case 3: // CALL_NUM
          return CALL_NUM;
        case 4: // DRIVER_CREDS
          return DRIVER_CREDS;
        case 5: // EQUIPMENT_PHONE
          return EQUIPMENT_PHONE;
        case 6: // DRIVER_DISTANCE
          return DRIVER_DISTANCE;
        case 7: // DRIVER_ARR_TIME
          return DRIVER_ARR_TIME;
        case 8: // CAR_PLATE_NO
          return CAR_PLATE_NO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId so that an unknown id fails fast. For example, 0 throws
      // IllegalArgumentException("Field 0 doesn't exist!").
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Numeric wire id and wire name of this constant, fixed at construction.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Per-field metadata, keyed by _Fields and made read-only after filling. Every entry is
   * TFieldRequirementType.DEFAULT with type STRING, which is why validate has nothing to check.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DRIVER_CURR_LON, new FieldMetaData("DriverCurrLon", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DRIVER_CURR_LAT, new FieldMetaData("DriverCurrLat", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CALL_NUM, new FieldMetaData("CallNum", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DRIVER_CREDS, new FieldMetaData("DriverCreds", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EQUIPMENT_PHONE, new FieldMetaData("EquipmentPhone", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DRIVER_DISTANCE, new FieldMetaData("DriverDistance", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DRIVER_ARR_TIME, new FieldMetaData("DriverArrTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CAR_PLATE_NO, new FieldMetaData("CarPlateNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in FieldMetaData's global table, so code holding only the
    // class object can look up its field descriptions.
    FieldMetaData.addStructMetaDataMap(CallOrderSuccess.class, metaDataMap);
  }

  /**
   * Leaves all eight fields null, which means unset.
   */
  public CallOrderSuccess() {
  }

  /**
   * Positional constructor in id order. Passing null for an argument leaves that field unset.
   */
  public CallOrderSuccess(
    String DriverCurrLon,
    String DriverCurrLat,
    String CallNum,
    String DriverCreds,
    String EquipmentPhone,
    String DriverDistance,
    String DriverArrTime,
    String CarPlateNo)
  {
    // Runs the no-arg constructor first, which assigns nothing, so every field ends up with
    // exactly the value passed in.
    this();
    this.DriverCurrLon = DriverCurrLon;
    this.DriverCurrLat = DriverCurrLat;
    this.CallNum = CallNum;
    this.DriverCreds = DriverCreds;
    this.EquipmentPhone = EquipmentPhone;
    this.DriverDistance = DriverDistance;
    this.DriverArrTime = DriverArrTime;
    this.CarPlateNo = CarPlateNo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CallOrderSuccess(CallOrderSuccess other) {
    // Copies only the fields set on other; the rest stay null. Sharing the String references is
    // enough for a full copy because String is immutable. A null other throws NullPointerException
    // on the first isSet call.
    if (other.isSetDriverCurrLon()) {
      this.DriverCurrLon = other.DriverCurrLon;
    }
    if (other.isSetDriverCurrLat()) {
      this.DriverCurrLat = other.DriverCurrLat;
    }
    if (other.isSetCallNum()) {
      this.CallNum = other.CallNum;
    }
    if (other.isSetDriverCreds()) {
      this.DriverCreds = other.DriverCreds;
    }
    if (other.isSetEquipmentPhone()) {
      this.EquipmentPhone = other.EquipmentPhone;
    }
    if (other.isSetDriverDistance()) {
      this.DriverDistance = other.DriverDistance;
    }
    if (other.isSetDriverArrTime()) {
      this.DriverArrTime = other.DriverArrTime;
    }
    if (other.isSetCarPlateNo()) {
      this.CarPlateNo = other.CarPlateNo;
    }
  }

  /**
   * Returns an independent copy through the copy constructor; later setter calls on either object
   * do not affect the other.
   */
  public CallOrderSuccess deepCopy() {
    return new CallOrderSuccess(this);
  }

  @Override
  public void clear() {
    // Resets every field to null, so afterwards isSet returns false for all eight and the standard
    // codec writes only the stop marker.
    this.DriverCurrLon = null;
    this.DriverCurrLat = null;
    this.CallNum = null;
    this.DriverCreds = null;
    this.EquipmentPhone = null;
    this.DriverDistance = null;
    this.DriverArrTime = null;
    this.CarPlateNo = null;
  }

  public String getDriverCurrLon() {
    return this.DriverCurrLon;
  }

  /**
   * Accepts null, which has the same effect as unsetDriverCurrLon.
   */
  public void setDriverCurrLon(String DriverCurrLon) {
    this.DriverCurrLon = DriverCurrLon;
  }

  public void unsetDriverCurrLon() {
    this.DriverCurrLon = null;
  }

  /** Returns true if field DriverCurrLon is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverCurrLon() {
    // Set means non-null. No separate flag exists, so this cannot drift out of step with the
    // value.
    return this.DriverCurrLon != null;
  }

  /**
   * Passing true does nothing, because a value alone marks the field as set; only false clears it.
   * The readers assign the value first and then call this with true, which leaves the value in
   * place.
   */
  public void setDriverCurrLonIsSet(boolean value) {
    if (!value) {
      this.DriverCurrLon = null;
    }
  }

  public String getDriverCurrLat() {
    return this.DriverCurrLat;
  }

  /**
   * Like every setter here, storing null unsets the field.
   */
  public void setDriverCurrLat(String DriverCurrLat) {
    this.DriverCurrLat = DriverCurrLat;
  }

  public void unsetDriverCurrLat() {
    this.DriverCurrLat = null;
  }

  /** Returns true if field DriverCurrLat is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverCurrLat() {
    return this.DriverCurrLat != null;
  }

  /**
   * Same rule as for DriverCurrLon: true is a no-op and false nulls the field.
   */
  public void setDriverCurrLatIsSet(boolean value) {
    if (!value) {
      this.DriverCurrLat = null;
    }
  }

  public String getCallNum() {
    return this.CallNum;
  }

  public void setCallNum(String CallNum) {
    this.CallNum = CallNum;
  }

  public void unsetCallNum() {
    this.CallNum = null;
  }

  /** Returns true if field CallNum is set (has been assigned a value) and false otherwise */
  public boolean isSetCallNum() {
    return this.CallNum != null;
  }

  /**
   * Same rule: true is a no-op and false nulls the field.
   */
  public void setCallNumIsSet(boolean value) {
    if (!value) {
      this.CallNum = null;
    }
  }

  public String getDriverCreds() {
    return this.DriverCreds;
  }

  public void setDriverCreds(String DriverCreds) {
    this.DriverCreds = DriverCreds;
  }

  public void unsetDriverCreds() {
    this.DriverCreds = null;
  }

  /** Returns true if field DriverCreds is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverCreds() {
    return this.DriverCreds != null;
  }

  /**
   * Same rule: true is a no-op and false nulls the field.
   */
  public void setDriverCredsIsSet(boolean value) {
    if (!value) {
      this.DriverCreds = null;
    }
  }

  public String getEquipmentPhone() {
    return this.EquipmentPhone;
  }

  public void setEquipmentPhone(String EquipmentPhone) {
    this.EquipmentPhone = EquipmentPhone;
  }

  public void unsetEquipmentPhone() {
    this.EquipmentPhone = null;
  }

  /** Returns true if field EquipmentPhone is set (has been assigned a value) and false otherwise */
  public boolean isSetEquipmentPhone() {
    return this.EquipmentPhone != null;
  }

  /**
   * Same rule: true is a no-op and false nulls the field.
   */
  public void setEquipmentPhoneIsSet(boolean value) {
    if (!value) {
      this.EquipmentPhone = null;
    }
  }

  public String getDriverDistance() {
    return this.DriverDistance;
  }

  public void setDriverDistance(String DriverDistance) {
    this.DriverDistance = DriverDistance;
  }

  public void unsetDriverDistance() {
    this.DriverDistance = null;
  }

  /** Returns true if field DriverDistance is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverDistance() {
    return this.DriverDistance != null;
  }

  /**
   * Same rule: true is a no-op and false nulls the field.
   */
  public void setDriverDistanceIsSet(boolean value) {
    if (!value) {
      this.DriverDistance = null;
    }
  }

  public String getDriverArrTime() {
    return this.DriverArrTime;
  }

  public void setDriverArrTime(String DriverArrTime) {
    this.DriverArrTime = DriverArrTime;
  }

  public void unsetDriverArrTime() {
    this.DriverArrTime = null;
  }

  /** Returns true if field DriverArrTime is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverArrTime() {
    return this.DriverArrTime != null;
  }

  /**
   * Same rule: true is a no-op and false nulls the field.
   */
  public void setDriverArrTimeIsSet(boolean value) {
    if (!value) {
      this.DriverArrTime = null;
    }
  }

  public String getCarPlateNo() {
    return this.CarPlateNo;
  }

  public void setCarPlateNo(String CarPlateNo) {
    this.CarPlateNo = CarPlateNo;
  }

  public void unsetCarPlateNo() {
    this.CarPlateNo = null;
  }

  /** Returns true if field CarPlateNo is set (has been assigned a value) and false otherwise */
  public boolean isSetCarPlateNo() {
    return this.CarPlateNo != null;
  }

  /**
   * Same rule: true is a no-op and false nulls the field.
   */
  public void setCarPlateNoIsSet(boolean value) {
    if (!value) {
      this.CarPlateNo = null;
    }
  }

  /**
   * Generic setter used by code that works through _Fields. A null value unsets the field. A
   * non-String value throws ClassCastException at the cast, before anything is stored. A null
   * field throws NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DRIVER_CURR_LON:
      if (value == null) {
        unsetDriverCurrLon();
      } else {
        setDriverCurrLon((String)value);
      }
      break;

    case DRIVER_CURR_LAT:
      if (value == null) {
        unsetDriverCurrLat();
      } else {
        setDriverCurrLat((String)value);
      }
      break;

    case CALL_NUM:
      if (value == null) {
        unsetCallNum();
      } else {
        setCallNum((String)value);
      }
      break;

    case DRIVER_CREDS:
      if (value == null) {
        unsetDriverCreds();
      } else {
        setDriverCreds((String)value);
      }
      break;

    case EQUIPMENT_PHONE:
      if (value == null) {
        unsetEquipmentPhone();
      } else {
        setEquipmentPhone((String)value);
      }
      break;

    case DRIVER_DISTANCE:
      if (value == null) {
        unsetDriverDistance();
      } else {
        setDriverDistance((String)value);
      }
      break;

    case DRIVER_ARR_TIME:
      if (value == null) {
        unsetDriverArrTime();
      } else {
        setDriverArrTime((String)value);
      }
      break;

    case CAR_PLATE_NO:
      if (value == null) {
        unsetCarPlateNo();
      } else {
        setCarPlateNo((String)value);
      }
      break;

    }
  }

  /**
   * Generic getter. An unset field returns null, so a caller cannot tell unset from null without
   * calling isSet.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DRIVER_CURR_LON:
      return getDriverCurrLon();

    case DRIVER_CURR_LAT:
      return getDriverCurrLat();

    case CALL_NUM:
      return getCallNum();

    case DRIVER_CREDS:
      return getDriverCreds();

    case EQUIPMENT_PHONE:
      return getEquipmentPhone();

    case DRIVER_DISTANCE:
      return getDriverDistance();

    case DRIVER_ARR_TIME:
      return getDriverArrTime();

    case CAR_PLATE_NO:
      return getCarPlateNo();

    }
    // Reached only if a constant is added to _Fields without a case here; every current constant
    // returns above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException rather than left to fail in the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DRIVER_CURR_LON:
      return isSetDriverCurrLon();
    case DRIVER_CURR_LAT:
      return isSetDriverCurrLat();
    case CALL_NUM:
      return isSetCallNum();
    case DRIVER_CREDS:
      return isSetDriverCreds();
    case EQUIPMENT_PHONE:
      return isSetEquipmentPhone();
    case DRIVER_DISTANCE:
      return isSetDriverDistance();
    case DRIVER_ARR_TIME:
      return isSetDriverArrTime();
    case CAR_PLATE_NO:
      return isSetCarPlateNo();
    }
    // Reached only if _Fields gains a constant with no case above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only a CallOrderSuccess or a subclass of it can be equal. Anything else, including null,
    // gives false.
    if (that == null)
      return false;
    if (that instanceof CallOrderSuccess)
      return this.equals((CallOrderSuccess)that);
    return false;
  }

  public boolean equals(CallOrderSuccess that) {
    if (that == null)
      return false;

    // For each field, both sides must be unset, or both set with equal strings. One set and one
    // unset is unequal. The leading "true &&" does not change the result.
    boolean this_present_DriverCurrLon = true && this.isSetDriverCurrLon();
    boolean that_present_DriverCurrLon = true && that.isSetDriverCurrLon();
    if (this_present_DriverCurrLon || that_present_DriverCurrLon) {
      if (!(this_present_DriverCurrLon && that_present_DriverCurrLon))
        return false;
      if (!this.DriverCurrLon.equals(that.DriverCurrLon))
        return false;
    }

    boolean this_present_DriverCurrLat = true && this.isSetDriverCurrLat();
    boolean that_present_DriverCurrLat = true && that.isSetDriverCurrLat();
    if (this_present_DriverCurrLat || that_present_DriverCurrLat) {
      if (!(this_present_DriverCurrLat && that_present_DriverCurrLat))
        return false;
      if (!this.DriverCurrLat.equals(that.DriverCurrLat))
        return false;
    }

    boolean this_present_CallNum = true && this.isSetCallNum();
    boolean that_present_CallNum = true && that.isSetCallNum();
    if (this_present_CallNum || that_present_CallNum) {
      if (!(this_present_CallNum && that_present_CallNum))
        return false;
      if (!this.CallNum.equals(that.CallNum))
        return false;
    }

    boolean this_present_DriverCreds = true && this.isSetDriverCreds();
    boolean that_present_DriverCreds = true && that.isSetDriverCreds();
    if (this_present_DriverCreds || that_present_DriverCreds) {
      if (!(this_present_DriverCreds && that_present_DriverCreds))
        return false;
      if (!this.DriverCreds.equals(that.DriverCreds))
        return false;
    }

    boolean this_present_EquipmentPhone = true && this.isSetEquipmentPhone();
    boolean that_present_EquipmentPhone = true && that.isSetEquipmentPhone();
    if (this_present_EquipmentPhone || that_present_EquipmentPhone) {
      if (!(this_present_EquipmentPhone && that_present_EquipmentPhone))
        return false;
      if (!this.EquipmentPhone.equals(that.EquipmentPhone))
        return false;
    }

    boolean this_present_DriverDistance = true && this.isSetDriverDistance();
    boolean that_present_DriverDistance = true && that.isSetDriverDistance();
    if (this_present_DriverDistance || that_present_DriverDistance) {
      if (!(this_present_DriverDistance && that_present_DriverDistance))
        return false;
      if (!this.DriverDistance.equals(that.DriverDistance))
        return false;
    }

    boolean this_present_DriverArrTime = true && this.isSetDriverArrTime();
    boolean that_present_DriverArrTime = true && that.isSetDriverArrTime();
    if (this_present_DriverArrTime || that_present_DriverArrTime) {
      if (!(this_present_DriverArrTime && that_present_DriverArrTime))
        return false;
      if (!this.DriverArrTime.equals(that.DriverArrTime))
        return false;
    }

    boolean this_present_CarPlateNo = true && this.isSetCarPlateNo();
    boolean that_present_CarPlateNo = true && that.isSetCarPlateNo();
    if (this_present_CarPlateNo || that_present_CarPlateNo) {
      if (!(this_present_CarPlateNo && that_present_CarPlateNo))
        return false;
      if (!this.CarPlateNo.equals(that.CarPlateNo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list with a presence flag for each field, followed by the value when present, and
    // hashes that list. With all fields unset it holds eight false entries. Equal objects, as
    // defined by equals, always build identical lists, which keeps hashCode consistent with
    // equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_DriverCurrLon = true && (isSetDriverCurrLon());
    list.add(present_DriverCurrLon);
    if (present_DriverCurrLon)
      list.add(DriverCurrLon);

    boolean present_DriverCurrLat = true && (isSetDriverCurrLat());
    list.add(present_DriverCurrLat);
    if (present_DriverCurrLat)
      list.add(DriverCurrLat);

    boolean present_CallNum = true && (isSetCallNum());
    list.add(present_CallNum);
    if (present_CallNum)
      list.add(CallNum);

    boolean present_DriverCreds = true && (isSetDriverCreds());
    list.add(present_DriverCreds);
    if (present_DriverCreds)
      list.add(DriverCreds);

    boolean present_EquipmentPhone = true && (isSetEquipmentPhone());
    list.add(present_EquipmentPhone);
    if (present_EquipmentPhone)
      list.add(EquipmentPhone);

    boolean present_DriverDistance = true && (isSetDriverDistance());
    list.add(present_DriverDistance);
    if (present_DriverDistance)
      list.add(DriverDistance);

    boolean present_DriverArrTime = true && (isSetDriverArrTime());
    list.add(present_DriverArrTime);
    if (present_DriverArrTime)
      list.add(DriverArrTime);

    boolean present_CarPlateNo = true && (isSetCarPlateNo());
    list.add(present_CarPlateNo);
    if (present_CarPlateNo)
      list.add(CarPlateNo);

    return list.hashCode();
  }

  @Override
  public int compareTo(CallOrderSuccess other) {
    // Objects of different runtime classes, for example a subclass against this class, are ordered
    // by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, unset sorts before set, because false compares below true. For
    // example, if this has DriverCurrLon unset and other has it set, the result is negative. When
    // both are set, the strings are compared, and the first nonzero result decides.
    lastComparison = Boolean.valueOf(isSetDriverCurrLon()).compareTo(other.isSetDriverCurrLon());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverCurrLon()) {
      lastComparison = TBaseHelper.compareTo(this.DriverCurrLon, other.DriverCurrLon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDriverCurrLat()).compareTo(other.isSetDriverCurrLat());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverCurrLat()) {
      lastComparison = TBaseHelper.compareTo(this.DriverCurrLat, other.DriverCurrLat);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCallNum()).compareTo(other.isSetCallNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCallNum()) {
      lastComparison = TBaseHelper.compareTo(this.CallNum, other.CallNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDriverCreds()).compareTo(other.isSetDriverCreds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverCreds()) {
      lastComparison = TBaseHelper.compareTo(this.DriverCreds, other.DriverCreds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEquipmentPhone()).compareTo(other.isSetEquipmentPhone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEquipmentPhone()) {
      lastComparison = TBaseHelper.compareTo(this.EquipmentPhone, other.EquipmentPhone);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDriverDistance()).compareTo(other.isSetDriverDistance());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverDistance()) {
      lastComparison = TBaseHelper.compareTo(this.DriverDistance, other.DriverDistance);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDriverArrTime()).compareTo(other.isSetDriverArrTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverArrTime()) {
      lastComparison = TBaseHelper.compareTo(this.DriverArrTime, other.DriverArrTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCarPlateNo()).compareTo(other.isSetCarPlateNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarPlateNo()) {
      lastComparison = TBaseHelper.compareTo(this.CarPlateNo, other.CarPlateNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in presence and value, which agrees with equals.
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 8, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this object from the protocol. Fields absent from the input keep their current values,
   * so reading into a reused object does not clear it first; call clear beforehand when a fresh
   * result is needed.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Writes with the codec matching the protocol's scheme class; the object itself is not changed.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists every field in id order as name:value. Unset fields print as the text null, and values
    // are appended as they are, without quotes.
    StringBuilder sb = new StringBuilder("CallOrderSuccess(");

    sb.append("DriverCurrLon:");
    if (this.DriverCurrLon == null) {
      sb.append("null");
    } else {
      sb.append(this.DriverCurrLon);
    }
    sb.append(", ");
    sb.append("DriverCurrLat:");
    if (this.DriverCurrLat == null) {
      sb.append("null");
    } else {
      sb.append(this.DriverCurrLat);
    }
    sb.append(", ");
    sb.append("CallNum:");
    if (this.CallNum == null) {
      sb.append("null");
    } else {
      sb.append(this.CallNum);
    }
    sb.append(", ");
    sb.append("DriverCreds:");
    if (this.DriverCreds == null) {
      sb.append("null");
    } else {
      sb.append(this.DriverCreds);
    }
    sb.append(", ");
    sb.append("EquipmentPhone:");
    if (this.EquipmentPhone == null) {
      sb.append("null");
    } else {
      sb.append(this.EquipmentPhone);
    }
    sb.append(", ");
    sb.append("DriverDistance:");
    if (this.DriverDistance == null) {
      sb.append("null");
    } else {
      sb.append(this.DriverDistance);
    }
    sb.append(", ");
    sb.append("DriverArrTime:");
    if (this.DriverArrTime == null) {
      sb.append("null");
    } else {
      sb.append(this.DriverArrTime);
    }
    sb.append(", ");
    sb.append("CarPlateNo:");
    if (this.CarPlateNo == null) {
      sb.append("null");
    } else {
      sb.append(this.CarPlateNo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field has DEFAULT requirement, so nothing is checked. The standard codec calls this
   * after each read and before each write, so a required field added here would be enforced on
   * both paths.
   */
  public void validate() throws TException {
    // no required fields to check
  }

  /**
   * Java serialization writes the Thrift compact encoding of the fields instead of the default
   * object layout. A TException is wrapped in an IOException to fit the signature.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Rebuilds the fields from the compact encoding that writeObject wrote. A TException is wrapped
   * in an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Factory registered under StandardScheme in the schemes map.
   */
  private static class CallOrderSuccessStandardSchemeFactory implements SchemeFactory {
    public CallOrderSuccessStandardScheme getScheme() {
      return new CallOrderSuccessStandardScheme();
    }
  }

  /**
   * Tagged codec: each value travels with its field id and type, so fields can come in any order
   * and unknown ones can be skipped.
   */
  private static class CallOrderSuccessStandardScheme extends StandardScheme<CallOrderSuccess> {

    public void read(TProtocol iprot, CallOrderSuccess struct) throws TException {
      TField schemeField;
      // Reads field headers until a STOP type arrives. Each field seen is handled by id and then
      // closed with readFieldEnd.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DRIVER_CURR_LON
            // The type must also match. A field with id 1 but a non-string type is skipped, and
            // DriverCurrLon keeps its previous value.
            if (schemeField.type == TType.STRING) {
              struct.DriverCurrLon = iprot.readString();
              // Does nothing, because the value alone marks the field as set.
              struct.setDriverCurrLonIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DRIVER_CURR_LAT
            if (schemeField.type == TType.STRING) {
              struct.DriverCurrLat = iprot.readString();
              struct.setDriverCurrLatIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CALL_NUM
            if (schemeField.type == TType.STRING) {
              struct.CallNum = iprot.readString();
              struct.setCallNumIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DRIVER_CREDS
            if (schemeField.type == TType.STRING) {
              struct.DriverCreds = iprot.readString();
              struct.setDriverCredsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // EQUIPMENT_PHONE
            if (schemeField.type == TType.STRING) {
              struct.EquipmentPhone = iprot.readString();
              struct.setEquipmentPhoneIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DRIVER_DISTANCE
            if (schemeField.type == TType.STRING) {
              struct.DriverDistance = iprot.readString();
              struct.setDriverDistanceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DRIVER_ARR_TIME
            if (schemeField.type == TType.STRING) {
              struct.DriverArrTime = iprot.readString();
              struct.setDriverArrTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CAR_PLATE_NO
            if (schemeField.type == TType.STRING) {
              struct.CarPlateNo = iprot.readString();
              struct.setCarPlateNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not define are skipped, so input carrying extra fields still
          // decodes into the known ones.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Checks the decoded struct; it currently always passes.
      struct.validate();
    }

    public void write(TProtocol oprot, CallOrderSuccess struct) throws TException {
      // Runs before any bytes are written, so a failed check would leave the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out of the output completely, and the reader then leaves the
      // matching fields as they were.
      if (struct.DriverCurrLon != null) {
        oprot.writeFieldBegin(DRIVER_CURR_LON_FIELD_DESC);
        oprot.writeString(struct.DriverCurrLon);
        oprot.writeFieldEnd();
      }
      if (struct.DriverCurrLat != null) {
        oprot.writeFieldBegin(DRIVER_CURR_LAT_FIELD_DESC);
        oprot.writeString(struct.DriverCurrLat);
        oprot.writeFieldEnd();
      }
      if (struct.CallNum != null) {
        oprot.writeFieldBegin(CALL_NUM_FIELD_DESC);
        oprot.writeString(struct.CallNum);
        oprot.writeFieldEnd();
      }
      if (struct.DriverCreds != null) {
        oprot.writeFieldBegin(DRIVER_CREDS_FIELD_DESC);
        oprot.writeString(struct.DriverCreds);
        oprot.writeFieldEnd();
      }
      if (struct.EquipmentPhone != null) {
        oprot.writeFieldBegin(EQUIPMENT_PHONE_FIELD_DESC);
        oprot.writeString(struct.EquipmentPhone);
        oprot.writeFieldEnd();
      }
      if (struct.DriverDistance != null) {
        oprot.writeFieldBegin(DRIVER_DISTANCE_FIELD_DESC);
        oprot.writeString(struct.DriverDistance);
        oprot.writeFieldEnd();
      }
      if (struct.DriverArrTime != null) {
        oprot.writeFieldBegin(DRIVER_ARR_TIME_FIELD_DESC);
        oprot.writeString(struct.DriverArrTime);
        oprot.writeFieldEnd();
      }
      if (struct.CarPlateNo != null) {
        oprot.writeFieldBegin(CAR_PLATE_NO_FIELD_DESC);
        oprot.writeString(struct.CarPlateNo);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct; the reader's loop exits only when it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory registered under TupleScheme in the schemes map.
   */
  private static class CallOrderSuccessTupleSchemeFactory implements SchemeFactory {
    public CallOrderSuccessTupleScheme getScheme() {
      return new CallOrderSuccessTupleScheme();
    }
  }

  /**
   * Compact positional codec with no field ids or types on the wire. Writer and reader must agree
   * on the field count and order, so adding or reordering fields breaks compatibility with
   * existing data.
   */
  private static class CallOrderSuccessTupleScheme extends TupleScheme<CallOrderSuccess> {

    @Override
    public void write(TProtocol prot, CallOrderSuccess struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol class throws ClassCastException
      // here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, with only CallNum and CarPlateNo set, bits 2
      // and 7 are on and two strings follow.
      BitSet optionals = new BitSet();
      if (struct.isSetDriverCurrLon()) {
        optionals.set(0);
      }
      if (struct.isSetDriverCurrLat()) {
        optionals.set(1);
      }
      if (struct.isSetCallNum()) {
        optionals.set(2);
      }
      if (struct.isSetDriverCreds()) {
        optionals.set(3);
      }
      if (struct.isSetEquipmentPhone()) {
        optionals.set(4);
      }
      if (struct.isSetDriverDistance()) {
        optionals.set(5);
      }
      if (struct.isSetDriverArrTime()) {
        optionals.set(6);
      }
      if (struct.isSetCarPlateNo()) {
        optionals.set(7);
      }
      // Exactly 8 bits, one per field, which must equal the width readBitSet expects on the
      // reading side.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as the bits, and only for set bits. The reader uses that
      // order to pair each string with its field.
      if (struct.isSetDriverCurrLon()) {
        oprot.writeString(struct.DriverCurrLon);
      }
      if (struct.isSetDriverCurrLat()) {
        oprot.writeString(struct.DriverCurrLat);
      }
      if (struct.isSetCallNum()) {
        oprot.writeString(struct.CallNum);
      }
      if (struct.isSetDriverCreds()) {
        oprot.writeString(struct.DriverCreds);
      }
      if (struct.isSetEquipmentPhone()) {
        oprot.writeString(struct.EquipmentPhone);
      }
      if (struct.isSetDriverDistance()) {
        oprot.writeString(struct.DriverDistance);
      }
      if (struct.isSetDriverArrTime()) {
        oprot.writeString(struct.DriverArrTime);
      }
      if (struct.isSetCarPlateNo()) {
        oprot.writeString(struct.CarPlateNo);
      }
    }

    @Override
    public void read(TProtocol prot, CallOrderSuccess struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 8-bit presence mask, then one string for each bit that is on, in id order.
      BitSet incoming = iprot.readBitSet(8);
      // A clear bit leaves the field unchanged, so it keeps any value it held before the read.
      if (incoming.get(0)) {
        struct.DriverCurrLon = iprot.readString();
        struct.setDriverCurrLonIsSet(true);
      }
      if (incoming.get(1)) {
        struct.DriverCurrLat = iprot.readString();
        struct.setDriverCurrLatIsSet(true);
      }
      if (incoming.get(2)) {
        struct.CallNum = iprot.readString();
        struct.setCallNumIsSet(true);
      }
      if (incoming.get(3)) {
        struct.DriverCreds = iprot.readString();
        struct.setDriverCredsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.EquipmentPhone = iprot.readString();
        struct.setEquipmentPhoneIsSet(true);
      }
      if (incoming.get(5)) {
        struct.DriverDistance = iprot.readString();
        struct.setDriverDistanceIsSet(true);
      }
      if (incoming.get(6)) {
        struct.DriverArrTime = iprot.readString();
        struct.setDriverArrTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.CarPlateNo = iprot.readString();
        struct.setCarPlateNoIsSet(true);
      }
    }
  }

}
