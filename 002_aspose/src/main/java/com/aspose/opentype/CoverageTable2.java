/*
 * Maps covered glyph IDs to coverage indices read from a coverage table in one of two layouts.
 * Both constructors install the format callbacks, and the inherited read step selects one of them
 * by the format word. Each callback fills the shared glyph map through putGlyph, which throws on a
 * repeated glyph ID unless lenient mode is on.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

public class CoverageTable2 extends IndexedTable {
    CoverageTable2(long dataSource, long startOffset) {
        super(dataSource, startOffset);
        initCallbacks();
    }

    CoverageTable2(long dataOffset) {
        super(dataOffset);
        initCallbacks();
    }

    public int getFormat() {
        return format;
    }

    public boolean containsGlyph(ValueBase gid) {
        return glyphIndices.containsKey(gid);
    }

    /**
     * Returns -1 for a glyph that is not covered.
     */
    public int getCoverageIndex(ValueBase gid) {
        return getIndex(gid);
    }

    public int getSize() {
        return glyphIndices.size();
    }


    @Override
    protected String getTableName() {
        return "Coverage";
    }

    private void initCallbacks() {
        this.setFormat1Reader(new Format1Reader() {
            @Override
            public void read(BinaryReader reader) {
                CoverageTable2.this.readCoverageFormat1(reader);
            }
        });

        this.setFormat2Reader(new Format2Reader() {
            @Override
            public void read(BinaryReader reader) {
                CoverageTable2.this.readCoverageFormat2(reader);
            }
        });
    }

    /**
     * The coverage index is the glyph's position in the list, so glyphs 4, 9 and 15 get indices 0,
     * 1 and 2.
     */
    private void readCoverageFormat1(BinaryReader reader) {
        int glyphCount = TypeConverter.toInt(reader.readUInt16Value(), 8);

        for (int i = 0; i < glyphCount; i++) {
            int gid = TypeConverter.toInt(reader.readUInt16Value(), 8);

            this.putGlyph(new IntValue(gid), i);
        }

    }

    private void readCoverageFormat2(BinaryReader reader) {
        int rangeCount = TypeConverter.toInt(reader.readUInt16Value(), 8);

        for (int i = 0; i < rangeCount; i++) {
            int startGlyph = TypeConverter.toInt(reader.readUInt16Value(), 8);
            int endGlyph = TypeConverter.toInt(reader.readUInt16Value(), 8);
            int startCoverageIndex = TypeConverter.toInt(reader.readUInt16Value(), 8);

            for (int gid = startGlyph; gid < endGlyph + 1; gid++) {
                // Indices count on from the range's start index: range 20 to 22 with start index 5
                // gives 20 to 5, 21 to 6 and 22 to 7.
                int coverageIndex = startCoverageIndex + (gid - startGlyph);
                this.putGlyph(new IntValue(gid), coverageIndex);
            }
        }

    }
}
