/*
 * Holds a home address record (two integer ids, an address string and two double coordinates) and
 * moves it to and from Thrift protocols. Presence of the four primitive fields is tracked in one
 * bit byte, while the string counts as present whenever it is non-null. read and write look up a
 * scheme by the protocol's scheme class: the standard scheme writes tagged fields, and the tuple
 * scheme writes a 5-bit presence mask followed by only the set values. Java serialization is
 * routed through the same path using the compact protocol, and the nested _Fields enum maps Thrift
 * ids and names to fields for the generic accessors.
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

public class HomeAddr implements Serializable, Cloneable, Comparable<HomeAddr>, TBase<HomeAddr, HomeAddr._Fields> {
  /**
   * Bit positions in __isset_bitfield: id uses 0, PId uses 1, Lon uses 2 and Lat uses 3. These are
   * separate from the bit order of the tuple scheme's mask, which follows field-id order.
   */
  private static final int __HOMEADDRID_ISSET_ID = 0;
  private static final int __HOMEADDRLAT_ISSET_ID = 3;
  private static final int __HOMEADDRLON_ISSET_ID = 2;
  private static final int __HOMEADDRPID_ISSET_ID = 1;
  /**
   * Struct and field descriptors written by the standard scheme; the short in each is the Thrift
   * field id that the readers switch on.
   */
  private static final TStruct STRUCT_DESC = new TStruct("HomeAddr");
  private static final TField HOME_ADDR_ID_FIELD_DESC = new TField("homeAddrId", TType.I32, (short)1);
  private static final TField HOME_ADDR_PID_FIELD_DESC = new TField("homeAddrPId", TType.I32, (short)2);
  private static final TField HOME_ADDRESS_FIELD_DESC = new TField("homeAddress", TType.STRING, (short)3);
  private static final TField HOME_ADDR_LON_FIELD_DESC = new TField("homeAddrLon", TType.DOUBLE, (short)4);
  private static final TField HOME_ADDR_LAT_FIELD_DESC = new TField("homeAddrLat", TType.DOUBLE, (short)5);
  /**
   * Keyed by scheme class and filled in the static block with one standard and one tuple factory;
   * read and write fail with a NullPointerException for a protocol whose scheme class is not a
   * key.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Unmodifiable per-field metadata, also registered globally for HomeAddr in the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Only the low four bits are used, one per primitive field; the string field has no bit.
   */
  private byte __isset_bitfield;
  private int homeAddrId;
  private int homeAddrPId;
  private String homeAddress;
  private double homeAddrLon;
  private double homeAddrLat;

  public HomeAddr()
  {
    this.__isset_bitfield = 0;
  }

  /**
   * Marks every primitive field as set; the address is stored as given, so passing null leaves it
   * unset.
   */
  public HomeAddr(int homeAddrId, int homeAddrPId, String homeAddress, double homeAddrLon, double homeAddrLat)
{
    this();
    this.homeAddrId = homeAddrId;
    setHomeAddrIdIsSet(true);
    this.homeAddrPId = homeAddrPId;
    setHomeAddrPIdIsSet(true);
    this.homeAddress = homeAddress;
    this.homeAddrLon = homeAddrLon;
    setHomeAddrLonIsSet(true);
    this.homeAddrLat = homeAddrLat;
    setHomeAddrLatIsSet(true);
  }

  /**
   * Copies the presence bits and every value; the String reference is shared, which is harmless
   * because String is immutable.
   */
  public HomeAddr(HomeAddr other)
  {
    this.__isset_bitfield = other.__isset_bitfield;
    this.homeAddrId = other.homeAddrId;
    this.homeAddrPId = other.homeAddrPId;
    if (other.isSetHomeAddress()) {
      this.homeAddress = other.homeAddress;
    }
    this.homeAddrLon = other.homeAddrLon;
    this.homeAddrLat = other.homeAddrLat;
  }

  /**
   * Java deserialization does not run a constructor, so the bitfield is cleared here before the
   * compact-protocol read sets bits only for the fields it actually finds.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Serializes through Thrift's compact protocol instead of default field serialization, so the
   * Java stream carries the same bytes a Thrift peer would produce; readObject must stay
   * symmetrical with it.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  public HomeAddr deepCopy() {
    return new HomeAddr(this);
  }

  /**
   * Returns the object to the state of the no-argument constructor: every presence bit cleared,
   * numbers zeroed and the address set to null.
   */
  public void clear()
  {
    setHomeAddrIdIsSet(false);
    this.homeAddrId = 0;
    setHomeAddrPIdIsSet(false);
    this.homeAddrPId = 0;
    this.homeAddress = null;
    setHomeAddrLonIsSet(false);
    this.homeAddrLon = 0.0D;
    setHomeAddrLatIsSet(false);
    this.homeAddrLat = 0.0D;
  }

  public int getHomeAddrId()
  {
    return this.homeAddrId;
  }

  public void setHomeAddrId(int homeAddrId) {
    this.homeAddrId = homeAddrId;
    setHomeAddrIdIsSet(true);
  }

  /**
   * Clears only the presence bit; the stored value stays and is still returned by the getter and
   * written by the standard scheme.
   */
  public void unsetHomeAddrId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __HOMEADDRID_ISSET_ID);
  }

  public boolean isSetHomeAddrId()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, __HOMEADDRID_ISSET_ID);
  }

  /**
   * Uses EncodingUtils to set or clear a single bit, so the other fields' bits are kept.
   */
  public void setHomeAddrIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __HOMEADDRID_ISSET_ID, value);
  }

  public int getHomeAddrPId() {
    return this.homeAddrPId;
  }

  public void setHomeAddrPId(int homeAddrPId) {
    this.homeAddrPId = homeAddrPId;
    setHomeAddrPIdIsSet(true);
  }

  public void unsetHomeAddrPId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __HOMEADDRPID_ISSET_ID);
  }

  public boolean isSetHomeAddrPId() {
    return EncodingUtils.testBit(this.__isset_bitfield, __HOMEADDRPID_ISSET_ID);
  }

  public void setHomeAddrPIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __HOMEADDRPID_ISSET_ID, value);
  }

  public String getHomeAddress() {
    return this.homeAddress;
  }

  public void setHomeAddress(String homeAddress) {
    this.homeAddress = homeAddress;
  }

  public void unsetHomeAddress() {
    this.homeAddress = null;
  }

  /**
   * Presence of the address is defined by non-null, so unset, setHomeAddressIsSet(false) and clear
   * all work by nulling it.
   */
  public boolean isSetHomeAddress()
  {
    return this.homeAddress != null;
  }

  /**
   * Passing true does nothing, because only a non-null value can mark the address as present.
   */
  public void setHomeAddressIsSet(boolean value) {
    if (!value)
      this.homeAddress = null;
  }

  public double getHomeAddrLon() {
    return this.homeAddrLon;
  }

  public void setHomeAddrLon(double homeAddrLon) {
    this.homeAddrLon = homeAddrLon;
    setHomeAddrLonIsSet(true);
  }

  public void unsetHomeAddrLon() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __HOMEADDRLON_ISSET_ID);
  }

  public boolean isSetHomeAddrLon() {
    return EncodingUtils.testBit(this.__isset_bitfield, __HOMEADDRLON_ISSET_ID);
  }

  public void setHomeAddrLonIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __HOMEADDRLON_ISSET_ID, value);
  }

  public double getHomeAddrLat() {
    return this.homeAddrLat;
  }

  public void setHomeAddrLat(double homeAddrLat) {
    this.homeAddrLat = homeAddrLat;
    setHomeAddrLatIsSet(true);
  }

  public void unsetHomeAddrLat() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __HOMEADDRLAT_ISSET_ID);
  }

  public boolean isSetHomeAddrLat() {
    return EncodingUtils.testBit(this.__isset_bitfield, __HOMEADDRLAT_ISSET_ID);
  }

  public void setHomeAddrLatIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __HOMEADDRLAT_ISSET_ID, value);
  }

  /**
   * Generic setter: null unsets the field; otherwise the value must be an Integer for the two ids
   * and a Double for the coordinates, or the cast throws ClassCastException. A null field throws
   * NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HOME_ADDR_ID:
      if (value == null)
        unsetHomeAddrId();
      else
        setHomeAddrId(((Integer)value).intValue());
      break;
    case HOME_ADDR_PID:
      if (value == null)
        unsetHomeAddrPId();
      else
        setHomeAddrPId(((Integer)value).intValue());
      break;
    case HOME_ADDRESS:
      if (value == null)
        unsetHomeAddress();
      else
        setHomeAddress((String)value);
      break;
    case HOME_ADDR_LON:
      if (value == null)
        unsetHomeAddrLon();
      else
        setHomeAddrLon(((Double)value).doubleValue());
      break;
    case HOME_ADDR_LAT:
      if (value == null)
        unsetHomeAddrLat();
      else
        setHomeAddrLat(((Double)value).doubleValue());
      break;
    default:
    }
  }

  /**
   * Boxes the primitives; values are returned whether or not their presence bit is set, so an
   * unset id reads as 0.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case HOME_ADDR_ID:
      return Integer.valueOf(getHomeAddrId());
    case HOME_ADDR_PID:
      return Integer.valueOf(getHomeAddrPId());
    case HOME_ADDRESS:
      return getHomeAddress();
    case HOME_ADDR_LON:
      return Double.valueOf(getHomeAddrLon());
    case HOME_ADDR_LAT:
      return Double.valueOf(getHomeAddrLat());
    }
    // Reached only if a new enum constant is added without a case here.
    throw new IllegalStateException();
  }

  /**
   * Unlike getFieldValue, a null field is rejected with IllegalArgumentException before the switch
   * would throw.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case HOME_ADDR_ID:
      return isSetHomeAddrId();
    case HOME_ADDR_PID:
      return isSetHomeAddrPId();
    case HOME_ADDRESS:
      return isSetHomeAddress();
    case HOME_ADDR_LON:
      return isSetHomeAddrLon();
    case HOME_ADDR_LAT:
      return isSetHomeAddrLat();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof HomeAddr))
      return equals((HomeAddr)that);
    return false;
  }

  /**
   * Fields are compared in declaration order and the first difference returns false. The four
   * primitives are treated as always present, so two objects with equal values but different
   * presence bits are still equal; only the address uses its real presence test.
   */
  public boolean equals(HomeAddr that) {
    if (that == null)
      return false;

    boolean this_present_homeAddrId = true;
    boolean that_present_homeAddrId = true;
    if (this_present_homeAddrId || that_present_homeAddrId) {
      if ((!this_present_homeAddrId) || (!that_present_homeAddrId)) {
        return false;
      }
      if (this.homeAddrId != that.homeAddrId) {
        return false;
      }
    }

    boolean this_present_homeAddrPId = true;
    boolean that_present_homeAddrPId = true;
    if (this_present_homeAddrPId || that_present_homeAddrPId) {
      if ((!this_present_homeAddrPId) || (!that_present_homeAddrPId)) {
        return false;
      }
      if (this.homeAddrPId != that.homeAddrPId) {
        return false;
      }
    }

    // Both null counts as equal; one null and one not counts as unequal; otherwise String.equals
    // decides.
    boolean this_present_homeAddress = isSetHomeAddress();
    boolean that_present_homeAddress = that.isSetHomeAddress();
    if (this_present_homeAddress || that_present_homeAddress) {
      if ((!this_present_homeAddress) || (!that_present_homeAddress)) {
        return false;
      }
      if (!this.homeAddress.equals(that.homeAddress)) {
        return false;
      }
    }

    boolean this_present_homeAddrLon = true;
    boolean that_present_homeAddrLon = true;
    if (this_present_homeAddrLon || that_present_homeAddrLon) {
      if ((!this_present_homeAddrLon) || (!that_present_homeAddrLon)) {
        return false;
      }
      // Compares doubles with !=, so a NaN coordinate never matches (not even against itself),
      // while 0.0 and -0.0 count as equal.
      if (this.homeAddrLon != that.homeAddrLon) {
        return false;
      }
    }

    boolean this_present_homeAddrLat = true;
    boolean that_present_homeAddrLat = true;
    if (this_present_homeAddrLat || that_present_homeAddrLat) {
      if ((!this_present_homeAddrLat) || (!that_present_homeAddrLat)) {
        return false;
      }
      if (this.homeAddrLat != that.homeAddrLat) {
        return false;
      }
    }

    return true;
  }

  /**
   * Builds a list of (presence flag, value) pairs in field order and hashes it, mirroring equals:
   * primitives are always flagged present, and a null address adds only a false flag.
   */
  public int hashCode()
  {
    List list = new ArrayList();

    boolean present_homeAddrId = true;
    list.add(Boolean.valueOf(present_homeAddrId));
    if (present_homeAddrId) {
      list.add(Integer.valueOf(this.homeAddrId));
    }

    boolean present_homeAddrPId = true;
    list.add(Boolean.valueOf(present_homeAddrPId));
    if (present_homeAddrPId) {
      list.add(Integer.valueOf(this.homeAddrPId));
    }

    boolean present_homeAddress = isSetHomeAddress();
    list.add(Boolean.valueOf(present_homeAddress));
    if (present_homeAddress) {
      list.add(this.homeAddress);
    }

    boolean present_homeAddrLon = true;
    list.add(Boolean.valueOf(present_homeAddrLon));
    if (present_homeAddrLon) {
      list.add(Double.valueOf(this.homeAddrLon));
    }

    boolean present_homeAddrLat = true;
    list.add(Boolean.valueOf(present_homeAddrLat));
    if (present_homeAddrLat) {
      list.add(Double.valueOf(this.homeAddrLat));
    }

    return list.hashCode();
  }

  /**
   * Orders field by field in id order. For each field, an unset one sorts before a set one,
   * because Boolean false compares below true; if both are set, the values decide. Example: this
   * has homeAddrId unset and other has it set, so -1 is returned before any value is compared.
   */
  public int compareTo(HomeAddr other)
  {
    // Guards against subclasses by ordering on class name; for two plain HomeAddr objects this
    // never returns.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetHomeAddrId()).compareTo(Boolean.valueOf(other.isSetHomeAddrId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomeAddrId()) {
      lastComparison = TBaseHelper.compareTo(this.homeAddrId, other.homeAddrId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHomeAddrPId()).compareTo(Boolean.valueOf(other.isSetHomeAddrPId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomeAddrPId()) {
      lastComparison = TBaseHelper.compareTo(this.homeAddrPId, other.homeAddrPId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHomeAddress()).compareTo(Boolean.valueOf(other.isSetHomeAddress()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomeAddress()) {
      // TBaseHelper compares the strings lexically; both are non-null here, because the presence
      // check above already matched.
      lastComparison = TBaseHelper.compareTo(this.homeAddress, other.homeAddress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHomeAddrLon()).compareTo(Boolean.valueOf(other.isSetHomeAddrLon()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomeAddrLon()) {
      lastComparison = TBaseHelper.compareTo(this.homeAddrLon, other.homeAddrLon);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHomeAddrLat()).compareTo(Boolean.valueOf(other.isSetHomeAddrLat()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomeAddrLat()) {
      lastComparison = TBaseHelper.compareTo(this.homeAddrLat, other.homeAddrLat);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an id outside 1 to 5.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the standard or the tuple scheme chosen by the protocol; the same lookup drives
   * write.
   */
  public void read(TProtocol iprot) throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints every field whether or not it is set, with a null address shown as null.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("HomeAddr(");
    sb.append("homeAddrId:");
    sb.append(this.homeAddrId);
    sb.append(", ");
    sb.append("homeAddrPId:");
    sb.append(this.homeAddrPId);
    sb.append(", ");
    sb.append("homeAddress:");
    if (this.homeAddress == null)
      sb.append("null");
    else {
      sb.append(this.homeAddress);
    }
    sb.append(", ");
    sb.append("homeAddrLon:");
    sb.append(this.homeAddrLon);
    sb.append(", ");
    sb.append("homeAddrLat:");
    sb.append(this.homeAddrLat);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty: no field is required, so both schemes call it without it ever rejecting a struct.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Registers the two scheme factories and builds the metadata map; all five fields use the
   * DEFAULT requirement type with their wire types.
   */
  static
  {
    schemes.put(StandardScheme.class, new HomeAddrStandardSchemeFactory());
    schemes.put(TupleScheme.class, new HomeAddrTupleSchemeFactory());

    // A raw EnumMap is filled and then wrapped, so callers only ever see the unmodifiable view.
    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.HOME_ADDR_ID, new FieldMetaData("homeAddrId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));

    tmpMap.put(_Fields.HOME_ADDR_PID, new FieldMetaData("homeAddrPId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));

    tmpMap.put(_Fields.HOME_ADDRESS, new FieldMetaData("homeAddress", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));

    tmpMap.put(_Fields.HOME_ADDR_LON, new FieldMetaData("homeAddrLon", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));

    tmpMap.put(_Fields.HOME_ADDR_LAT, new FieldMetaData("homeAddrLat", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.DOUBLE)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(HomeAddr.class, metaDataMap);
  }

  /**
   * Factory returning a fresh tuple scheme for each read or write call.
   */
  private static class HomeAddrTupleSchemeFactory
    implements SchemeFactory
  {
    public HomeAddr.HomeAddrTupleScheme getScheme()
    {
      return new HomeAddr.HomeAddrTupleScheme();
    }
  }

  private static class HomeAddrStandardSchemeFactory implements SchemeFactory {
    public HomeAddr.HomeAddrStandardScheme getScheme() {
      return new HomeAddr.HomeAddrStandardScheme();
    }
  }

  /**
   * Tagged-field format: each value is preceded by its type and id, and a STOP field ends the
   * struct.
   */
  private static class HomeAddrStandardScheme extends StandardScheme<HomeAddr> {
    public void read(TProtocol iprot, HomeAddr struct) throws TException {
      iprot.readStructBegin();
      // Loops until the STOP marker, accepting fields in any order; a field missing from the input
      // keeps its current value and presence bit.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // A known id with an unexpected wire type is skipped rather than rejected, so a peer whose
        // schema differs does not break the read.
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == TType.I32) {
            struct.homeAddrId = iprot.readI32();
            struct.setHomeAddrIdIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == TType.I32) {
            struct.homeAddrPId = iprot.readI32();
            struct.setHomeAddrPIdIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == TType.STRING) {
            struct.homeAddress = iprot.readString();
            // This call does nothing; the non-null string just read is what marks the address as
            // present.
            struct.setHomeAddressIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4:
          if (schemeField.type == TType.DOUBLE) {
            struct.homeAddrLon = iprot.readDouble();
            struct.setHomeAddrLonIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5:
          if (schemeField.type == TType.DOUBLE) {
            struct.homeAddrLat = iprot.readDouble();
            struct.setHomeAddrLatIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Unknown ids are skipped, so newer peers can send extra fields.
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Writes the ids and coordinates unconditionally, even when their presence bit is clear, so a
     * reader always sees them as set. Only a null address is left out.
     */
    public void write(TProtocol oprot, HomeAddr struct)
      throws TException
    {
      struct.validate();

      oprot.writeStructBegin(HomeAddr.STRUCT_DESC);
      oprot.writeFieldBegin(HomeAddr.HOME_ADDR_ID_FIELD_DESC);
      oprot.writeI32(struct.homeAddrId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HomeAddr.HOME_ADDR_PID_FIELD_DESC);
      oprot.writeI32(struct.homeAddrPId);
      oprot.writeFieldEnd();
      if (struct.homeAddress != null) {
        oprot.writeFieldBegin(HomeAddr.HOME_ADDRESS_FIELD_DESC);
        oprot.writeString(struct.homeAddress);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(HomeAddr.HOME_ADDR_LON_FIELD_DESC);
      oprot.writeDouble(struct.homeAddrLon);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(HomeAddr.HOME_ADDR_LAT_FIELD_DESC);
      oprot.writeDouble(struct.homeAddrLat);
      oprot.writeFieldEnd();

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Compact format that assumes both sides use this same field order: a 5-bit mask, then only the
   * values whose bit is set, with no ids or types on the wire.
   */
  private static class HomeAddrTupleScheme extends TupleScheme<HomeAddr> {
    public void write(TProtocol prot, HomeAddr struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Mask bit order follows the field ids: 0 id, 1 PId, 2 address, 3 Lon, 4 Lat. For example,
      // with only the id and Lat set, the mask has bits 0 and 4, and one i32 and one double
      // follow.
      BitSet optionals = new BitSet();
      if (struct.isSetHomeAddrId()) {
        optionals.set(0);
      }
      if (struct.isSetHomeAddrPId()) {
    	optionals.set(1);
      }
      if (struct.isSetHomeAddress()) {
    	optionals.set(2);
      }
      if (struct.isSetHomeAddrLon()) {
        optionals.set(3);
      }
      if (struct.isSetHomeAddrLat()) {
        optionals.set(4);
      }
      // The values below must be written in the same order as the mask bits, because the reader
      // consumes them positionally.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetHomeAddrId()) {
        oprot.writeI32(struct.homeAddrId);
      }
      if (struct.isSetHomeAddrPId()) {
          oprot.writeI32(struct.homeAddrPId);
      }
      if (struct.isSetHomeAddress()) {
    	oprot.writeString(struct.homeAddress);
      }
      if (struct.isSetHomeAddrLon()) {
        oprot.writeDouble(struct.homeAddrLon);
      }
      if (struct.isSetHomeAddrLat()) {
        oprot.writeDouble(struct.homeAddrLat);
      }
    }

    /**
     * Mirrors write: reads the 5-bit mask, then one value per set bit in the same order. Fields
     * whose bit is clear are left untouched rather than reset.
     */
    public void read(TProtocol prot, HomeAddr struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.homeAddrId = iprot.readI32();
        struct.setHomeAddrIdIsSet(true);
      }

      if (incoming.get(1)) {
    	struct.homeAddrPId = iprot.readI32();
        struct.setHomeAddrPIdIsSet(true);
      }

      if (incoming.get(2)) {
        struct.homeAddress = iprot.readString();
        struct.setHomeAddressIsSet(true);
      }

      if (incoming.get(3)) {
        struct.homeAddrLon = iprot.readDouble();
        struct.setHomeAddrLonIsSet(true);
      }
      if (incoming.get(4)) {
        struct.homeAddrLat = iprot.readDouble();
        struct.setHomeAddrLatIsSet(true);
      }
    }
  }

  /**
   * Links each field's Thrift id to its schema name, and is used by the generic accessors, the
   * metadata map and fieldForId.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    HOME_ADDR_ID((short)1, "homeAddrId"), 
    HOME_ADDR_PID((short)2, "homeAddrPId"), 
    HOME_ADDRESS((short)3, "homeAddress"), 
    HOME_ADDR_LON((short)4, "homeAddrLon"), 
    HOME_ADDR_LAT((short)5, "homeAddrLat");

    /**
     * Filled by the static block after all constants exist; the lookup is by exact, case-sensitive
     * schema name.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id other than 1 to 5; callers that need a failure use
     * findByThriftIdOrThrow.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return HOME_ADDR_ID;
      case 2:
        return HOME_ADDR_PID;
      case 3:
        return HOME_ADDRESS;
      case 4:
        return HOME_ADDR_LON;
      case 5:
        return HOME_ADDR_LAT;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Returns null for an unknown name.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    /**
     * Runs after the enum constants are built, so every constant's name is in byName before any
     * lookup.
     */
    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class))
        byName.put(field.getFieldName(), field);
    }
  }
}
