/*
 * Carries a status (ReturnResult), a list of HomeAddr entries and paging data (PageParameter) as
 * one Thrift struct, where each member counts as set only while its reference is non-null. The
 * read and write methods look up a scheme factory in the static schemes map by the protocol's
 * scheme class. A tuple protocol therefore gets the compact bit-set encoding, and other protocols
 * get the field-tagged encoding. Java serialization goes through the same read and write over a
 * compact protocol. The equals, hashCode and compareTo methods all look first at which members are
 * set and then at their values. The nested _Fields enum maps wire ids 1 to 3 to the three members.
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
import java.util.EnumSet;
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
 * Comparable and TBase are used raw, so compareTo(Object) and the TFieldIdEnum overloads cast
 * their argument and forward to the typed versions; any other type throws ClassCastException.
 */
public class HomeAddrResultList implements Serializable, Cloneable, Comparable, TBase
{
    /**
     * Leaves all three members null, meaning unset, which is the state the schemes expect before
     * they read into an instance.
     */
    public HomeAddrResultList()
    {
    }

    /**
     * Makes a deep copy: the nested structs go through their copy constructors and every list
     * element is copied one by one, so the source and the copy share no mutable state.
     */
    public HomeAddrResultList(HomeAddrResultList homeaddrresultlist)
    {
        if(homeaddrresultlist.isSetReturnResult())
            returnResult = new ReturnResult(homeaddrresultlist.returnResult);
        if(homeaddrresultlist.isSetHomeAddrList())
        {
            // The cast below assumes every element is a HomeAddr; any other element type throws
            // ClassCastException partway through the copy.
            List list = new ArrayList(homeaddrresultlist.homeAddrList.size());
            for(Iterator iterator = homeaddrresultlist.homeAddrList.iterator(); iterator.hasNext();)
            {
                HomeAddr homeaddr = (HomeAddr)iterator.next();
                list.add(new HomeAddr(homeaddr));
            }

            homeAddrList = list;
        }
        if(homeaddrresultlist.isSetPage())
            page = new PageParameter(homeaddrresultlist.page);
    }

    /**
     * Stores the three references exactly as given, with no copying, so the caller's list stays
     * shared with this object; any null argument leaves that member unset.
     */
    public HomeAddrResultList(ReturnResult returnresult, List list, PageParameter pageparameter)
    {
        this();
        returnResult = returnresult;
        homeAddrList = list;
        page = pageparameter;
    }

