/*
 * Holds the character-to-glyph mapping subtables of a font, grouped in a hash table by a
 * "platform_encoding" key, with a list of entries under each key. A table built for a new font
 * starts with three format 4 subtables. A loaded table is filled by loadData, which walks the
 * encoding records and creates a parser for each supported format. getPreferredSubtable ranks the
 * stored subtables, and decodeTable writes the header, the encoding records and the serialized
 * subtable bytes back out. The two lookup methods call ensureLoaded first, so the map is filled
 * before they read it.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/// <summary>
/// Represents the 'cmap' (character to glyph mapping) table(fontTable).
/// </summary>

public class CmapTable extends FontTableBase {
    public static final String NAME = "cmap";
    static final String TAG = "cmap";

    /**
     * Adds the (0,3), (1,0) and (3,1) platform/encoding pairs, each backed by a new
     * SegmentMappingSubtable; these are exactly the pairs that applyPlatformMapping updates.
     */
    CmapTable(FontTables parent, TrueTypeFont font) {
        super(parent, font);
        addSubtable(0, 3, 4);
        addSubtable(1, 0, 4);
        addSubtable(3, 1, 4);
    }

    /**
     * One encoding record: its identifiers and format, the subtable object, and the serialized
     * bytes and their length, which serialize fills in before decodeTable writes them.
     */
    private static class Entry {
        public int platformId;
        public int encodingId;
        public int format;
        public byte[] data;
        public long length;
        public EncodingSubtable subtable;

        /**
         * A format 4 subtable is created whatever the format argument is; loadData replaces it
         * with the parsed subtable.
         */
        public Entry(int platformId, int encodingId, int format, CmapTable parent) {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.format = format;
            this.subtable = new SegmentMappingSubtable(platformId, encodingId, parent);
        }

        /**
         * writeData returns data and length through one-element arrays, and copying them back here
         * is what makes them visible to decodeTable.
         */
        public void serialize() {
            byte[][] dataRef = new byte[][]{data};
            long[] lengthRef = new long[]{length};
            subtable.writeData(dataRef, lengthRef);
            data = dataRef[0];
            length = lengthRef[0];
        }
    }

    /// <summary>
    /// Resolves the preferred character to glyph mapping subtable.
    /// </summary>
    public EncodingSubtable getPreferredSubtable() {
        ensureLoaded();

        // The first ranked result is kept, so later calls return it without ranking again.
        if (cachedPreferredSubtable != null)
            return cachedPreferredSubtable;

        ArrayList sorted = new ArrayList();
        boolean found = false;

        // Subtables inserted at index 0 outrank appended ones. Platform 0 encoding 4 goes to the
        // front, and other platform 0 encodings are appended.
        for (String key : (ICollection<String>) subtablesByKey.getKeys()) {
            ArrayList records = (ArrayList) subtablesByKey.get_Item(key);

            for (Iterator iterator = records.iterator(); iterator.hasNext(); ) {
                Entry entry = (Entry) iterator.next();
                EncodingSubtable subtable = entry.subtable;
                switch (subtable.getPlatformId()) {
                    case 0:
                        switch (subtable.getEncodingId()) {
                            case 4:
                                sorted.insertItem(0, subtable);
                                break;

                            default:
                                sorted.addItem(subtable);
                                break;
                        }
                        break;
                    case 3:
                        // Platform 3 encodings 0 and 10 go to the front and end the search at
                        // once; encodings 1 and 4 are appended; any other platform 3 encoding is
                        // skipped.
                        if ((subtable.getEncodingId() & (0xFFFF)) == (0)) {
                            sorted.insertItem(0, subtable);
                            found = true;
                        } else if ((subtable.getEncodingId() & (0xFFFF)) == (1))
                            sorted.addItem(subtable);
                        else if ((subtable.getEncodingId() & (0xFFFF)) == (0xA)) {
                            sorted.insertItem(0, subtable);
                            found = true;
                        } else if ((subtable.getEncodingId() & (0xFFFF)) == (0x4))
                            sorted.addItem(subtable);

                        break;
                    // Platform 2 subtables are appended; every other platform falls to default and
                    // is ignored.
                    case 2:

                        sorted.addItem(subtable);

                        break;


                    default:
                        break;
                }

                if (found)
                    break;
            }

            if (found)
                break;
        }

        // When nothing was ranked the cache stays null and null is returned.
        if (sorted.size() > 0) {
            cachedPreferredSubtable = (EncodingSubtable) sorted.get_Item(0);
        }

        return cachedPreferredSubtable;
    }

    private EncodingSubtable cachedPreferredSubtable = null;

    /// <summary>
    /// Returns the character to glyph mapping subtables matching the specified platform and encoding identifiers.
    /// </summary>
    /// <param name="platformId">The platform identifier.</param>
    /// <param name="encodingId">The encoding identifier.</param>
    public EncodingSubtable[] getSubtables(int platformId, int encodingId) {
        ensureLoaded();
        // For example, platform 3 encoding 1 looks up the key "3_1".
        String key = keyFor(platformId, encodingId);
        // An unknown pair yields an empty array rather than null.
        if (!subtablesByKey.containsKey(key))
            return new EncodingSubtable[0];

        Entry[] records = (Entry[]) ArrayBase.unwrap(((ArrayList) subtablesByKey.get_Item(key)).toArray(TypeConverter.typeOf(Entry.class)));
        ArrayList subatables = new ArrayList();

        for (Entry entry : records) {
            subatables.addItem(entry.subtable);
        }
        return (EncodingSubtable[]) ArrayBase.unwrap(subatables.toArray(TypeConverter.typeOf(EncodingSubtable.class)));
    }

    private String keyFormat = "{0}_{1}";

    private Hashtable subtablesByKey = new Hashtable();

    /**
     * Entries are appended, so adding a pair that already exists keeps both entries under one key.
     */
    public void addSubtable(int platformID, int encodingID, int format) {
        Entry entry = new Entry(platformID, encodingID, format, this);

        String key = keyFor(platformID, encodingID);
        if (!subtablesByKey.containsKey(key))
            subtablesByKey.set_Item(key, new ArrayList());

        ((ArrayList) subtablesByKey.get_Item(key)).addItem(entry);
    }

    CmapTable(ContextNode data, long startOffset, long length, long sourceLength) {
        super(data, startOffset, length, sourceLength);
    }

    @Override
    void afterLoad(BinaryReader reader) {
        super.afterLoad(reader);
    }

    @Override
    void loadData(BinaryReader reader) {
        super.loadData(reader);

        // When isTopLevel is true, no encoding records are parsed here.
        if (isTopLevel())
            return;

        // Subtable offsets in the records are relative to the start of this table, so the reader
        // is positioned there first.
        reader.seek(getOffset() & 0xFFFFFFFFL);

        reader.readUInt16Value(); // version
        int count = reader.readUInt16Value() & 0xFFFF;

        for (int i = 0; i < (count & 0xFFFF); i++) {
            int platformId = reader.readUInt16Value() & 0xFFFF;
            int encodingId = reader.readUInt16Value() & 0xFFFF;

            // The position after this 8-byte record is saved so the loop can come back to the next
            // record after following the offset.
            long uioffset = reader.readUInt32() & 0xFFFFFFFFL;
            long curOffset = reader.getPosition();

            // For example, a table at 1000 with a record offset of 28 puts the subtable at 1028.
            reader.seek((getOffset() & 0xFFFFFFFFL) + (uioffset & 0xFFFFFFFFL));

            int format = reader.readUInt16Value() & (0xFFFF);
            // formats above 6 have one more 16-bit field before the subtable data
            if ((format & 0xFFFF) > (6))
                reader.readUInt16Value();


            EncodingSubtable subtable = null;

            // Only formats 0, 2, 4, 6, 8, 10 and 12 get a parser; any other format leaves subtable
            // null and the record is skipped.
            switch (format) {
                case 0:
                    subtable = new ByteEncodingSubtable(platformId, encodingId, this);
                    break;

                case 2:
                    subtable = new HighByteMappingSubtable(platformId, encodingId, this);
                    break;


                case 4:
                    subtable = new SegmentMappingSubtable(platformId, encodingId, this);
                    break;


                case 6:
                    subtable = new TrimmedArraySubtable(platformId, encodingId, this);
                    break;

                case 8:
                    subtable = new MixedCoverageSubtable(platformId, encodingId, this);
                    break;

                case 10:
                    subtable = new LongTrimmedSubtable(platformId, encodingId, this);
                    break;

                case 12:
                    subtable = new SegmentedCoverageSubtable(platformId, encodingId, this);
                    break;

                default:
                    break;
            }

            if (subtable != null) {

                subtable.parse(reader);

                // The Entry constructor builds a format 4 subtable, which is replaced by the one
                // just parsed.
                Entry ent = new Entry(platformId, encodingId, format & 0xFFFF,this);
                ent.subtable = subtable;

                String key = keyFor(platformId, encodingId);
                if (!subtablesByKey.containsKey(key))
                    subtablesByKey.set_Item(key, new ArrayList());

                ((ArrayList) subtablesByKey.get_Item(key)).addItem(ent);
            }

            // Returning to the saved position is required, or the next record would be read from
            // inside the subtable data.
            reader.seek(curOffset);
        }
    }

    /// <summary>
    /// Applies mapping of the characters from one platform to another platform.
    /// </summary>
    /// <param name="basePlatformId">The platform identifier to map from.</param>
    /// <param name="targetPlatformId">The platform identifier to map to.</param>
    public void applyPlatformMapping(int basePlatformId, int targetPlatformId) {
        for (String key : (ICollection<String>) subtablesByKey.getKeys()) {
            ArrayList records = (ArrayList) subtablesByKey.get_Item(key);

            for (Entry entry : (Iterable<Entry>) records) {

                // Only entries for (0,3), (1,0) and (3,1) receive the mapping, and the test uses
                // the entry's own identifiers.
                if (!((entry.platformId == (0) && entry.encodingId == (3)) || (entry.platformId == (1) && entry.encodingId == (0)) || (entry.platformId == (3) && entry.encodingId == (1))))
                    continue;

                entry.subtable.addMapping(basePlatformId, targetPlatformId);
            }
        }
    }

    /// <summary>
    /// Encodes the table; the data, offset and length are returned through the array arguments.
    /// </summary>
    /// <param name="buffer">Receives the table data.</param>
    /// <param name="offset">Receives the offset of the table data.</param>
    /// <param name="length">Receives the length of the table data.</param>
    @Override
    void decodeTable(byte[][] buffer, long[] offset, long[] length) {
        if (isTopLevel()) {
            ByteStream s = new ByteStream();
            try {
                BinaryWriter w = new BinaryWriter(s, true);
                try {
                    ArrayList subtables = new ArrayList();
                    // Entries are ordered by key string, for example "0_3", then "1_0", then
                    // "3_1".
                    SortedList sorted = new SortedList();
                    for (String key : (ICollection<String>) subtablesByKey.getKeys()) {
                        ArrayList records = (ArrayList) subtablesByKey.get_Item(key);

                        for (Iterator iterator = records.iterator(); iterator.hasNext(); ) {
                            Entry entry = (Entry) iterator.next();
                            sorted.addItem(key, entry);
                        }
                    }

                    // Each key is read back with a single get_Item, so one entry per key reaches
                    // the output.
                    for (Iterator iterator = sorted.getKeys().iterator(); iterator.hasNext(); ) {
                        Entry ent = (Entry) sorted.get_Item((String) iterator.next());
                        subtables.addItem(ent);
                    }

                    Entry[] entries = (Entry[]) ArrayBase.unwrap(subtables.toArray(TypeConverter.typeOf(Entry.class)));
                    w.writeUInt16(0); // version
                    w.writeUInt16(ArrayBase.wrap(entries).getLength());
                    int ofs = 0;
                    for (int i = 0; i < ArrayBase.wrap(entries).getLength(); i++) {
                        // The entry is serialized first, because the offset of the next record
                        // depends on this entry's length.
                        entries[i].serialize();
                        // The header is 4 bytes for version and count plus 8 bytes per record.
                        // With 3 entries it is 28, so the first subtable starts at 28 and the
                        // second at 28 plus the first one's length.
                        int head = 4 + ArrayBase.wrap(entries).getLength() * 8;
                        w.writeUInt16(entries[i].platformId);
                        w.writeUInt16(entries[i].encodingId);
                        w.writeUInt32Value(head + ofs);

                        ofs += (int) (entries[i].length & 0xFFFFFFFFL);
                    }

                    // Subtable bytes follow the records in the same order, which keeps them in
                    // line with the offsets just written.
                    for (int i = 0; i < ArrayBase.wrap(entries).getLength(); i++)
                        w.writeBytes(entries[i].data);

                    // Passes the writer's output to finishDecode, which returns it through the
                    // buffer, offset and length arrays.
                    finishDecode(w, s, buffer, offset, length);
                } finally {
                    if (w != null)
                        w.dispose();
                }
            } finally {
                if (s != null)
                    s.dispose();
            }
        } else
            super.decodeTable(buffer, offset, length);
    }

    /**
     * Fills keyFormat with the two identifiers, giving keys such as "3_1".
     */
    private String keyFor(int platformId, int encodingId) {
        return StringHelper.format(keyFormat, platformId, encodingId);
    }

}
