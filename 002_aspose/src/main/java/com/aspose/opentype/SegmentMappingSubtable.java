/*
 * Handles segment-based cmap subtables in two ways. parse reads parallel arrays of end codes,
 * start codes, id deltas and range offsets plus a trailing glyph array, which getGlyphIndex
 * decodes when the owner is not top level. For a top-level owner, lookups use the mappings list
 * filled by addMapping, and writeData serialises that list as a new subtable with one single-code
 * segment per mapping.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

import java.util.Iterator;

public class SegmentMappingSubtable extends com.aspose.opentype.EncodingSubtable {
    private int segmentCount;
    private int[] endCodes;
    private int[] startCodes;
    private int[] idDeltas;
    private int[] idRangeOffsets;
    private int[] glyphIdArray;
    private SortedList mappings;

    SegmentMappingSubtable(com.aspose.opentype.CmapTable owner) {
        super(3, 1, owner);
        this.mappings = new SortedList();
    }

    SegmentMappingSubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
        this.mappings = new SortedList();
    }

    @Override
    void parse(BinaryReader reader) {
        // Reading starts at the length field; the segment count field holds twice the count, so it
        // is halved.
        int length = reader.readUInt16Value() & '\uffff';
        reader.readUInt16Value();
        this.segmentCount = (reader.readUInt16Value() & '\uffff') / 2;
        reader.readUInt16Value();
        reader.readUInt16Value();
        reader.readUInt16Value();
        this.endCodes = new int[this.segmentCount & '\uffff'];

        int i;
        for (i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.endCodes).getLength(); ++i) {
            this.endCodes[i] = reader.readUInt16Value();
        }

        reader.readUInt16Value();
        this.startCodes = new int[this.segmentCount & '\uffff'];
        this.idDeltas = new int[this.segmentCount & '\uffff'];
        this.idRangeOffsets = new int[this.segmentCount & '\uffff'];

        for (i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.startCodes).getLength(); ++i) {
            this.startCodes[i] = reader.readUInt16Value();
        }

        for (i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.idDeltas).getLength(); ++i) {
            this.idDeltas[i] = reader.readUInt16Value();
        }

        for (i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.idRangeOffsets).getLength(); ++i) {
            this.idRangeOffsets[i] = reader.readUInt16Value();
        }

        // The rest of the subtable holds the glyph index array
        i = ((length & '\uffff') - (8 * (this.segmentCount & '\uffff') + 16)) / 2;
        this.glyphIdArray = new int[i];

        for (int j = 0; j < i; ++j) {
            this.glyphIdArray[j] = reader.readUInt16Value();
        }

        super.parse(reader);
    }

    @Override
    public void addMapping(int code, int glyph) {
        // A code already present keeps its first glyph, so repeated writeData calls add the 0xFFFF
        // entry only once.
        if (!this.mappings.containsKey(code)) {
            this.mappings.addItem(code, glyph);
        }

    }

    @Override
    void writeData(byte[][] data, long[] obj) {
        ByteStream ms = new ByteStream();

        try {
            BinaryWriter writer = new BinaryWriter(ms, true);

            try {
                writer.writeUInt16(4);
                writer.writeUInt16(0);
                writer.writeUInt16(0);
                // Adds the 0xFFFF-to-0 entry so the written table ends with the final 0xFFFF
                // segment the format requires.
                this.addMapping('\uffff', 0);
                int numberOfSegments = this.mappings.size();
                writer.writeUInt16(numberOfSegments * 2);
                // searchRange is twice the largest power of two not above the segment count; with
                // 5 segments it is 8, entrySelector log2(8/2) = 2 and rangeShift 10 - 8 = 2.
                int searchRange = (int) (2.0D * com.aspose.slides.ms.convert.MathHelper.pow(2.0D, com.aspose.slides.ms.convert.MathHelper.floor(com.aspose.slides.ms.convert.MathHelper.log(numberOfSegments, 2.0D))));
                writer.writeUInt16(searchRange);
                writer.writeUInt16((int) com.aspose.slides.ms.convert.MathHelper.log((searchRange & '\uffff') / 2.0F, 2.0D));
                writer.writeUInt16(2 * numberOfSegments - (searchRange & '\uffff'));

                // end codes
                Iterator iterator = this.mappings.getKeys().iterator();

                int key;
                while (iterator.hasNext()) {
                    key = (Integer) iterator.next();
                    writer.writeUInt16(key);
                }

                writer.writeUInt16(0);

                // start codes
                iterator = this.mappings.getKeys().iterator();

                // Every segment covers one code, so start codes repeat the end codes.
                while (iterator.hasNext()) {
                    key = (Integer) iterator.next();
                    writer.writeUInt16(key);
                }

                // id deltas
                iterator = this.mappings.getKeys().iterator();

                // Deltas are 0 so each glyph comes straight from the glyph array.
                while (iterator.hasNext()) {
                    key = (Integer) iterator.next();
                    writer.writeUInt16(0);
                }

                // id range offsets, each pointing at the segment's entry in the glyph array
                int index = 0;
                iterator = this.mappings.getKeys().iterator();

                while (iterator.hasNext()) {
                    key = (Integer) iterator.next();
                    // The expression equals numberOfSegments * 2 for every segment; read back,
                    // segment i resolves to numberOfSegments + 0 - (numberOfSegments - i) = i, its
                    // own glyph slot.
                    writer.writeUInt16((numberOfSegments - index + index) * 2);
                    ++index;
                }

                // glyph index array
                iterator = this.mappings.getKeys().iterator();

                while (iterator.hasNext()) {
                    key = (Integer) iterator.next();
                    writer.writeUInt16((Integer) this.mappings.get_Item(key));
                }

                // write back the subtable length
                obj[0] = ms.getPosition() & 65535L;
                writer.setPosition(2L);
                writer.writeUInt16((int) (4294967295L & obj[0]));
            } finally {
                if (writer != null) {
                    writer.dispose();
                }

            }

            ms.close();
            data[0] = ms.toArray();
        } finally {
            if (ms != null) {
                ms.dispose();
            }

        }

    }

    @Override
    public int getGlyphIndex(char c) {
        if (this.getOwner().isTopLevel()) {
            if (this.mappings.containsKey((int) c)) {
                return (Integer) this.mappings.get_Item((int) c) & '\uffff';
            }
        } else {
            for (int i = 0; i < (this.segmentCount & '\uffff'); ++i) {
                if (c <= (this.endCodes[i] & '\uffff') && (this.startCodes[i] & '\uffff') <= c) {
                    // A zero range offset adds idDelta to c modulo 65536, so delta 0xFFE0 and c
                    // 0x41 give 0x21.
                    if ((this.idRangeOffsets[i] & '\uffff') <= 0) {
                        return ((this.idDeltas[i] & '\uffff') + c) % 65536;
                    }

                    // Halved range offset plus c's place in the segment, minus the segments from i
                    // to the end; 4 segments, i 2, offset 8, start 0x41 and c 0x43 give 4 + 2 - 2
                    // = 4.
                    int index = (this.idRangeOffsets[i] & '\uffff') / 2 + (c - (this.startCodes[i] & '\uffff')) - ((this.segmentCount & '\uffff') - i);
                    // An index past the array returns nothing here, and the scan moves on to later
                    // segments.
                    if (index < com.aspose.slides.ms.System.ArrayBase.wrap(this.glyphIdArray).getLength()) {
                        return (this.glyphIdArray[index] & '\uffff') == 0 ? 0 : ((this.glyphIdArray[index] & '\uffff') + (this.idDeltas[i] & '\uffff')) % 65536;
                    }
                } else if (c <= (this.endCodes[i] & '\uffff')) {
                    return 0;
                }
            }
        }

        return 0;
    }
}
