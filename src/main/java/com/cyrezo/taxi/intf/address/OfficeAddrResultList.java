/*
 * Holds a three-field result record: a ReturnResult status, a list of OfficeAddr entries and a
 * PageParameter. Each field counts as set exactly when it is non-null. Any protocol reads and
 * writes it through one of two scheme classes, chosen by looking up the protocol's scheme class in
 * the static schemes map. The standard scheme writes each field with its id and type, and the
 * tuple scheme writes a presence bitset and then bare values. Java serialization goes through the
 * same code by wrapping the object streams in a compact protocol, while equals, hashCode and
 * compareTo all compare presence first and then value, field by field.
 */
package com.cyrezo.taxi.intf.address;

import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.common.ReturnResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Comparable and TBase are used raw, so the Object overloads of compareTo, getFieldValue, isSet
 * and setFieldValue cast to the concrete types and throw ClassCastException on anything else.
 */
public class OfficeAddrResultList implements Serializable, Cloneable, Comparable, TBase {

    /**
     * The ids 1, 2 and 3 in these descriptors must stay in step with _Fields and with the case
     * labels in the standard scheme's read, or fields would be skipped as unknown on the other
     * side.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OfficeAddrResultList");
    private static final TField RETURN_RESULT_FIELD_DESC = new TField("returnResult", TType.STRUCT, (short) 1);
    private static final TField OFFICE_ADDR_LIST_FIELD_DESC = new TField("officeAddrList", TType.LIST, (short) 2);
    private static final TField PAGE_FIELD_DESC = new TField("page", TType.STRUCT, (short) 3);
    /**
     * None of these fields has a separate isset flag, so setting one to null is the same as
     * unsetting it.
     */
    private List officeAddrList;
    private PageParameter page;
    private ReturnResult returnResult;

    public OfficeAddrResultList() {
    }

    /**
     * The arguments are stored as given, so the caller's list stays shared with this object; use
     * the copy constructor for an independent instance.
     */
    public OfficeAddrResultList(ReturnResult returnResult, List officeAddrList, PageParameter page) {
        this();
        this.returnResult = returnResult;
        this.officeAddrList = officeAddrList;
        this.page = page;
    }

    /**
     * A null argument throws NullPointerException at the first isSet call. The list is rebuilt at
     * the source's size with each element passed through the OfficeAddr copy constructor, so every
     * element must be an OfficeAddr or the cast throws ClassCastException. Unset fields stay null
     * here.
     */
    public OfficeAddrResultList(OfficeAddrResultList officeAddrResultList) {
        if (officeAddrResultList.isSetReturnResult()) {
            this.returnResult = new ReturnResult(officeAddrResultList.returnResult);
        }
        if (officeAddrResultList.isSetOfficeAddrList()) {
            ArrayList arraylist = new ArrayList(officeAddrResultList.officeAddrList.size());
            OfficeAddr addr;
            for (Iterator iterator = officeAddrResultList.officeAddrList.iterator(); iterator.hasNext(); arraylist.add(new OfficeAddr(addr))) {
                addr = (OfficeAddr) iterator.next();
            }

            officeAddrList = arraylist;
        }
        if (officeAddrResultList.isSetPage()) {
            this.page = new PageParameter(officeAddrResultList.page);
        }
    }

