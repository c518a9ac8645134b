/*
 * Holds a font's cmap subtables, grouped in lists under a platform_encoding key. A table built for
 * a new font starts with three empty format 4 records for the (0,3), (1,0) and (3,1) pairs, which
 * are exactly the pairs that propagateMapping feeds. A table read from a font file fills the
 * groups in readHeader, creating a format-specific subtable for each encoding record.
 * getBestSubtable picks and caches the subtable used for lookups. When the compressed flag is set,
 * serialize rewrites each record's subtable and lays out the header, the encoding records and the
 * subtable bytes.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringExtensions;

public class CmapTable2 extends TableBase
{
    
    /**
     * Platform 3 with encoding 1 gives the key "3_1".
     */
    private String keyFormat = "{0}_{1}";
    private Dictionary<String, List<CmapRecord>> subtables;
    /**
     * Set by the first getBestSubtable call that finds a candidate, and never cleared afterwards.
     */
    private CmapSubtable cachedSubtable = null;
    public CmapTable2(FontContext3 fontContext, TrueTypeFont owner)
    {
        super(fontContext, owner);
        subtables = new Dictionary<String, List<CmapRecord>>();
        addSubtable(0, 3, 4);
        addSubtable(1, 0, 4);
        addSubtable(3, 1, 4);
    }
    /**
     * Records for a key that already exists are appended, so repeated calls give the same pair
     * several records.
     */
    public final void addSubtable(int pid, int eid, int format) 
    {
        // The record always creates an empty CmapFormat4 subtable; the format argument is only
        // stored on the record.
        CmapRecord record = new CmapRecord(pid, eid, format, this);
        

        String key = keyOf(pid, eid);
        if (!subtables.containsKey(key))
        {
            
            subtables.set_Item(key, new List<CmapRecord>());
        }
        CmapRecord tempVar = record;
        subtables.get_Item(key).addItem(tempVar);
    }

    public CmapTable2(FontFile2 fontFile, long start, long offset, long length)
    {
        super(fontFile, start, offset, length);
        subtables = new Dictionary<String, List<CmapRecord>>();
    }
    public final CmapSubtable[] getSubtables(int pid, int eid)
    {
        ensureLoaded();
        String key = keyOf(pid, eid);
        if (!subtables.containsKey(key))
        {
            return new CmapSubtable[0];
        }
        CmapRecord[] subtables;
        CmapRecord[] tempVar2 = new CmapRecord[0];
        subtables = this.subtables.get_Item(key).toArray(tempVar2);
        List<CmapSubtable> result = new List<CmapSubtable>();
        // Yields one subtable per record under the key, in the order the records were added.
        for (CmapRecord record : subtables)
        {
            result.addItem(record.subtable);
        }
        CmapSubtable[] tempVar3 = new CmapSubtable[0];
        return result.toArray(tempVar3);
    }

    public final CmapSubtable getBestSubtable()
    {
        ensureLoaded();
        // Once a choice is cached, it is returned even if subtables are added later.
        if (cachedSubtable != null)
        {
            return cachedSubtable;
        }
        // Set when a candidate that must win is found; it ends the scan through both loops.
        boolean stop = false;

        List<CmapSubtable> arr = new List<CmapSubtable>();
        // Whatever ends up at the front of arr is chosen. Platform 0 encoding 4 and platform 3
        // encodings 0 and 10 are inserted at the front, and the latter two also stop the scan.
        // Other platform 0 pairs, all platform 2 pairs and platform 3 encodings 1 and 4 are
        // appended, and everything else is ignored. For example, visiting "3_1" and then "0_4"
        // leaves [0_4, 3_1], so 0_4 is chosen. The result therefore depends on the dictionary's
        // key order.
        for (String key : subtables.getKeys())
        {
            for (CmapRecord rec2 : subtables.get_Item(key))
            {
                CmapSubtable subtable = rec2.subtable;
                switch (subtable.getPlatformId())
                {
                    case 0:
                        switch (subtable.getEncodingId())
                        {
                            case 4:
                                arr.insertItem(0, subtable);
                                break;
                            default:
                                arr.addItem(subtable);
                                break;
                        }
                        break;
                    case 2:
                        arr.addItem(subtable);
                        break;
                    case 3:
                        if (subtable.getEncodingId() == 0)
                        {
                            arr.insertItem(0, subtable);
                            stop = true;
                        }
                        else
                        {
                            if (subtable.getEncodingId() == 1)
                            {
                                arr.addItem(subtable);
                            }
                            else
                            {
                                if (subtable.getEncodingId() == 10)
                                {
                                    arr.insertItem(0, subtable);
                                    stop = true;
                                }
                                else
                                {
                                   if (subtable.getEncodingId() == 4)
                                        arr.addItem(subtable);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                if (stop)
                {
                    break;
                }
            }
            if (stop)
            {
                break;
            }
        }

        // With no candidate, null is returned and nothing is cached, so the next call scans again.
        if (arr.size() > 0)
        {
            cachedSubtable = arr.get_Item(0);
        }
        return cachedSubtable;
    }

    @Override
    public void readBody(BinaryReader reader)
    {
        super.readBody(reader);
    }
    @Override
    public void readHeader(BinaryReader reader)
    {
        super.readHeader(reader);
        CmapSubtable subtable = null;

        // Encoding records are parsed here only when the compressed flag is clear.
        if (!isCompressedFlag())
        {
            // The cmap header is read from the position given by getLength(), and the subtable
            // offsets below are relative to it; the version field is skipped.
            reader.seek(getLength() & 0xffffffffL);
            reader.readUInt16();
            int subtableCount = reader.readUInt16();

            for (int i = 0; i < subtableCount; ++i)
            {
                int platformId = reader.readUInt16();
                int encodingId = reader.readUInt16();
                // The position after this encoding record is saved so the loop can return to the
                // next record once the subtable has been read.
                long p = reader.readUInt32();
                long pos = reader.getPosition();
                reader.seek((getLength() & 0xffffffffL) + (p & 0xffffffffL) & 0xffffffffL);
                int format = reader.readUInt16();

                // Formats 8, 10 and 12 put a reserved 16-bit field after the format; it is read
                // here so that readSubtable starts after it.
                if (format > 6)
                {
                    reader.readUInt16();
                }

                subtable = null;

                // Formats not listed create no subtable, and their encoding record is skipped.
                switch (format)
                {
                    case 0:
                        subtable = new CmapFormat0(platformId, encodingId, this);
                        break;
                    case 2:
                        subtable = new CmapFormat2(platformId, encodingId, this);
                        break;
                    case 4:
                        subtable = new CmapFormat4(platformId, encodingId, this);
                        break;
                    case 6:
                        subtable = new CmapFormat6(platformId, encodingId, this);
                        break;
                    case 8:
                        subtable = new CmapFormat8(platformId, encodingId, this);
                        break;
                    case 10:
                        subtable = new CmapFormat10(platformId, encodingId, this);
                        break;
                     case 12:
                        subtable = new CmapFormat12(platformId, encodingId, this);
                         break;
                }

                if (subtable != null)
                {
                    subtable.readSubtable(reader);
                    // The record creates its own format 4 subtable, which is replaced at once by
                    // the subtable just read.
                    CmapRecord rec = new CmapRecord(platformId, encodingId, format, this);
                    rec.subtable = subtable;

                    String key = keyOf(platformId, encodingId);

                    if (!subtables.containsKey(key))
                    {
                        subtables.set_Item(key, new List<CmapRecord>());
                    }
                    CmapRecord tempVar = rec;
                    subtables.get_Item(key).addItem(tempVar);
                }

                // Returns to the next encoding record.
                reader.seek(pos);
            }
        }
    }

    /**
     * Adds the mapping to each subtable stored under the (0,3), (1,0) and (3,1) pairs, the pairs
     * the font-context constructor creates. Records of other pairs are untouched, and each
     * subtable's putMapping decides what happens to a repeated code.
     */
    public final void propagateMapping(int unicodeCodePoint, int glyphIndex)
    {
        for (String key : subtables.getKeys())
        {
            for (CmapRecord rec : subtables.get_Item(key))
            {

                if ((rec.platformId == 0 && rec.encodingId == 3) ||
                    (rec.platformId == 1 && rec.encodingId == 0) ||
                    (rec.platformId == 3 && rec.encodingId == 1))
                {
                    rec.subtable.putMapping(unicodeCodePoint, glyphIndex);
                }
            }
        }
    }
    @Override
    public void serialize(
            
            byte[][] data,
            
            long[] offset,
            
            long[] length)
    {
        if (isCompressedFlag())
        {
            MemoryStream ms = new MemoryStream();
            try
            {
                BinaryWriter writer = new BinaryWriter(ms, true);
                try
                {
                    List<CmapRecord> recs = new List<CmapRecord>();
                    // Orders the records by key string, so encoding records are written in
                    // ascending key order, for example "0_3", "1_0", "3_1".
                    SortedList<String, CmapRecord> sorted = new SortedList<String, CmapRecord>();
                    for (String key :
                            subtables.getKeys())
                    {

                        for (CmapRecord rec : subtables.get_Item(key))
                        {
                            CmapRecord tempVar = rec;
                            sorted.addItem(key, tempVar);
                        }
                    }
                    for (String key : sorted.getKeys())
                    {
                        recs.addItem(sorted.get_Item(key));
                    }
                    CmapRecord[] tempVar2 = new CmapRecord[0];
                    CmapRecord[] subtables = recs.toArray(tempVar2);
                    
                    int size = 0;
                    int i;
                    writer.writeUInt16(0);
                    writer.writeUInt16((subtables.length));

                    long offset_32 = 0;
                    for (i = 0; i < subtables.length; ++i)
                    {
                        // Re-serializes the subtable so its data and length are current before the
                        // next subtable's offset is computed.
                        subtables[i].refreshData();
                        writer.writeUInt16(subtables[i].platformId);
                        writer.writeUInt16(subtables[i].encodingId);
                        // Offsets count from the table start: 4 header bytes, 8 bytes per encoding
                        // record, then the sizes of the earlier subtables. With 3 records the
                        // first subtable starts at 28 and the second at 28 plus the first one's
                        // length.
                        offset_32 = 4 + subtables.length * 8 + size;
                        writer.writeUInt32Masked(offset_32 & 0xffffffffL);
                        size += (int) subtables[i].length;
                    }

                    // Subtable bytes are written in the same order as their encoding records,
                    // which keeps the computed offsets valid.
                    for (i = 0; i < subtables.length; ++i)
                    {
                        writer.writeBytes(subtables[i].data);
                    }
                    
                    finishSerialize(writer, ms, data, offset, length);
                }
                finally
                {
                    writer.dispose();
                }
            }
            finally
            {
                ms.dispose();
            }
        }
        else
        {
            // Without the compressed flag the base class serializes the table.
            super.serialize(data, offset, length);
        }
    }
    private String keyOf(int pid, int eid)
    {
        return StringExtensions.format(keyFormat, pid, eid);
    }
    /**
     * Pairs one subtable with its platform, encoding and format, and keeps that subtable's last
     * serialized bytes and length.
     */
    private static class CmapRecord
    {
        public int platformId;
        public int encodingId;
        public int format;
        public byte[] data;
        public long length;
        public CmapSubtable subtable;
        public CmapRecord(int platformId, int encodingId, int format, CmapTable2 owner)
        {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.format = format;
            this.subtable = new CmapFormat4(platformId, encodingId, owner);
        }
        public final void refreshData()
        {
            // writeSubtable returns its results through one-element arrays, so the current values
            // are passed in and the results copied back.
            byte[][] dataHolder = new byte[][]{data};
            long[] lengthHolder = new long[]{length};
            subtable.writeSubtable(dataHolder, lengthHolder);
            data = dataHolder[0];
            length = lengthHolder[0];
        }
    }
}
