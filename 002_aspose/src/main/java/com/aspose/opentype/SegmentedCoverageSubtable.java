/*
 * Maps characters through sequential groups read in parse, each covering startCharCode to
 * endCharCode and assigning consecutive glyph ids from startGlyphId; characters outside every
 * group map to 0.
 */
package com.aspose.opentype;

public class SegmentedCoverageSubtable extends com.aspose.opentype.EncodingSubtable {
    private com.aspose.opentype.SegmentedCoverageSubtable.SequentialGroup[] segments;

    SegmentedCoverageSubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
    }

    @Override
    void parse(com.aspose.opentype.BinaryReader reader) {
        reader.readUInt32();
        reader.readUInt32();
        long nGroups = 4294967295L & reader.readUInt32();
        // Each group is three 32-bit values, 12 bytes, so the group count is capped by the bytes
        // left and a declared count larger than the data shrinks to fit.
        nGroups = Math.min(nGroups, Math.max(0L, (reader.getLength() - reader.getPosition()) / 12L));
        this.segments = new com.aspose.opentype.SegmentedCoverageSubtable.SequentialGroup[(int) (4294967295L & nGroups)];

        for (int i = 0; i < (4294967295L & nGroups); ++i) {
            this.segments[i] = new com.aspose.opentype.SegmentedCoverageSubtable.SequentialGroup();
            this.segments[i].startCharCode = reader.readUInt32();
            this.segments[i].endCharCode = reader.readUInt32();
            this.segments[i].startGlyphId = reader.readUInt32();
        }

        super.parse(reader);
    }

    @Override
    public int getGlyphIndex(char c) {
        for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.segments).getLength(); ++i) {
            if (c >= (4294967295L & this.segments[i].startCharCode) && c <= (4294967295L & this.segments[i].endCharCode)) {
                // For example, startCharCode 0x30, startGlyphId 17 and c 0x33 give glyph 20.
                return (int) ((4294967295L & this.segments[i].startGlyphId) + c - (4294967295L & this.segments[i].startCharCode));
            }

            // The scan ends at the first group starting above c, relying on the groups being in
            // ascending order.
            if (c < (4294967295L & this.segments[i].endCharCode) && c < (4294967295L & this.segments[i].startCharCode)) {
                break;
            }
        }

        return 0;
    }

    private static class SequentialGroup {
        public long startCharCode;
        public long endCharCode;
        public long startGlyphId;
    }
}