    /**
     * Java deserialization reads the compact Thrift encoding straight off the object stream, and a
     * TException is wrapped in IOException because readObject may only throw IOException or
     * ClassNotFoundException.
     */
    private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectinputstream)));
        } catch (TException texception) {
            throw new IOException(texception);
        }
    }

    /**
     * This must stay symmetric with readObject: both sides use TCompactProtocol, so changing one
     * protocol without the other breaks round-trips.
     */
    private void writeObject(ObjectOutputStream objectoutputstream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectoutputstream)));
        } catch (TException texception) {
            throw new IOException(texception);
        }
    }

    /**
     * The list is created on first add, so adding an element also makes the field set.
     */
    public void addToOfficeAddrList(OfficeAddr officeaddr) {
        if (officeAddrList == null) {
            officeAddrList = new ArrayList();
        }
        officeAddrList.add(officeaddr);
    }

    /**
     * Unsets all three fields.
     */
    public void clear() {
        returnResult = null;
        officeAddrList = null;
        page = null;
    }

    /**
     * The order runs by class name first, then by field id. For each field, presence is compared
     * first and then value, and unset sorts before set because Boolean false is less than true.
     * Example: if this object has no returnResult and the other has one, the result is
     * FALSE.compareTo(TRUE) = -1 and nothing later is looked at. A null argument throws
     * NullPointerException at getClass.
     */
    public int compareTo(OfficeAddrResultList officeaddrresultlist) {
        if (getClass().equals(officeaddrresultlist.getClass())) {
            int i = Boolean.valueOf(isSetReturnResult()).compareTo(Boolean.valueOf(officeaddrresultlist.isSetReturnResult()));
            if (i == 0) {
                if (isSetReturnResult()) {
                    i = TBaseHelper.compareTo(returnResult, officeaddrresultlist.returnResult);
                    if (i != 0) {
                        return i;
                    }
                }
                i = Boolean.valueOf(isSetOfficeAddrList()).compareTo(Boolean.valueOf(officeaddrresultlist.isSetOfficeAddrList()));
                if (i == 0) {
                    if (isSetOfficeAddrList()) {
                        i = TBaseHelper.compareTo(officeAddrList, officeaddrresultlist.officeAddrList);
                        if (i != 0) {
                            return i;
                        }
                    }
                    i = Boolean.valueOf(isSetPage()).compareTo(Boolean.valueOf(officeaddrresultlist.isSetPage()));
                    if (i == 0) {
                        if (isSetPage()) {
                            i = TBaseHelper.compareTo(page, officeaddrresultlist.page);
                            if (i != 0) {
                                return i;
                            }
                        }
                        return 0;
                    }
                }
            }
            // Reached only when a presence comparison gave a nonzero result, which is returned as
            // is.
            return i;
        } else {
            return getClass().getName().compareTo(officeaddrresultlist.getClass().getName());
        }
    }

    public int compareTo(Object obj) {
        return compareTo((OfficeAddrResultList) obj);
    }

    /**
     * The copy is made through the copy constructor, so the list and nested structs are rebuilt
     * rather than shared.
     */
    public OfficeAddrResultList deepCopy() {
        return new OfficeAddrResultList(this);
    }

    /**
     * Two unset fields count as equal, and exactly one set field makes the objects unequal. The
     * list is compared with List.equals, so order matters, and [a, b] is not equal to [b, a].
     */
    public boolean equals(OfficeAddrResultList officeaddrresultlist) {
        if (officeaddrresultlist == null) {
            return false;
        }
        boolean thisSet = isSetReturnResult();
        boolean thatSet = officeaddrresultlist.isSetReturnResult();
        if (thisSet || thatSet) {
            if (!thisSet || !thatSet) {
                return false;
            }
            if (!returnResult.equals(officeaddrresultlist.returnResult)) {
                return false;
            }
        }
        thisSet = isSetOfficeAddrList();
        thatSet = officeaddrresultlist.isSetOfficeAddrList();
        if (thisSet || thatSet) {
            if (!thisSet || !thatSet) {
                return false;
            }
            if (!officeAddrList.equals(officeaddrresultlist.officeAddrList)) {
                return false;
            }
        }
        thisSet = isSetPage();
        thatSet = officeaddrresultlist.isSetPage();
        if (thisSet || thatSet) {
            // By now both earlier fields matched, so this outcome decides the whole result.
            return thisSet && thatSet && page.equals(officeaddrresultlist.page);
        } else {
            return true;
        }
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof OfficeAddrResultList)) {
            return false;
        } else {
            return equals((OfficeAddrResultList) obj);
        }
    }

    /**
     * Returns null for any id other than 1, 2 or 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null field throws NullPointerException from the enum switch, and the trailing throw covers
     * any constant not matched above.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case RETURN_RESULT:
                return getReturnResult();

            case OFFICE_ADDR_LIST:
                return getOfficeAddrList();

            case PAGE:
                return getPage();
        }
        throw new IllegalStateException();
    }

    public Object getFieldValue(TFieldIdEnum tfieldidenum) {
        return getFieldValue((_Fields) tfieldidenum);
    }

    /**
     * Returns the live list, so changes through it change this object.
     */
    public List getOfficeAddrList() {
        return officeAddrList;
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator getOfficeAddrListIterator() {
        return officeAddrList != null ? officeAddrList.iterator() : null;
    }

    /**
     * Returns 0 for both an unset list and an empty one; use isSetOfficeAddrList to tell them
     * apart.
     */
    public int getOfficeAddrListSize() {
        return officeAddrList != null ? officeAddrList.size() : 0;
    }

    public PageParameter getPage() {
        return page;
    }

    public ReturnResult getReturnResult() {
        return returnResult;
    }

    /**
     * Matches equals by hashing, for each field, a presence flag followed by the value only when
     * present. Example: with only page set, the hashed list is [false, false, true, page]. An
     * unset field adds only false, so two objects with all fields unset hash alike.
     */
    public int hashCode() {
        ArrayList arraylist = new ArrayList();
        boolean present = isSetReturnResult();
        arraylist.add(Boolean.valueOf(present));
        if (present) {
            arraylist.add(returnResult);
        }
        present = isSetOfficeAddrList();
        arraylist.add(Boolean.valueOf(present));
        if (present) {
            arraylist.add(officeAddrList);
        }
        present = isSetPage();
        arraylist.add(Boolean.valueOf(present));
        if (present) {
            arraylist.add(page);
        }
        return arraylist.hashCode();
    }

    /**
     * Unlike getFieldValue, a null field is rejected here with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case RETURN_RESULT:
                return isSetReturnResult();

            case OFFICE_ADDR_LIST:
                return isSetOfficeAddrList();

            case PAGE:
                return isSetPage();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum tfieldidenum) {
        return isSet((_Fields) tfieldidenum);
    }

    public boolean isSetOfficeAddrList() {
        return officeAddrList != null;
    }

    public boolean isSetPage() {
        return page != null;
    }

    public boolean isSetReturnResult() {
        return returnResult != null;
    }

    /**
     * The protocol's getScheme picks StandardScheme or TupleScheme, and the matching factory from
     * schemes builds a new scheme object for each call.
     */
    public void read(TProtocol tprotocol) throws TException {
        ((SchemeFactory) schemes.get(tprotocol.getScheme())).getScheme().read(tprotocol, this);
    }

    /**
     * A null value unsets the field, and any other value is cast, so a wrong type throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object obj) {
        switch (field) {
            case RETURN_RESULT:
                if (obj == null) {
                    unsetReturnResult();
                    break;
                } else {
                    setReturnResult((ReturnResult) obj);
                    break;
                }

            case OFFICE_ADDR_LIST:
                if (obj == null) {
                    unsetOfficeAddrList();
                    break;
                } else {
                    setOfficeAddrList((List) obj);
                    break;
                }

            case PAGE:
                if (obj == null) {
                    unsetPage();
                } else {
                    setPage((PageParameter) obj);
                }
                break;
        }
    }

    public void setFieldValue(TFieldIdEnum tfieldidenum, Object obj) {
        setFieldValue((_Fields) tfieldidenum, obj);
    }

    /**
     * Stores the reference without copying.
     */
    public void setOfficeAddrList(List list) {
        officeAddrList = list;
    }

    /**
     * Presence is just non-null, so true changes nothing and only false clears the field; the
     * readers call this with true after assigning.
     */
    public void setOfficeAddrListIsSet(boolean value) {
        if (!value) {
            officeAddrList = null;
        }
    }

    public void setPage(PageParameter pageparameter) {
        page = pageparameter;
    }

    public void setPageIsSet(boolean value) {
        if (!value) {
            page = null;
        }
    }

    public void setReturnResult(ReturnResult returnresult) {
        returnResult = returnresult;
    }

    public void setReturnResultIsSet(boolean value) {
        if (!value) {
            returnResult = null;
        }
    }

    /**
     * Unset fields print as "null", and the list prints through its own toString.
     */
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder("OfficeAddrResultList(");
        stringbuilder.append("returnResult:");
        if (returnResult == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(returnResult);
        }
        stringbuilder.append(", ");
        stringbuilder.append("officeAddrList:");
        if (officeAddrList == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(officeAddrList);
        }
        stringbuilder.append(", ");
        stringbuilder.append("page:");
        if (page == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(page);
        }
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    public void unsetOfficeAddrList() {
        officeAddrList = null;
    }

    public void unsetPage() {
        page = null;
    }

    public void unsetReturnResult() {
        returnResult = null;
    }

    /**
     * No field is required, so this only passes validation down to the two nested structs that are
     * present; the list's elements are not visited here.
     */
    public void validate() throws TException {
        if (returnResult != null) {
            returnResult.validate();
        }
        if (page != null) {
            page.validate();
        }
    }

    /**
     * Dispatches the same way as read.
     */
    public void write(TProtocol tprotocol) throws TException {
        ((SchemeFactory) schemes.get(tprotocol.getScheme())).getScheme().write(tprotocol, this);
    }

    /**
     * This is unmodifiable once built and is registered with FieldMetaData under this class, so
     * generic Thrift code can look up field names and types by class.
     */
    public static final Map metaDataMap;
    /**
     * Keyed by scheme class, and filled before any read or write can run because it happens in the
     * static initializer.
     */
    private static final Map schemes = new HashMap();

    static {
        schemes.put(StandardScheme.class, new OfficeAddrResultListStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OfficeAddrResultListTupleSchemeFactory());
        Map map = new EnumMap(_Fields.class);
        map.put(_Fields.RETURN_RESULT, new FieldMetaData("returnResult", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, ReturnResult.class)));
        // Declares the list as holding OfficeAddr structs, which matches the STRUCT element type
        // written by both schemes.
        map.put(_Fields.OFFICE_ADDR_LIST, new FieldMetaData("officeAddrList", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, OfficeAddr.class))));
        map.put(_Fields.PAGE, new FieldMetaData("page", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, PageParameter.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(OfficeAddrResultList.class, metaDataMap);
    }

    /**
     * Reads fields in whatever order they arrive until STOP. Ids it does not know and fields of
     * the wrong wire type are skipped rather than rejected, and a field that appears twice keeps
     * its last value.
     */
    private static class OfficeAddrResultListStandardScheme extends StandardScheme {

        public void read(TProtocol tprotocol, OfficeAddrResultList officeaddrresultlist) throws TException {
            tprotocol.readStructBegin();
            do {
                TField tfield = tprotocol.readFieldBegin();
                if (tfield.type == TType.STOP) {
                    break;
                }
                switch (tfield.id) {
                    default:
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;

                    case 1:
                        if (tfield.type == TType.STRUCT) {
                            officeaddrresultlist.returnResult = new ReturnResult();
                            officeaddrresultlist.returnResult.read(tprotocol);
                            officeaddrresultlist.setReturnResultIsSet(true);
                        } else {
                            TProtocolUtil.skip(tprotocol, tfield.type);
                        }
                        break;

                    case 2:
                        if (tfield.type == TType.LIST) {
                            TList tlist = tprotocol.readListBegin();
                            // The capacity comes from the count read off the wire, and the old
                            // list, if any, is replaced instead of being extended.
                            officeaddrresultlist.officeAddrList = new ArrayList(tlist.size);
                            for (int i = 0; i < tlist.size; i++) {
                                OfficeAddr officeaddr = new OfficeAddr();
                                officeaddr.read(tprotocol);
                                officeaddrresultlist.officeAddrList.add(officeaddr);
                            }

                            tprotocol.readListEnd();
                            officeaddrresultlist.setOfficeAddrListIsSet(true);
                        } else {
                            TProtocolUtil.skip(tprotocol, tfield.type);
                        }
                        break;

                    case 3:
                        if (tfield.type == TType.STRUCT) {
                            officeaddrresultlist.page = new PageParameter();
                            officeaddrresultlist.page.read(tprotocol);
                            officeaddrresultlist.setPageIsSet(true);
                        } else {
                            TProtocolUtil.skip(tprotocol, tfield.type);
                        }
                        break;
                }
                tprotocol.readFieldEnd();
            } while (true);
            tprotocol.readStructEnd();
            // Validation runs only after the whole struct has been consumed, so a failure leaves
            // the fields already filled in.
            officeaddrresultlist.validate();
        }

        public void read(TProtocol tprotocol, TBase tbase) throws TException {
            read(tprotocol, (OfficeAddrResultList) tbase);
        }

        /**
         * Validates before writing anything, then writes only the non-null fields and ends with a
         * STOP marker so the reader's loop ends.
         */
        public void write(TProtocol tprotocol, OfficeAddrResultList officeaddrresultlist) throws TException {
            officeaddrresultlist.validate();
            tprotocol.writeStructBegin(OfficeAddrResultList.STRUCT_DESC);
            if (officeaddrresultlist.returnResult != null) {
                tprotocol.writeFieldBegin(OfficeAddrResultList.RETURN_RESULT_FIELD_DESC);
                officeaddrresultlist.returnResult.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            if (officeaddrresultlist.officeAddrList != null) {
                tprotocol.writeFieldBegin(OfficeAddrResultList.OFFICE_ADDR_LIST_FIELD_DESC);
                // The declared size is taken before iterating, so the list must not change while
                // it is being written.
                tprotocol.writeListBegin(new TList(TType.STRUCT, officeaddrresultlist.officeAddrList.size()));
                OfficeAddr officeaddr;
                // Each element is cast and written in turn, so a null element throws
                // NullPointerException and a non-OfficeAddr element throws ClassCastException
                // partway through the output.
                for (Iterator iterator = officeaddrresultlist.officeAddrList.iterator(); iterator.hasNext(); officeaddr.write(tprotocol)) {
                    officeaddr = (OfficeAddr) iterator.next();
                }

                tprotocol.writeListEnd();
                tprotocol.writeFieldEnd();
            }
            if (officeaddrresultlist.page != null) {
                tprotocol.writeFieldBegin(OfficeAddrResultList.PAGE_FIELD_DESC);
                officeaddrresultlist.page.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            tprotocol.writeFieldStop();
            tprotocol.writeStructEnd();
        }

        public void write(TProtocol tprotocol, TBase tbase) throws TException {
            write(tprotocol, (OfficeAddrResultList) tbase);
        }

        private OfficeAddrResultListStandardScheme() {
        }

    }

    /**
     * Hands out a fresh scheme instance on every call.
     */
    private static class OfficeAddrResultListStandardSchemeFactory implements SchemeFactory {

        public OfficeAddrResultListStandardScheme getScheme() {
            return new OfficeAddrResultListStandardScheme();
        }

        private OfficeAddrResultListStandardSchemeFactory() {
        }

    }

    /**
     * Writes no field ids or type tags. Both ends must therefore agree on the field order and on
     * the element type, and unknown fields cannot be skipped.
     */
    private static class OfficeAddrResultListTupleScheme extends TupleScheme {

        public void read(TProtocol tprotocol, OfficeAddrResultList officeaddrresultlist) throws TException {
            TTupleProtocol ttupleprotocol = (TTupleProtocol) tprotocol;
            // Bit i marks field id i+1. Example: with only returnResult and page set, bits 0 and 2
            // are on, and exactly those two values follow in that order.
            BitSet bitset = ttupleprotocol.readBitSet(3);
            if (bitset.get(0)) {
                officeaddrresultlist.returnResult = new ReturnResult();
                officeaddrresultlist.returnResult.read(ttupleprotocol);
                officeaddrresultlist.setReturnResultIsSet(true);
            }
            if (bitset.get(1)) {
                // The tuple form writes only a bare i32 count, and the element type is always
                // struct. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                TList tlist = new TList(TType.STRUCT, ttupleprotocol.readI32());
                officeaddrresultlist.officeAddrList = new ArrayList(tlist.size);
                for (int i = 0; i < tlist.size; i++) {
                    OfficeAddr officeaddr = new OfficeAddr();
                    officeaddr.read(ttupleprotocol);
                    officeaddrresultlist.officeAddrList.add(officeaddr);
                }

                officeaddrresultlist.setOfficeAddrListIsSet(true);
            }
            if (bitset.get(2)) {
                officeaddrresultlist.page = new PageParameter();
                officeaddrresultlist.page.read(ttupleprotocol);
                officeaddrresultlist.setPageIsSet(true);
            }
        }

        public void read(TProtocol tprotocol, TBase tbase) throws TException {
            read(tprotocol, (OfficeAddrResultList) tbase);
        }

        /**
         * Writes the presence bits first and then only the present values, in id order, which must
         * mirror the reads above.
         */
        public void write(TProtocol tprotocol, OfficeAddrResultList officeaddrresultlist) throws TException {
            TTupleProtocol ttupleprotocol = (TTupleProtocol) tprotocol;
            BitSet bitset = new BitSet();
            if (officeaddrresultlist.isSetReturnResult()) {
                bitset.set(0);
            }
            if (officeaddrresultlist.isSetOfficeAddrList()) {
                bitset.set(1);
            }
            if (officeaddrresultlist.isSetPage()) {
                bitset.set(2);
            }
            // The width of 3 must equal the readBitSet(3) in read, or the bits after it would be
            // misaligned.
            ttupleprotocol.writeBitSet(bitset, 3);
            if (officeaddrresultlist.isSetReturnResult()) {
                officeaddrresultlist.returnResult.write(ttupleprotocol);
            }
            if (officeaddrresultlist.isSetOfficeAddrList()) {
                // Only the count goes out here, with no list header, matching the bare readI32 on
                // the reading side.
                ttupleprotocol.writeI32(officeaddrresultlist.officeAddrList.size());
                OfficeAddr officeaddr;
                for (Iterator iterator = officeaddrresultlist.officeAddrList.iterator(); iterator.hasNext(); officeaddr.write(ttupleprotocol)) {
                    officeaddr = (OfficeAddr) iterator.next();
                }

            }
            if (officeaddrresultlist.isSetPage()) {
                officeaddrresultlist.page.write(ttupleprotocol);
            }
        }

        public void write(TProtocol tprotocol, TBase tbase) throws TException {
            write(tprotocol, (OfficeAddrResultList) tbase);
        }

        private OfficeAddrResultListTupleScheme() {
        }

    }

    private static class OfficeAddrResultListTupleSchemeFactory implements SchemeFactory {

        public OfficeAddrResultListTupleScheme getScheme() {
            return new OfficeAddrResultListTupleScheme();
        }

        private OfficeAddrResultListTupleSchemeFactory() {
        }

    }

    /**
     * Ties each field's wire id to its name for the generic TBase accessors and metadata.
     */
    public static enum _Fields
            implements TFieldIdEnum {

        RETURN_RESULT((short) 1, "returnResult"),
        OFFICE_ADDR_LIST((short) 2, "officeAddrList"),
        PAGE((short) 3, "page");

        /**
         * Filled once by the static block below with each constant under its field name.
         */
        private static final Map byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown name.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Returns null for ids it does not know, and fieldForId passes that null through
         * unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                default:
                    return null;

                case 1:
                    return RETURN_RESULT;

                case 2:
                    return OFFICE_ADDR_LIST;

                case 3:
                    return PAGE;
            }
        }

        /**
         * Example: 4 throws IllegalArgumentException with "Field 4 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return field;
            }
        }

        public String getFieldName() {
            return _fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        static {
            // Loads byName from values(), so a new constant is indexed without any change here.
            _Fields fields[] = values();
            int count = fields.length;
            for (int j = 0; j < count; j++) {
                _Fields field = fields[j];
                byName.put(field.getFieldName(), field);
            }

        }

        private _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }
    }

}