    /**
     * Java deserialization decodes the stream with the Thrift compact protocol, so the stream
     * holds the Thrift encoding rather than default field data; TException is wrapped because
     * readObject may only throw IOException or ClassNotFoundException.
     */
    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        try
        {
            // A compact protocol reports StandardScheme as its scheme, so this uses the
            // field-tagged reader, which also runs validate.
            read(new TCompactProtocol(new TIOStreamTransport(objectinputstream)));
        }
        catch(TException texception)
        {
            throw new IOException(texception);
        }
    }

    /**
     * Mirror of readObject, so both sides must use this pair for the stream to round-trip.
     */
    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        try
        {
            write(new TCompactProtocol(new TIOStreamTransport(objectoutputstream)));
        }
        catch(TException texception)
        {
            throw new IOException(texception);
        }
    }

    /**
     * Creates the list on first use, so adding to an unset list makes it set; null elements are
     * accepted here.
     */
    public void addToHomeAddrList(HomeAddr homeaddr)
    {
        if(homeAddrList == null)
            homeAddrList = new ArrayList();
        homeAddrList.add(homeaddr);
    }

    /**
     * Returns the object to the all-unset state, the same state the no-arg constructor gives.
     */
    public void clear()
    {
        returnResult = null;
        homeAddrList = null;
        page = null;
    }

    /**
     * Orders by field id; for each member, set-ness is compared first, and since false sorts
     * before true, an unset member orders before a set one.
     */
    public int compareTo(HomeAddrResultList homeaddrresultlist)
    {
        // Only differs when a subclass is involved; objects of different runtime classes are then
        // ordered by class name.
        if(!getClass().equals(homeaddrresultlist.getClass()))
            return getClass().getName().compareTo(homeaddrresultlist.getClass().getName());
        // Example: this has a returnResult and the other does not, so
        // Boolean.TRUE.compareTo(Boolean.FALSE) gives 1 and the later members are never looked at.
        int i = Boolean.valueOf(isSetReturnResult()).compareTo(Boolean.valueOf(homeaddrresultlist.isSetReturnResult()));
        if(i != 0)
            return i;
        if(isSetReturnResult())
        {
            i = TBaseHelper.compareTo(returnResult, homeaddrresultlist.returnResult);
            if(i != 0)
                return i;
        }
        i = Boolean.valueOf(isSetHomeAddrList()).compareTo(Boolean.valueOf(homeaddrresultlist.isSetHomeAddrList()));
        if(i != 0)
            return i;
        if(isSetHomeAddrList())
        {
            // TBaseHelper compares list sizes first and then the elements in order, so a shorter
            // list sorts first whatever its contents are.
            i = TBaseHelper.compareTo(homeAddrList, homeaddrresultlist.homeAddrList);
            if(i != 0)
                return i;
        }
        i = Boolean.valueOf(isSetPage()).compareTo(Boolean.valueOf(homeaddrresultlist.isSetPage()));
        if(i != 0)
            return i;
        if(isSetPage())
        {
            i = TBaseHelper.compareTo(page, homeaddrresultlist.page);
            if(i != 0)
                return i;
        }
        return 0;
    }

    public int compareTo(Object obj)
    {
        return compareTo((HomeAddrResultList)obj);
    }

    /**
     * Same result as the copy constructor, offered through the TBase interface.
     */
    public HomeAddrResultList deepCopy()
    {
        return new HomeAddrResultList(this);
    }

    /**
     * Members unset on both sides count as equal; a member set on only one side makes the objects
     * unequal even if the other side would be empty.
     */
    public boolean equals(HomeAddrResultList homeaddrresultlist)
    {
        if(homeaddrresultlist == null)
            return false;
        boolean thisHasReturnResult = isSetReturnResult();
        boolean thatHasReturnResult = homeaddrresultlist.isSetReturnResult();
        if(thisHasReturnResult || thatHasReturnResult)
        {
            if(!thisHasReturnResult || !thatHasReturnResult)
                return false;
            if(!returnResult.equals(homeaddrresultlist.returnResult))
                return false;
        }
        boolean thisHasHomeAddrList = isSetHomeAddrList();
        boolean thatHasHomeAddrList = homeaddrresultlist.isSetHomeAddrList();
        if(thisHasHomeAddrList || thatHasHomeAddrList)
        {
            if(!thisHasHomeAddrList || !thatHasHomeAddrList)
                return false;
            // Element-wise comparison through HomeAddr.equals, and order matters: the same entries
            // in a different order are unequal.
            if(!homeAddrList.equals(homeaddrresultlist.homeAddrList))
                return false;
        }
        boolean thisHasPage = isSetPage();
        boolean thatHasPage = homeaddrresultlist.isSetPage();
        if(thisHasPage || thatHasPage)
        {
            if(!thisHasPage || !thatHasPage)
                return false;
            if(!page.equals(homeaddrresultlist.page))
                return false;
        }
        return true;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj instanceof HomeAddrResultList)
            return equals((HomeAddrResultList)obj);
        else
            return false;
    }

    /**
     * Returns null for an id other than 1, 2 or 3.
     */
    public _Fields fieldForId(int fieldId)
    {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null field makes the enum switch throw NullPointerException.
     */
    public Object getFieldValue(_Fields field)
    {
        switch(field)
        {
        case RETURN_RESULT:
            return getReturnResult();

        case HOME_ADDR_LIST:
            return getHomeAddrList();

        case PAGE:
            return getPage();
        }
        throw new IllegalStateException();
    }

    public Object getFieldValue(TFieldIdEnum tfieldidenum)
    {
        return getFieldValue((_Fields)tfieldidenum);
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it change this object.
     */
    public List getHomeAddrList()
    {
        return homeAddrList;
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check for null
     * first.
     */
    public Iterator getHomeAddrListIterator()
    {
        return homeAddrList != null ? homeAddrList.iterator() : null;
    }

    /**
     * Gives 0 both when the list is unset and when it is empty, so the size alone cannot tell
     * those two states apart.
     */
    public int getHomeAddrListSize()
    {
        return homeAddrList != null ? homeAddrList.size() : 0;
    }

    public PageParameter getPage()
    {
        return page;
    }

    public ReturnResult getReturnResult()
    {
        return returnResult;
    }

    /**
     * Builds a list that holds each member's presence flag, followed by its value only when set.
     * This keeps it consistent with equals, where unset members on both sides match.
     */
    public int hashCode()
    {
        ArrayList arraylist = new ArrayList();
        boolean hasReturnResult = isSetReturnResult();
        arraylist.add(Boolean.valueOf(hasReturnResult));
        if(hasReturnResult)
            arraylist.add(returnResult);
        boolean hasHomeAddrList = isSetHomeAddrList();
        arraylist.add(Boolean.valueOf(hasHomeAddrList));
        if(hasHomeAddrList)
            arraylist.add(homeAddrList);
        boolean hasPage = isSetPage();
        arraylist.add(Boolean.valueOf(hasPage));
        if(hasPage)
            arraylist.add(page);
        // Example: with all members unset the list is [false, false, false], so every empty
        // instance gets the same hash.
        return arraylist.hashCode();
    }

    public boolean isSet(_Fields field)
    {
        // A null field is rejected here with IllegalArgumentException, unlike getFieldValue, where
        // the switch throws NullPointerException.
        if(field == null)
            throw new IllegalArgumentException();
        switch(field)
        {
        case RETURN_RESULT:
            return isSetReturnResult();

        case HOME_ADDR_LIST:
            return isSetHomeAddrList();

        case PAGE:
            return isSetPage();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum tfieldidenum)
    {
        return isSet((_Fields)tfieldidenum);
    }

    public boolean isSetHomeAddrList()
    {
        return homeAddrList != null;
    }

    public boolean isSetPage()
    {
        return page != null;
    }

    public boolean isSetReturnResult()
    {
        return returnResult != null;
    }

    /**
     * The scheme is picked by the protocol's scheme class; a protocol whose class is not a key in
     * schemes makes the lookup return null and the call throw NullPointerException.
     */
    public void read(TProtocol tprotocol)
        throws TException
    {
        ((SchemeFactory)schemes.get(tprotocol.getScheme())).getScheme().read(tprotocol, this);
    }

    /**
     * A null value unsets the member; a value of the wrong type throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object obj)
    {
        switch(field)
        {
        case RETURN_RESULT:
            if(obj == null)
                unsetReturnResult();
            else
                setReturnResult((ReturnResult)obj);
            break;

        case HOME_ADDR_LIST:
            if(obj == null)
                unsetHomeAddrList();
            else
                setHomeAddrList((List)obj);
            break;

        case PAGE:
            if(obj == null)
                unsetPage();
            else
                setPage((PageParameter)obj);
            break;
        }
    }

    public void setFieldValue(TFieldIdEnum tfieldidenum, Object obj)
    {
        setFieldValue((_Fields)tfieldidenum, obj);
    }

    /**
     * Stores the caller's list directly, so later changes to that list show up here.
     */
    public void setHomeAddrList(List list)
    {
        homeAddrList = list;
    }

    /**
     * Set-ness is only the non-null reference, so passing true has no effect and passing false
     * clears the list.
     */
    public void setHomeAddrListIsSet(boolean value)
    {
        if(!value)
            homeAddrList = null;
    }

    public void setPage(PageParameter pageparameter)
    {
        page = pageparameter;
    }

    public void setPageIsSet(boolean value)
    {
        if(!value)
            page = null;
    }

    public void setReturnResult(ReturnResult returnresult)
    {
        returnResult = returnresult;
    }

    public void setReturnResultIsSet(boolean value)
    {
        if(!value)
            returnResult = null;
    }

    /**
     * Renders unset members as null; nested structs and the list use their own toString.
     */
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("HomeAddrResultList(");
        stringbuilder.append("returnResult:");
        if(returnResult == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(returnResult);
        stringbuilder.append(", ");
        stringbuilder.append("homeAddrList:");
        if(homeAddrList == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(homeAddrList);
        stringbuilder.append(", ");
        stringbuilder.append("page:");
        if(page == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(page);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    public void unsetHomeAddrList()
    {
        homeAddrList = null;
    }

    public void unsetPage()
    {
        page = null;
    }

    public void unsetReturnResult()
    {
        returnResult = null;
    }

    /**
     * Only checks the nested structs that are present; no member is required at this level, so an
     * all-unset instance passes.
     */
    public void validate()
        throws TException
    {
        if(returnResult != null)
            returnResult.validate();
        if(page != null)
            page.validate();
    }

    /**
     * Dispatches through schemes in the same way as read, so the encoding follows the protocol
     * passed in.
     */
    public void write(TProtocol tprotocol)
        throws TException
    {
        ((SchemeFactory)schemes.get(tprotocol.getScheme())).getScheme().write(tprotocol, this);
    }

    /**
     * Ids 1 to 3 are the wire field ids and must stay in step with _Fields and both schemes.
     */
    private static final TStruct STRUCT_DESC = new TStruct("HomeAddrResultList");
    /**
     * The type tags here must match the types the standard scheme checks when reading: a struct
     * for id 1, a list for id 2 and a struct for id 3.
     */
    private static final TField RETURN_RESULT_FIELD_DESC = new TField("returnResult", TType.STRUCT, (short)1);
    private static final TField HOME_ADDR_LIST_FIELD_DESC = new TField("homeAddrList", TType.LIST, (short)2);
    private static final TField PAGE_FIELD_DESC = new TField("page", TType.STRUCT, (short)3);
    /**
     * Keyed by scheme class: StandardScheme or TupleScheme.
     */
    private static final Map schemes = new HashMap();
    /**
     * Field metadata keyed by _Fields, left read-only once the static block has finished.
     */
    public static final Map metaDataMap;
    private ReturnResult returnResult;
    private List homeAddrList;
    private PageParameter page;

    /**
     * Runs once at class load and fills both maps before any read or write can look them up.
     */
    static 
    {
        schemes.put(StandardScheme.class, new HomeAddrResultListStandardSchemeFactory());
        schemes.put(TupleScheme.class, new HomeAddrResultListTupleSchemeFactory());
        Map map = new EnumMap(_Fields.class);
        // The DEFAULT requirement is neither required nor optional.
        // The list holds HomeAddr structs.
        map.put(_Fields.RETURN_RESULT, new FieldMetaData("returnResult", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, com.cyrezo.taxi.intf.common.ReturnResult.class)));
        map.put(_Fields.HOME_ADDR_LIST, new FieldMetaData("homeAddrList", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, com.cyrezo.taxi.intf.address.HomeAddr.class))));
        map.put(_Fields.PAGE, new FieldMetaData("page", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, com.cyrezo.taxi.intf.common.PageParameter.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers the metadata globally under this class, so metadata lookups by class can find
        // these field descriptions.
        FieldMetaData.addStructMetaDataMap(com.cyrezo.taxi.intf.address.HomeAddrResultList.class, metaDataMap);
    }

    /**
     * Field-tagged encoding: each member is written with its id and type, so readers can skip
     * fields they do not know and members can arrive in any order.
     */
    private static class HomeAddrResultListStandardScheme extends StandardScheme
    {

        /**
         * Reads into an existing instance without clearing it first, so members that are absent
         * from the input keep whatever value they already had.
         */
        public void read(TProtocol tprotocol, HomeAddrResultList homeaddrresultlist)
            throws TException
        {
            tprotocol.readStructBegin();
            while(true)
            {
                TField tfield = tprotocol.readFieldBegin();
                // The stop marker ends the struct; validate runs only once every field has been
                // read.
                if(tfield.type == TType.STOP)
                {
                    tprotocol.readStructEnd();
                    homeaddrresultlist.validate();
                    return;
                }
                switch(tfield.id)
                {
                // Unknown ids are skipped with their declared type, so input that carries extra
                // fields still decodes.
                default:
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;

                case 1:
                    // A known id with an unexpected type is skipped rather than failing, which
                    // leaves the member as it was.
                    if(tfield.type == TType.STRUCT)
                    {
                        homeaddrresultlist.returnResult = new ReturnResult();
                        homeaddrresultlist.returnResult.read(tprotocol);
                        // No effect, because the member was just assigned a non-null value.
                        homeaddrresultlist.setReturnResultIsSet(true);
                    } else
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                    }
                    break;

                case 2:
                    if(tfield.type == TType.LIST)
                    {
                        TList tlist = tprotocol.readListBegin();
                        // Sizes the list from the element count read from the input, and then
                        // reads exactly that many HomeAddr structs.
                        homeaddrresultlist.homeAddrList = new ArrayList(tlist.size);
                        for(int i = 0; i < tlist.size; i++)
                        {
                            HomeAddr homeaddr = new HomeAddr();
                            homeaddr.read(tprotocol);
                            homeaddrresultlist.homeAddrList.add(homeaddr);
                        }

                        tprotocol.readListEnd();
                        homeaddrresultlist.setHomeAddrListIsSet(true);
                    } else
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                    }
                    break;

                case 3:
                    if(tfield.type == TType.STRUCT)
                    {
                        homeaddrresultlist.page = new PageParameter();
                        homeaddrresultlist.page.read(tprotocol);
                        homeaddrresultlist.setPageIsSet(true);
                    } else
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                    }
                    break;
                }
                // Each field is closed after its value is consumed or skipped, before the next
                // field header is read.
                tprotocol.readFieldEnd();
            }
        }

        public void read(TProtocol tprotocol, TBase tbase)
            throws TException
        {
            read(tprotocol, (HomeAddrResultList)tbase);
        }

        /**
         * Writes only the non-null members, so an unset member is absent from the output rather
         * than written as empty.
         */
        public void write(TProtocol tprotocol, HomeAddrResultList homeaddrresultlist)
            throws TException
        {
            // Validating first means an invalid nested struct throws before any bytes are written.
            homeaddrresultlist.validate();
            tprotocol.writeStructBegin(HomeAddrResultList.STRUCT_DESC);
            if(homeaddrresultlist.returnResult != null)
            {
                tprotocol.writeFieldBegin(HomeAddrResultList.RETURN_RESULT_FIELD_DESC);
                homeaddrresultlist.returnResult.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            if(homeaddrresultlist.homeAddrList != null)
            {
                tprotocol.writeFieldBegin(HomeAddrResultList.HOME_ADDR_LIST_FIELD_DESC);
                // The element type is written as struct together with the count. The loop
                // below writes each element in its update clause.
                tprotocol.writeListBegin(new TList(TType.STRUCT, homeaddrresultlist.homeAddrList.size()));
                for(Iterator iterator = homeaddrresultlist.homeAddrList.iterator(); iterator.hasNext(); ((HomeAddr)iterator.next()).write(tprotocol));
                tprotocol.writeListEnd();
                tprotocol.writeFieldEnd();
            }
            if(homeaddrresultlist.page != null)
            {
                tprotocol.writeFieldBegin(HomeAddrResultList.PAGE_FIELD_DESC);
                homeaddrresultlist.page.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            // The stop marker is what tells the reader's loop to stop.
            tprotocol.writeFieldStop();
            tprotocol.writeStructEnd();
        }

        public void write(TProtocol tprotocol, TBase tbase)
            throws TException
        {
            write(tprotocol, (HomeAddrResultList)tbase);
        }

        private HomeAddrResultListStandardScheme()
        {
        }

    }


    /**
     * Positional encoding: a 3-bit presence mask, followed by the present members in fixed order
     * with no ids or types. Both sides must therefore agree on the exact member set and order.
     */
    private static class HomeAddrResultListTupleScheme extends TupleScheme
    {

        public void read(TProtocol tprotocol, HomeAddrResultList homeaddrresultlist)
            throws TException
        {
            // The cast requires a TTupleProtocol; this scheme is only chosen for protocols that
            // report TupleScheme.
            TTupleProtocol ttupleprotocol = (TTupleProtocol)tprotocol;
            // Bit 0 is returnResult, bit 1 is homeAddrList and bit 2 is page.
            BitSet bitset = ttupleprotocol.readBitSet(3);
            if(bitset.get(0))
            {
                homeaddrresultlist.returnResult = new ReturnResult();
                homeaddrresultlist.returnResult.read(ttupleprotocol);
                homeaddrresultlist.setReturnResultIsSet(true);
            }
            if(bitset.get(1))
            {
                // The count is a plain I32 with no element-type byte; the element type is fixed as
                // struct on this side.
                TList tlist = new TList(TType.STRUCT, ttupleprotocol.readI32());
                homeaddrresultlist.homeAddrList = new ArrayList(tlist.size);
                for(int i = 0; i < tlist.size; i++)
                {
                    HomeAddr homeaddr = new HomeAddr();
                    homeaddr.read(ttupleprotocol);
                    homeaddrresultlist.homeAddrList.add(homeaddr);
                }

                // No effect, because the list was just assigned.
                homeaddrresultlist.setHomeAddrListIsSet(true);
            }
            if(bitset.get(2))
            {
                homeaddrresultlist.page = new PageParameter();
                homeaddrresultlist.page.read(ttupleprotocol);
                homeaddrresultlist.setPageIsSet(true);
            }
        }

        public void read(TProtocol tprotocol, TBase tbase)
            throws TException
        {
            read(tprotocol, (HomeAddrResultList)tbase);
        }

        /**
         * Unlike the standard scheme, neither this write nor the tuple read calls validate.
         */
        public void write(TProtocol tprotocol, HomeAddrResultList homeaddrresultlist)
            throws TException
        {
            TTupleProtocol ttupleprotocol = (TTupleProtocol)tprotocol;
            // Example: with only homeAddrList set, only bit 1 is on (mask value 2). The output is
            // then that mask, the list size as an I32, and each HomeAddr in list order.
            BitSet bitset = new BitSet();
            if(homeaddrresultlist.isSetReturnResult())
                bitset.set(0);
            if(homeaddrresultlist.isSetHomeAddrList())
                bitset.set(1);
            if(homeaddrresultlist.isSetPage())
                bitset.set(2);
            ttupleprotocol.writeBitSet(bitset, 3);
            if(homeaddrresultlist.isSetReturnResult())
                homeaddrresultlist.returnResult.write(ttupleprotocol);
            if(homeaddrresultlist.isSetHomeAddrList())
            {
                // The size is written before the elements, which the reader needs in order to know
                // how many structs to read.
                ttupleprotocol.writeI32(homeaddrresultlist.homeAddrList.size());
                for(Iterator iterator = homeaddrresultlist.homeAddrList.iterator(); iterator.hasNext(); ((HomeAddr)iterator.next()).write(ttupleprotocol));
            }
            if(homeaddrresultlist.isSetPage())
                homeaddrresultlist.page.write(ttupleprotocol);
        }

        public void write(TProtocol tprotocol, TBase tbase)
            throws TException
        {
            write(tprotocol, (HomeAddrResultList)tbase);
        }

        private HomeAddrResultListTupleScheme()
        {
        }

    }


    /**
     * Each getScheme call returns a new scheme; the schemes hold no state, so separate instances
     * behave the same.
     */
    private static class HomeAddrResultListTupleSchemeFactory
        implements SchemeFactory
    {

        public HomeAddrResultListTupleScheme getScheme()
        {
            return new HomeAddrResultListTupleScheme();
        }

        private HomeAddrResultListTupleSchemeFactory()
        {
        }

    }


    private static class HomeAddrResultListStandardSchemeFactory
        implements SchemeFactory
    {

        public HomeAddrResultListStandardScheme getScheme()
        {
            return new HomeAddrResultListStandardScheme();
        }

        private HomeAddrResultListStandardSchemeFactory()
        {
        }

    }


    /**
     * Links each wire id to its member name; getThriftFieldId gives the id and getFieldName the
     * name.
     */
    public enum _Fields implements TFieldIdEnum
    {
        RETURN_RESULT((short)1, "returnResult"),
        HOME_ADDR_LIST((short)2, "homeAddrList"),
        PAGE((short)3, "page");

        /**
         * Returns null for an unknown id rather than throwing; see findByThriftIdOrThrow for the
         * strict form.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch(fieldId)
            {
            default:
                return null;

            case 1:
                return RETURN_RESULT;

            case 2:
                return HOME_ADDR_LIST;

            case 3:
                return PAGE;
            }
        }

        /**
         * Example: id 4 throws IllegalArgumentException with the message "Field 4 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields field = findByThriftId(fieldId);
            if(field == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            else
                return field;
        }

        /**
         * Looks up the name as written on the wire, such as "homeAddrList", and returns null for
         * an unknown name.
         */
        public static _Fields findByName(String name)
        {
            return (_Fields)byName.get(name);
        }

        public short getThriftFieldId()
        {
            return _thriftId;
        }

        public String getFieldName()
        {
            return _fieldName;
        }

        private final short _thriftId;
        private final String _fieldName;
        /**
         * This map is filled by the static block below, which runs after all three constants
         * exist.
         */
        private static final Map byName = new HashMap();

        /**
         * Fills byName from every constant, so findByName covers exactly the members listed above.
         */
        static 
        {
            for(_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);

        }

        private _Fields(short thriftId, String fieldName)
        {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }
    }

}
