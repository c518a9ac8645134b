/*
 * Parses a font's cmap table into subtables grouped by platform and encoding, chooses which
 * subtable maps characters, and writes a one-subtable cmap back out. The constructor walks the
 * encoding records, seeks to each subtable, builds a reader for the formats it knows and stores it
 * in subtablesByKey under a "platform_encoding" key. findBestSubtable then ranks the stored
 * subtables, and getGlyphs, addUnicodeSubtable and writeSubtables all build on that choice.
 * addUnicodeSubtable can add to subtablesByKey after parsing, so later selection and writing see
 * the merged map.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.cmap.CmapFormat10;
import com.aspose.slides.internal.cmap.CmapFormat12;
import com.aspose.slides.internal.cmap.CmapFormat2;
import com.aspose.slides.internal.cmap.CmapFormat4;
import com.aspose.slides.internal.cmap.CmapFormat6;
import com.aspose.slides.internal.cmap.CmapSubtable;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.util.BigEndianReader;
import com.aspose.slides.internal.util.BigEndianWriter;
import com.aspose.slides.internal.util.IntKeyedList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class CmapTable extends CmapBase {
    /**
     * Groups subtables by the string from makeKey; each list holds every subtable with the same
     * platform and encoding, in the order read or added, and a successfully built table has at
     * least one entry overall.
     */
    private final Dictionary<String, List<CmapSubtableEntry>> subtablesByKey = new Dictionary<String, List<CmapSubtableEntry>>();

    public CmapTable(BigEndianReader reader) {
        // Encoding-record offsets are relative to the table start, so the reader must be
        // positioned at the start of the cmap table and that position is kept before the version
        // field is read.
        int startOfTable = (int) reader.getStream().getPosition();
        int version = reader.readUInt16() & 0xFFFF;
        // Only version 0 is accepted; anything else throws before any record is read.
        if (version != 0) {
            throw new InvalidOperationException("Unexpected cmap table version.");
        }

        int numTables = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < numTables; i++) {
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            int offset = reader.readInt32();
            // Reading a subtable moves the stream, so the position of the next encoding record is
            // saved here and restored at the end of each iteration.
            int savedPos = (int) reader.getStream().getPosition();
            reader.getStream().setPosition(startOfTable + offset);
            int format = reader.readUInt16();
            // Formats above 6 carry an extra 16-bit field after the format number; it is read and
            // discarded so the reader is past it when readData runs.
            if ((format & 0xFFFF) > 6) {
                reader.readUInt16(); // length
            }

            CmapSubtable subtable = null;
            switch (format) {
                case 4:
                    // Format 4 is kept only for platform 0, or for platform 3 with encoding 0 or
                    // 1; for example a (3, 10) or (1, 0) format 4 leaves subtable null and is
                    // skipped, while formats 6, 2, 12 and 10 are kept for any platform.
                    if ((platformId & 0xFFFF) != 0 && (((platformId & 0xFFFF) != 3) || ((encodingId & 0xFFFF) != 1 && (encodingId & 0xFFFF) != 0)))
                        // not Unicode platform, nor Windows Unicode or Symbol. Skip this table
                        break;

                    subtable = new CmapFormat4(platformId, encodingId, this);
                    break;
                case 6:
                    subtable = new CmapFormat6(platformId, encodingId, this);
                    break;
                case 2:
                    subtable = new CmapFormat2(platformId, encodingId, this);
                    break;
                case 12:
                    subtable = new CmapFormat12(platformId, encodingId, this);
                    break;
                case 10:
                    subtable = new CmapFormat10(platformId, encodingId, this);
                    break;
                // Any other format leaves subtable null, so nothing is stored for this record.
                default:
                    break;
            }

            if (subtable != null) {
                subtable.readData(reader);
                // The entry constructor builds a placeholder format 4 subtable, which the next
                // line replaces with the parsed one.
                CmapSubtableEntry subEntry = new CmapSubtableEntry(platformId, encodingId, this);
                subEntry.subtable = subtable;
                String key = makeKey(platformId, encodingId);
                // Several subtables can share a platform and encoding; they are appended to one
                // list instead of replacing each other.
                if (!subtablesByKey.containsKey(key)) {
                    subtablesByKey.set_Item(key, new List<CmapSubtableEntry>());
                }

                subtablesByKey.get_Item(key).addItem(subEntry);
            }

            // Return to the next encoding record whether or not this subtable was kept.
            reader.getStream().setPosition(savedPos);
        }

        // A cmap in which every record was skipped is rejected, so a constructed table always
        // holds at least one subtable.
        if (subtablesByKey.size() == 0) {
            throw new InvalidOperationException("Cannot find a required cmap table.");
        }
    }

    /**
     * Returns the subtables stored for one platform/encoding pair in insertion order, unwrapped
     * from their entries; an unknown pair gives an empty array, not null.
     */
    public final CmapSubtable[] getSubtables(int platformId, int encodingId) {
        String key = makeKey(platformId, encodingId);
        if (!subtablesByKey.containsKey(key)) {
            return new CmapSubtable[0];
        }

        CmapSubtableEntry[] subtables = subtablesByKey.get_Item(key).toArray(new CmapSubtableEntry[0]);
        List<CmapSubtable> list = new List<CmapSubtable>();
        for (CmapSubtableEntry subtableEntry : subtables) {
            list.addItem(subtableEntry.subtable);
        }

        return list.toArray(new CmapSubtable[0]);
    }

    /**
     * Builds the character map from the best Unicode subtable (findBestSubtable without
     * non-Unicode tables), else from whichever subtable comes first, else returns an empty CharMap
     * flagged with hasUnicodeMap.
     */
    public final CharMap getGlyphs(GlyphCollection glyphs) {
        CmapSubtable unicodeSubtable = getUnicodeSubtable();
        if (unicodeSubtable != null) {
            return unicodeSubtable.buildCharMap(glyphs);
        }

        CmapSubtable first = getFirstSubtable();
        if (first != null) {
            return first.buildCharMap(glyphs);
        }

        return new CharMap(hasUnicodeMap());
    }

    /**
     * If the best subtable (non-Unicode tables allowed) is format 4, charMapInfo is merged into
     * it; otherwise a fresh (3, 1) format 4 subtable holding only charMapInfo is appended after
     * any existing (3, 1) entries.
     */
    public final void addUnicodeSubtable(IntKeyedList charMapInfo) {
        CmapSubtable unicodeSubtable = findBestSubtable(true);
        if (unicodeSubtable instanceof CmapFormat4) {
            // We already have Unicode map, add or replace new characters to it.
            CmapFormat4 target = (CmapFormat4) unicodeSubtable;
            target.load(charMapInfo);
        } else {
            // Without an existing format 4 map, a new Windows Unicode BMP (3, 1) subtable is created.
            CmapFormat4 newSubtable = new CmapFormat4(3, 1, this);
            newSubtable.load(charMapInfo);
            CmapSubtableEntry subtableEntry = new CmapSubtableEntry(3, 1, this);
            subtableEntry.subtable = newSubtable;
            String key = makeKey(3, 1);
            if (!subtablesByKey.containsKey(key)) {
                subtablesByKey.set_Item(key, new List<CmapSubtableEntry>());
            }

            subtablesByKey.get_Item(key).addItem(subtableEntry);
        }
    }

    /**
     * Uses the ranking of findBestSubtable with the flag false, under which a (3, 10) subtable
     * ends the search.
     */
    public final CmapSubtable getUnicodeSubtable() {
        return findBestSubtable(false);
    }

    /**
     * Windows (3, 0), (3, 1) and (3, 10) are inserted at the front of priority, so the most
     * recently seen wins; (3, 4) and platforms 0 and 2 are appended behind them, and the rest are
     * ignored. The scan stops at (3, 0) always, at (3, 1) only when the flag is true, at (3, 10)
     * only when it is false. Example with the flag false and groups seen as (0, 3), (3, 1), (3,
     * 10): priority becomes [(3,1), (0,3)], then (3, 10) goes to the front and stops the scan, so
     * it is returned.
     */
    public final CmapSubtable findBestSubtable(boolean includeNonUnicodeTables) {
        List<CmapSubtable> priority = new List<CmapSubtable>();
        boolean found = false;
        Iterator iterator = subtablesByKey.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String groupKey = (String) iterator.next();
                Iterator entries = subtablesByKey.get_Item(groupKey).iterator();
                try {
                    while (entries.hasNext()) {
                        CmapSubtable subtable = ((CmapSubtableEntry) entries.next()).subtable;
                        switch (subtable.getPlatformId()) {
                            case 3: // Windows
                                if ((subtable.getEncodingId() & 0xFFFF) == 0) {
                                    // Symbol font
                                    priority.insertItem(0, subtable);
                                    found = true;
                                } else if ((subtable.getEncodingId() & 0xFFFF) == 1) {
                                    // most common unicode bmp map
                                    priority.insertItem(0, subtable);
                                    if (includeNonUnicodeTables)
                                        found = true;
                                } else if ((subtable.getEncodingId() & 0xFFFF) == 10) {
                                    // unicode cmap for ucs-4 with surrogate pairs.
                                    priority.insertItem(0, subtable);
                                    if (!includeNonUnicodeTables)
                                        found = true;
                                } else if ((subtable.getEncodingId() & 0xFFFF) == 4) {
                                    priority.addItem(subtable);
                                }

                                break;
                            case 2:
                            case 0: // Unicode
                                priority.addItem(subtable);
                                break;
                            default:
                                break;
                        }

                        // Leaves the entry loop, and through the check after the finally block the
                        // group loop too, so the subtable just placed at index 0 is the result.
                        if (found)
                            break;
                    }
                } finally {
                    // Disposal sits in finally blocks so disposable iterators are released also
                    // when the loops break early.
                    if (TypeConverter.isInstanceOf(entries, IDisposable.class)) {
                        ((IDisposable) entries).dispose();
                    }
                }

                if (found)
                    break;
            }
        } finally {
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // With nothing ranked, for example only platform 1 subtables, null is returned and callers
        // such as getGlyphs fall back to getFirstSubtable.
        if (priority.size() > 0) {
            return priority.get_Item(0);
        }

        return null;
    }

    /**
     * Returns the first entry of the first non-empty group in the dictionary's iteration order,
     * regardless of platform or encoding; null only when every list is empty.
     */
    public final CmapSubtable getFirstSubtable() {
        Iterator iterator = subtablesByKey.iterator();
        try {
            while (iterator.hasNext()) {
                List subtables = (List) ((KeyValuePair) iterator.next()).getValue();
                if (subtables.size() != 0) {
                    return ((CmapSubtableEntry) subtables.get_Item(0)).subtable;
                }
            }

            return null;
        } finally {
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public void writeSubtables(BigEndianWriter writer) {
        // Only the best subtable with non-Unicode tables allowed is written; when none is ranked
        // nothing at all is written, not even the header.
        CmapSubtable bestSubtable = findBestSubtable(true);
        if (bestSubtable == null) {
            return;
        }

        // Remain with a single table only
        CmapSubtableEntry[] mapTables = new CmapSubtableEntry[]{findSubtableOwner(bestSubtable)};
        // Write table header
        writer.writeUInt16(0); // version
        writer.writeUInt16(mapTables.length & 0xFFFF); // tables count
        int offset = 0;
        for (int i = 0; i < mapTables.length; i++) {
            // serialize must run before the record is written, because it fills length, used for
            // the next offset, and data, written below.
            mapTables[i].serialize();
            // write next table record header - 8 bytes
            writer.writeUInt16(mapTables[i].platformId & 0xFFFF);
            writer.writeUInt16(mapTables[i].encodingId & 0xFFFF);
            // Offsets and length of tables
            int offsetValue = 4 + mapTables.length * 8 + offset;
            writer.writeInt32(offsetValue);
            offset += (int) mapTables[i].length;
        }

        // Now write table data
        for (int i = 0; i < mapTables.length; i++) {
            writer.write(mapTables[i].data, 0, mapTables[i].data.length);
        }
    }

    /**
     * Linear search over all groups for the entry holding the given subtable, compared with
     * ObjectEquality.areEqual; returns null when no entry holds it.
     */
    private CmapSubtableEntry findSubtableOwner(CmapSubtable subtable) {
        Iterator iterator = subtablesByKey.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Iterator entries = subtablesByKey.get_Item(key).iterator();
                try {
                    while (entries.hasNext()) {
                        CmapSubtableEntry subtableEntry = (CmapSubtableEntry) entries.next();
                        if ((ObjectEquality.areEqual(subtableEntry.subtable, subtable))) {
                            return subtableEntry;
                        }
                    }
                } finally {
                    if (TypeConverter.isInstanceOf(entries, IDisposable.class)) {
                        ((IDisposable) entries).dispose();
                    }
                }
            }

            return null;
        } finally {
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * True only when a (3, 0) group exists, the pair findBestSubtable treats as a symbol font;
     * other pairs such as (3, 1) or (0, 3) give false.
     */
    public final boolean hasUnicodeMap() {
        return getSubtables(3, 0).length > 0;
    }

    /**
     * Key is platform, underscore, encoding; for example (3, 1) becomes "3_1".
     */
    private static String makeKey(int platformId, int encodingId) {
        return StringExtensions.format("{0}_{1}", platformId, encodingId);
    }

    /**
     * Pairs a subtable with its IDs and, after serialize, its encoded bytes and their size, which
     * writeSubtables reads.
     */
    private static class CmapSubtableEntry {
        public int platformId;
        public int encodingId;
        public byte[] data;
        public long length;
        public CmapSubtable subtable;

        public CmapSubtableEntry(int platformId, int encodingId, CmapBase parent) {
            this.platformId = platformId;
            this.encodingId = encodingId;
            subtable = new CmapFormat4(platformId, encodingId, parent);
        }

        /**
         * Writes the subtable big-endian into a memory stream, keeps the bytes in data and their
         * count, widened as unsigned, in length; the stream is disposed even if writing throws.
         */
        public final void serialize() {
            MemoryStream stream = new MemoryStream();
            try {
                BigEndianWriter writer = new BigEndianWriter(stream);
                subtable.write(writer);
                stream.flush();
                stream.setPosition(0L);
                data = stream.toArray();
                length = data.length & 0xFFFFFFFFL;
            }
            finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }
    }
}
