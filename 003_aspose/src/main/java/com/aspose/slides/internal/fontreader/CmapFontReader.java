/*
 * Reads a character-to-glyph subtable in which a character is made of one or two bytes. The table
 * has three parts: 256 keys indexed by the first byte, one segment per distinct key value, and a
 * shared run of 16-bit glyph ids. readTables must run first to fill these arrays from the stream.
 * getGlyphIndex then uses them to map a single character to a glyph. createCharMap sends every
 * 16-bit code through getGlyphIndex to build a character map with widths and bearings.
 */
package com.aspose.slides.internal.fontreader;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.conversion.Activator;
import com.aspose.slides.internal.conversion.ValueTypeBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache.CharMap;
import com.aspose.slides.internal.fontcache.CharMapEntry;
import com.aspose.slides.internal.fontcache.CmapRecord;
import com.aspose.slides.internal.fontcache.EncryptionRecord;
import com.aspose.slides.internal.fontcache.FontTable;
import com.aspose.slides.internal.fontcache.GlyphMetrics;
import com.aspose.slides.internal.fontutil.FontBinaryReader;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.XmlSource;

public class CmapFontReader extends FontReaderBase {
    public CmapFontReader(int platformId, int encodingId, CmapRecord table) {
        super(platformId, encodingId, table);
    }

    @Override
    public void readTables(FontBinaryReader reader) {
        // two header values that are not needed
        reader.readUInt16();
        reader.readUInt16();

        // The hashtable acts only as a set: its size is the number of distinct key values, which
        // fixes the segment count. For example, keys that are all 0 except some entries of 8 give
        // two segments.
        Hashtable map = new Hashtable();
        for (int i = 0; i < indexMap.length; i++) {
            indexMap[i] = reader.readUInt16() & 0xffff;
            map.set_Item(indexMap[i], null);
        }

        // one segment per distinct index value
        metrics = (Segment[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(Segment.class), (int) map.size()));
        long streamLength = reader.getStream().getLength();
        // upperLimit shrinks to the lowest position any segment's glyph range starts at, and
        // lowerLimit grows to the highest position one ends at. The glyph run is read from between
        // these two limits.
        upperLimit = streamLength - 1;
        long lowerLimit = 0;

        for (int i = 0; i < metrics.length; i++) {
            metrics[i] = new Segment();
            metrics[i].startCode = reader.readUInt16();
            metrics[i].endCode = reader.readUInt16();
            metrics[i].idDelta = reader.readInt16();
            metrics[i].idRangeOffset = reader.readUInt16();
            // The range offset counts from the stream position just after idRangeOffset has been
            // read, which is recorded here.
            metrics[i].glyphIdOffset = reader.getStream().getPosition();

            long offset = reader.getStream().getPosition() + (metrics[i].idRangeOffset & 0xffff);
            // Each glyph id takes two bytes. For example, position 20, idRangeOffset 10 and
            // endCode 4 give a range from 30 to 38.
            long offsetMax = reader.getStream().getPosition() + (metrics[i].idRangeOffset & 0xffff) + ((metrics[i].endCode & 0xffff) * 2);

            if (offset < upperLimit)
                upperLimit = offset;
            if (offsetMax > lowerLimit)
                lowerLimit = offsetMax;
        }

        if (lowerLimit > streamLength)
            lowerLimit = streamLength;

        // Holds the number of 16-bit entries between the limits, or zero when there is no span.
        // For example, limits 30 and 38 give 4 entries.
        glyphIndexes = new int[lowerLimit > upperLimit ? (int) ((lowerLimit - upperLimit) / 2) : 0];
        reader.getStream().seek(upperLimit, 0);
        for (long i = 0; i < glyphIndexes.length; i++)
            glyphIndexes[(int) i] = reader.readUInt16();

        // The remaining tables are read by the base class after the glyph run.
        super.readTables(reader);
    }

