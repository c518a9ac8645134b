/*
 * Holds one section of a binary property set as a sorted map from numeric property id to a
 * serializable value, and converts it to and from bytes laid out as an 8-byte header, an 8-byte
 * id/offset entry per property and then the value bytes. Id 0 holds a NameMap from ids to property
 * names, and id 1 holds the code page used to decode those names and string values. Reading runs
 * in ordered passes: raw values, then code page, then dictionary, then hyperlink data for layout
 * type 1. Typed getters find a value by id, or by name through the dictionary, and report success
 * as a boolean with the value in a one-element array.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.PptReadException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.Operators;

import java.util.Iterator;

public class PropertySection {
    /**
     * Dictionary name whose value is rebuilt as a NameIndex when a layout-1 section is read; the
     * default constructor registers it under id 2.
     */
    static String HyperlinksKey = "_PID_HLINKS";
    public static String LinkBaseKey = "_PID_LINKBASE";
    /**
     * Kept sorted by id, so getNextFreeKey and toBytes both depend on ascending key order; toBytes
     * writes values in this order.
     */
    private final SortedList<Long, BinarySerializable> properties = new SortedList<>();
    /**
     * Overwritten by both constructors: 1200 for a new section, 1252 when reading unless id 1
     * holds a readable 16-bit value.
     */
    private int codePage = 1252;
    /**
     * Stays null after reading when the section has no id 0, which is why findKey, setProperty and
     * removeProperty check for null.
     */
    private NameMap dictionary;
    /**
     * Set by the default constructor, or by the reading constructor only for layout type 1;
     * several matching names are merged into one.
     */
    private NameIndex hyperlinks = null;
    
    int getCodePage() {
        return codePage;
    }
    
    public SortedList<Long, BinarySerializable> getProperties() {
        return properties;
    }
    
    public NameMap getDictionary() {
        return dictionary;
    }
    
    /**
     * Takes the last key, which is the largest because the list is sorted, and adds one: keys 0,
     * 1, 2 give 3. Needs at least one property in the map.
     */
    public long getNextFreeKey() {
        return Operators.toUInt32(Operators.toUInt32(
                properties.getKeys().get_Item(properties.size() - 1), 10) + 1, 10);
    }
    
    /**
     * Builds a writable section with three entries: the dictionary at id 0, the code page 1200 as
     * a 16-bit Variant at id 1, and an empty NameIndex at id 2 that the dictionary names with
     * HyperlinksKey.
     */
    public PropertySection() {
        dictionary = new NameMap();
        properties.set_Item(0l, dictionary);
        codePage = 1200;
        properties.set_Item(1l, new Variant(Operators.toShort(Integer.valueOf(codePage), 8)));
        dictionary.getNames().set_Item(2l, HyperlinksKey);
        hyperlinks = new NameIndex();
        properties.set_Item(2l, hyperlinks);
    }
    
    /**
     * Replaces only the entry at id 0; values stored under other ids stay in the map but lose
     * their names.
     */
    public void resetDictionary() {
        dictionary = new NameMap();
        properties.set_Item(0l, dictionary);
    }

    /**
     * Parses the section that starts at absolute position offset; all value offsets in the table
     * are relative to that position. layoutType 1 enables hyperlink conversion.
     */
    PropertySection(FontSource stream, long offset, int layoutType) {
        stream.seek(Operators.toInt64(offset, 10), 0);
        BinaryReader reader = new BinaryReader(stream);
        long sectionSize = reader.readUInt32();
        long propertyCount = reader.readUInt32();
        // A 32-bit value whose low 16 bits are zero but whose high bits are not looks
        // byte-swapped: a size of 0x100 stored in reverse byte order reads as 0x00010000. Size and
        // count are both checked this way.
        if (Operators.toUInt32(Long.valueOf(Operators.toUInt32(Long.valueOf(sectionSize), 10) & 0xffffL), 10) == 0
                && Operators.toUInt32(Long.valueOf(Operators.toUInt32(Long.valueOf(sectionSize), 10) & ~0xffffL), 10) != 0) {
            throw new PptReadException("Property set stored in BigEndian format (Size)");
        }

        if (Operators.toUInt32(Long.valueOf(Operators.toUInt32(Long.valueOf(propertyCount), 10) & 0xffffL), 10) == 0
                && Operators.toUInt32(Long.valueOf(Operators.toUInt32(Long.valueOf(propertyCount), 10) & ~0xffffL), 10) != 0) {
            throw new PptReadException("Property set stored in BigEndian format (Number)");
        }

        // The id/offset table follows the 8-byte header at 8 bytes per entry, so a section of 40
        // bytes can hold at most (40 - 8) / 8 = 4 properties.
        if (sectionSize < 8 || propertyCount > (sectionSize - 8) / 8) {
            throw new PptReadException("Invalid property set section (Number)");
        }
                
        // Keyed by offset so iteration runs in file order; if two entries share an offset, the
        // later id replaces the earlier one.
        SortedList<Long, Long> propertyMap = new SortedList<>();
        SortedList<Long, Long> propertySizes = new SortedList<>();
        for (int i = 0; i < Operators.toUInt32(propertyCount, 10); i++) {
            long id = reader.readUInt32();
            propertyMap.set_Item(reader.readUInt32(), id);
        }

        // each property runs up to the next offset, the last one up to the section end
        for (int i = 0; i < propertyMap.size(); i++) {
            long offsetStart = propertyMap.getKeys().get_Item(i);
            long propertyId = propertyMap.get_Item(offsetStart);
            // Checked before the size is derived, so an offset past the section end never yields a
            // wrapped-around length.
            if (offsetStart > sectionSize) {
                throw new PptReadException("Invalid property set section (Offset)");
            }
            long subSize;
            // Example: offsets 24 and 40 in a 60-byte section give sizes 40 - 24 = 16 and 60 - 40
            // = 20.
            if (i + 1 < propertyMap.size()) {
                subSize = Operators.toUInt32(Operators.toUInt32(propertyMap.getKeys().get_Item(i + 1),
                        10) - Operators.toUInt32(offsetStart, 10), 10);
            } else {
                subSize = Operators.toUInt32(Operators.toUInt32(sectionSize, 10) - Operators.toUInt32(offsetStart, 10), 10);
            }

            if (subSize < 0 || subSize > Integer.MAX_VALUE) {
                throw new PptReadException("Invalid property set section (Size)");
            }

            propertySizes.set_Item(propertyId, subSize);
        }
        
        // First pass stores every value except id 0 as a raw Variant; the dictionary waits until
        // the code page from id 1 is known.
        Iterator<KeyValuePair<Long, Long>> iter1 = (Iterator<KeyValuePair<Long, Long>>) propertyMap.iterator();
        try {
            while (iter1.hasNext()) {
                KeyValuePair<Long, Long> keyValuePair = iter1.next();
                long offsetStart = keyValuePair.getKey();
                long propertyId = keyValuePair.getValue();
                long subSize = propertySizes.get_Item(propertyId);
                stream.seek(Operators.toInt64(Operators.toUInt32(offset, 10) + Operators.toUInt32(offsetStart, 10), 10), 0);
                byte[] data = reader.readBytes(Operators.toInt32(subSize, 10));
                if (Operators.toUInt32(Long.valueOf(propertyId), 10) != 0) {
                    properties.set_Item(propertyId, new Variant(data));
                }
            }
        } finally {
            if (Operators.isInstance(iter1, IDisposable.class)) {
                ((IDisposable) iter1).dispose();
            }
        }

        // The code page must be settled before the dictionary pass below, since NameMap decodes
        // names with it.
        Object temp_0[] = new Object[1];
        properties.tryGetValue(1l, temp_0);
        BinarySerializable codePageValue = (BinarySerializable) ((temp_0[0] instanceof BinarySerializable) ? temp_0[0] : null);
        codePage = 1252;
        if (codePageValue != null && Operators.isInstance(codePageValue, Variant.class)) {
            Variant variantCodePage = (Variant) codePageValue;
            short[] tempRef_variant = { 0 };
            boolean temp_bool = variantCodePage.tryGetInt16(tempRef_variant);
            short value = tempRef_variant[0];
            if (temp_bool) {
                // The 16-bit value is reinterpreted as unsigned, so a stored negative short
                // becomes a code page between 32768 and 65535.
                codePage = Operators.toUInt16(value, 7);
            }
        }
        
        // Second pass decodes id 0 as a NameMap, replacing a dictionary left over from an earlier
        // pass.
        Iterator<KeyValuePair<Long, Long>> iter3 = (Iterator<KeyValuePair<Long, Long>>) propertyMap.iterator();
        try {
            while (iter3.hasNext()) {
                KeyValuePair<Long, Long> keyValuePair = iter3.next();
                long propertyId = keyValuePair.getValue();
                if (Operators.toUInt32(Long.valueOf(propertyId), 10) == 0) {
                    long offsetStart = keyValuePair.getKey();
                    long subSize = propertySizes.get_Item(propertyId);
                    stream.seek(Operators.toInt64(Operators.toUInt32(offset, 10) + Operators.toUInt32(offsetStart, 10), 10), 0);
                    byte[] data = reader.readBytes(Operators.toInt32(subSize, 10));
                    dictionary = new NameMap(data, codePage);
                    properties.set_Item(propertyId, dictionary);
                }
            }
        } finally {
            if (Operators.isInstance(iter3, IDisposable.class)) {
                ((IDisposable) iter3).dispose();
            }
        }
        
        // Only layout type 1 with a decoded dictionary goes on to turn hyperlink values into
        // NameIndex objects; other sections keep them as Variants.
        if (layoutType != 1 || dictionary == null) {
            return;
        }

        Iterator<KeyValuePair<Long, String>> iter4 = (Iterator<KeyValuePair<Long, String>>) dictionary.getNames().iterator();
        try {
            while (iter4.hasNext()) {
                KeyValuePair<Long, String> keyValuePair = iter4.next();
                if (keyValuePair.getValue().equals(HyperlinksKey)) {
                    long key = keyValuePair.getKey();
                    // The value under the named id is still the raw Variant stored by the first
                    // pass; it is parsed and swapped for the NameIndex in place.
                    Variant val = (Variant) properties.get_Item(key);
                    NameIndex incomingNameIndex = new NameIndex(val);
                    properties.set_Item(key, incomingNameIndex);

                    if (hyperlinks != null) {
                        hyperlinks.getEntries().addRange(incomingNameIndex.getEntries());
                    } else {
                        hyperlinks = incomingNameIndex;
                    }

                }
            }
        } finally {
            if (Operators.isInstance(iter4, IDisposable.class)) {
                ((IDisposable) iter4).dispose();
            }
        }
    }

    /**
     * Writes the header and id/offset table as zero placeholders, appends each value in key order
     * while noting its length, then seeks back to the start and overwrites the placeholders with
     * the real size, count and offsets.
     */
    public byte[] toBytes() {
        ByteStream stream = new ByteStream();
        CipherOutputStream writer = new CipherOutputStream(stream);
        // placeholders for section size and property count, written after the data
        writer.writeUInt32(Operators.toUInt32(0, 9));
        writer.writeUInt32(Operators.toUInt32(0, 9));
        int count = properties.size();
        // placeholder for the id/offset table
        writer.writeBytes(new byte[count * 8]);
        // Lengths are recorded in the same key order as the second pass, so sizes[m] matches the
        // m-th pair there.
        int[] sizes = new int[count];
        int n = 0;
        Iterator<KeyValuePair<Long, BinarySerializable>> iter5 = (Iterator<KeyValuePair<Long, BinarySerializable>>) properties.iterator();
        try {
            while (iter5.hasNext()) {
                KeyValuePair<Long, BinarySerializable> pair = iter5.next();
                byte[] buf = ((pair.getValue() instanceof BinarySerializable ? pair.getValue() : null)).toBytes();
                writer.writeBytes(buf);
                sizes[n++] = buf.length;
            }
        } finally {
            if (Operators.isInstance(iter5, IDisposable.class)) {
                ((IDisposable) iter5).dispose();
            }
        }
        
        stream.seek(0, 0);
        // Stream length at this point is the complete section: header, table and all value bytes.
        writer.writeUInt32(Operators.toUInt32(stream.getLength(), 11));
        writer.writeUInt32(Operators.toUInt32(count, 9));
        // Values start right after the header and table. Three values of 10, 8 and 12 bytes get
        // offsets 32, 42 and 50, and the section size is 62.
        int currentOffset = 8 + count * 8;
        int m = 0;
        Iterator<KeyValuePair<Long, BinarySerializable>> iter6 = (Iterator<KeyValuePair<Long, BinarySerializable>>) properties.iterator();
        try {
            while (iter6.hasNext()) {
                KeyValuePair<Long, BinarySerializable> pair = iter6.next();
                writer.writeUInt32(pair.getKey());
                writer.writeUInt32(Operators.toUInt32(currentOffset, 9));
                currentOffset += sizes[m++];
            }
        } finally {
            if (Operators.isInstance(iter6, IDisposable.class)) {
                ((IDisposable) iter6).dispose();
            }
        }

        writer.flush();
        return stream.toByteArray();
    }

    /**
     * Returns false with 0 in the array when the id is missing or its value is not a Variant;
     * otherwise the Variant's own conversion decides the result.
     */
    public boolean getShort(long key, short[] propValShort) {
        BinarySerializable prop = getProperty(key);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetInt16(propValShort);
        }

        propValShort[0] = 0;
        return false;
    }

    public boolean getInt(long key, int[] propValInt) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetInt32(propValInt);
        }

        propValInt[0] = 0;
        return false;
    }
    
    public boolean getBoolean(long key, boolean[] propValBoolean) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetBoolean(propValBoolean);
        }

        propValBoolean[0] = false;
        return false;
    }

    public boolean getFloat(long key, float[] propValFloat) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetFloat(propValFloat);
        }

        propValFloat[0] = 0;
        return false;
    }
    
    public boolean getDouble(long key, double[] propValDouble) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetDouble(propValDouble);
        }

        propValDouble[0] = 0;
        return false;
    }
    
    public boolean getFileTime(long key, DateTime[] propValFileTime) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetFileTime(propValFileTime);
        }

        new DateTime(0l).copyTo(propValFileTime[0]);
        return false;
    }

    public boolean getString(long key, String[] propValString) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            // Strings are decoded with this section's code page, so the result depends on id 1
            // having been read first.
            return ((Variant) prop).tryGetString(propValString, Operators.toInt32(codePage, 8));
        }

        propValString[0] = StringHelper.EMPTY;
        return false;
    }

    public boolean getBytes(long key, byte[][] propValBytes) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetBytes(propValBytes);
        }

        propValBytes[0] = null;
        return false;
    }
    
    public boolean getObject(long key, PropertyObject[] propValObject) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable prop = ((temp_0 instanceof BinarySerializable) ? temp_0 : null);
        if (prop != null && Operators.isInstance(prop, Variant.class)) {
            return ((Variant) prop).tryGetBlob(propValObject);
        }

        propValObject[0] = null;
        return false;
    }

    /**
     * The name-based getters resolve the name through findKey and delegate to the id-based getter
     * of the same type, storing the type's default when the name is unknown.
     */
    public boolean getShort(String key, short[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_0 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_0) {
            return getShort(propKey, propVal);
        } else {
            propVal[0] = 0;
            return false;
        }
    }
    
    public boolean getInt(String key, int[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_1 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_1) {
            return getInt(propKey, propVal);
        } else {
            propVal[0] = 0;
            return false;
        }
    }
    
    public boolean getBoolean(String key, boolean[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_1 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_1) {
            return getBoolean(propKey, propVal);
        } else {
            propVal[0] = false;
            return false;
        }
    }
    
    public boolean getFloat(String key, float[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_2 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_2) {
            return getFloat(propKey, propVal);
        } else {
            propVal[0] = 0;
            return false;
        }
    }
    
    public boolean getDouble(String key, double[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_3 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_3) {
            return getDouble(propKey, propVal);
        } else {
            propVal[0] = 0;
            return false;
        }
    }
    
    public boolean getFileTime(String key, DateTime[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_5 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_5) {
            return getFileTime(propKey, propVal);
        } else {
            DateTime.MIN_VALUE.copy().copyTo(propVal[0]);
            return false;
        }
    }

    public boolean getString(String key, String[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_4 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_4) {
            return getString(propKey, propVal);
        } else {
            propVal[0] = StringHelper.EMPTY;
            return false;
        }
    }

    public boolean getBytes(String key, byte[][] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_5 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_5) {
            return getBytes(propKey, propVal);
        } else {
            propVal[0] = null;
            return false;
        }
    }
    
    public boolean getObject(String key, PropertyObject[] propVal) {
        long[] tempRef_propKey = new long[] { 0 };
        boolean temp_bool_6 = findKey(key, tempRef_propKey);
        long propKey = tempRef_propKey[0];
        if (temp_bool_6) {
            return getObject(propKey, propVal);
        } else {
            propVal[0] = null;
            return false;
        }
    }
    
    /**
     * A false result does not mean a value is present: it is also returned for a missing id or a
     * non-Variant value.
     */
    public boolean isNullValue(long key) {
        BinarySerializable temp_0 = getProperty(key);
        BinarySerializable property = ((temp_0 instanceof BinarySerializable)
                ? temp_0 : null);
        if (property != null && Operators.isInstance(property, Variant.class)) {
            return ((Variant)property).isNullValue();
        }

        return false;
    }

    /**
     * Returns null for an id with no entry.
     */
    public BinarySerializable getProperty(long key) {
        if (properties.containsKey(key)) {
            return properties.get_Item(key);
        }

        return null;
    }

    /**
     * Reverse lookup by name: indexOfValue gives the position of the name, and the key at that
     * position is the id. On a miss propKey is set to 0, which is also the dictionary's id, so
     * callers must check the boolean.
     */
    public boolean findKey(String propName, long[] propKey) {
        if (dictionary != null && dictionary.getNames().containsValue(propName)) {
            int idex = dictionary.getNames().indexOfValue(propName);
            propKey[0] = dictionary.getNames().getKeys().get_Item(idex);
            return true;
        }

        propKey[0] = 0;
        return false;
    }

    /**
     * An existing name keeps its id and only the value is replaced. A new name gets the lowest
     * free id starting at 2, with 0 and 1 held for the dictionary and code page: with ids 0, 1, 2
     * and 4 in use it gets 3.
     */
    public void setProperty(String key, BinarySerializable value) {
        if (dictionary == null) {
            resetDictionary();
        }

        if (dictionary.getNames().containsValue(key)) {
            int idex = dictionary.getNames().indexOfValue(key);
            long temp_key = (long) dictionary.getNames().getKeys().get_Item(idex);
            properties.set_Item(temp_key, value);
        } else {
            long x = 2;
            while (properties.containsKey(x)) {
                x++;
            }

            dictionary.getNames().addItem(x, key);
            properties.addItem(x, value);
        }
    }
    
    /**
     * Removes the name from the dictionary and the value from the map together; unknown names and
     * a missing dictionary leave everything unchanged.
     */
    public void removeProperty(String key) {
        if (dictionary == null || !dictionary.getNames().containsValue(key)) {
            return;
        }
        
        int idex = dictionary.getNames().indexOfValue(key);
        long temp_key = dictionary.getNames().getKeys().get_Item(idex);
        dictionary.getNames().removeItemByKey(temp_key);
        properties.removeItemByKey(temp_key);
    }
}
