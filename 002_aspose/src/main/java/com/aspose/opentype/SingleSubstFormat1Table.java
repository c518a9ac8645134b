/*
 * Holds a format 1 single substitution subtable: a coverage table and a delta value. read resumes
 * after the format field, reads the coverage offset and the delta, and then reads the coverage at
 * its offset from the subtable start.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Single substitution format 1 table
 */
class SingleSubstFormat1Table  extends LookupSubtable {
    private CoverageTable2 coverage;
    private int deltaGlyph;

    SingleSubstFormat1Table(long offset, int length){
        super(offset, length);
    }

    /**
     * Gets a coverage of glyphs for substitution
     */
    public CoverageTable2 getCoverage() {
        return coverage;
    }

    /**
     * Gets the delta glyph value.
     */
    public int getDelta() {
        return deltaGlyph;
    }

    @Override
    String getTypeName() {
        return "Single substitution Format1";
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> type) {
        // The format word was consumed by the caller, so reading resumes at offset + 2.
        if (reader.getPosition() != TypeConverter.toInt64(Long.valueOf(TypeConverter.toInt64(Long.valueOf(offset), 10) + 2L), 10)) {
            reader.seek(TypeConverter.toUInt32(TypeConverter.toInt64(offset, 10) + 2L, 10));
        }

        int coverage_offset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
        // Stored as read from an unsigned 16-bit field, with no sign conversion done here.
        deltaGlyph = reader.readUInt16Value();
        coverage = readTable(new CoverageTable2(TypeConverter.toUInt32(Long.valueOf(offset), 10), coverage_offset)
        , reader, CoverageTable2.class);
    }
}