    @Override
    public int getGlyphIndex(char unicode) {
        // Unicode subtables use the character's own two bytes; other subtables use getBytes for
        // the subtable's encoding.
        byte[] bytes = XmlSource.toBytes((short) unicode);
        if (!isUnicode())
            bytes = getBytes(unicode);

        byte charByte = bytes[0];
        int metricIndex = 0;
        // The first byte's key divided by 8 selects the segment. Segment 0 means a one-byte
        // character, so the first byte itself is looked up. Any other segment looks up the second
        // byte, for example key 16 gives segment 2. A one-byte encoding always uses segment 0.
        if (bytes.length > 1) {
            metricIndex = indexMap[charByte & 0xff] / 8;
            if (metricIndex != 0) {
                charByte = bytes[1];
            }
        }

        // A key beyond the segments read yields glyph 0.
        if (metricIndex >= metrics.length)
            return 0;

        Segment metric = metrics[metricIndex].copy();
        // endCode acts as a count here. For example, startCode 0x40 and endCode 0x20 accept bytes
        // 0x40 to 0x5F.
        if (!((metric.startCode & 0xffff) <= (charByte & 0xff) &&
                (charByte & 0xff) < (metric.startCode & 0xffff) + (metric.endCode & 0xffff))) {
            return 0;
        }

        // Converts the segment's byte position into an index in glyphIndexes, then adds the byte's
        // distance from startCode. For example, glyphIdOffset 20, idRangeOffset 10 and upperLimit
        // 30 give 0, so byte 0x42 with startCode 0x40 reads index 2.
        long glyphPosition = ((metric.glyphIdOffset +
                (metric.idRangeOffset & 0xffff) -
                upperLimit) / 2) +
                ((charByte & 0xff) -
                        (metric.startCode & 0xffff));
        if (glyphPosition < 0 || glyphPosition >= glyphIndexes.length)
            return 0;

        int glyphIndex = glyphIndexes[(int) glyphPosition] & 0xffff;

        // A stored 0 is returned unchanged; otherwise idDelta is added modulo 65536.
        if (glyphIndex != 0) {
            glyphIndex = (glyphIndex + metric.idDelta) % 0x10000;
        }

        return glyphIndex;
    }

    @Override
    public CharMap createCharMap(EncryptionRecord metrics) {
        CharMap charMap = new CharMap(((FontTable) getTable()).getCharMapData());
        for (int code = 0; code <= 0xffff; code++) {
            int glyphIndex = getGlyphIndex((char) code);
            if (glyphIndex > 0) {
                GlyphMetrics glyphMetrics = metrics.getRecord(glyphIndex).getMetrics();
                CharMapEntry entry = new CharMapEntry((char) code, glyphIndex,
                        glyphMetrics.advanceWidth & 0xffff,
                        glyphMetrics.leftSideBearing);
                charMap.add(entry);
                if (entry.getFlags() != 0)
                    continue;
                charMap.insert(entry);
            }
            if (code >= 0xffff) {
                break;
            }
        }
        return charMap;
    }


    /**
     * Holds one segment's values. getGlyphIndex works on a copy of it, and equality compares all
     * five fields.
     */
    private static class Segment extends ValueTypeBase {
        public Segment() {
        }


        public int startCode;
        public int endCode;
        public short idDelta;
        public int idRangeOffset;
        public long glyphIdOffset;

        public void copyTo(Segment segment) {
            Segment target = (segment == null) ? new Segment() : segment;

            target.startCode = this.startCode;
            target.endCode = this.endCode;
            target.idDelta = this.idDelta;
            target.idRangeOffset = this.idRangeOffset;
            target.glyphIdOffset = this.glyphIdOffset;
        }

        public Segment copy() {
            Segment segment = new Segment();
            copyTo(segment);
            return segment;
        }

        private boolean sameAs(Segment other) {
            return other.startCode == this.startCode &&
                    other.endCode == this.endCode &&
                    other.idDelta == this.idDelta &&
                    other.idRangeOffset == this.idRangeOffset &&
                    other.glyphIdOffset == this.glyphIdOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectEquality.referenceEquals(null, obj)) return false;
            if (ObjectEquality.referenceEquals(this, obj)) return true;
            if (!(obj instanceof Segment)) return false;
            return sameAs((Segment) obj);
        }

        @Override
        public Object clone() {
            return copy();
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((Segment) target);
        }
    }

    /**
     * Holds one segment for each distinct key value, in stream order.
     */
    private Segment[] metrics;
    /**
     * Stores the key for each possible first byte; a key divided by 8 gives a segment index.
     */
    private int[] indexMap = new int[256];
    /**
     * Holds the shared glyph-id run, whose first entry sits at stream position upperLimit.
     */
    private int[] glyphIndexes;
    private long upperLimit;

    static {
        // Registers a factory so that ValueConverter can create Segment instances by type, as the
        // array creation in readTables does.
        ValueConverter.registerActivator(Segment.class, new Activator() {
            public Segment newSegment() {
                return new Segment();
            }

            @Override
            public Object createInstance() {
                return newSegment();
            }
        });
    }
}
