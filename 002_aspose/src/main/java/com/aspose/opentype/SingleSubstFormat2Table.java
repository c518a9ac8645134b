package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Single substitution format 2 table
 */
public class SingleSubstFormat2Table  extends LookupSubtable {
    private CoverageTable2 coverage;
    /**
     * Starts empty, so getGlyphCount is 0 until read runs.
     */
    private List<Integer> glyphs = new List<Integer>();

    SingleSubstFormat2Table(long offset, int length) {
        super(offset, length);
    }

    /**
     * Gets a coverage of source glyphs
     */
    public CoverageTable2 getCoverage() {
        return coverage;
    }

    /**
     * Gets a number of substitute glyphs
     */
    public int getGlyphCount() {
        return glyphs.size();
    }

    /**
     * Gets a substitute glyphs. On index 0 - glyph substitution for first glyph in coverage, and so on.
     */
    public int[] getGlyphs() {
        // A fresh array is built on every call, so the matcher's getGlyphs()[index] copies the
        // whole list per substitution, and changes to the array don't reach the table.
        int[] retVal = new int[glyphs.size()];
        for (int i = 0; i < glyphs.size(); i++) {
            retVal[i] = glyphs.get_Item(i).intValue();
        }
        return retVal;
    }

    @Override
    String getTypeName() {
        return "Single substitution Format2";
    }

    /**
     * The substitute glyph list is read directly after the coverage offset; coverage is read last
     * from its own offset.
     */
    @Override
    void read(BinaryReader reader, Class<? extends Object> type) {
        if (reader.getPosition() != TypeConverter.toInt64(Long.valueOf(TypeConverter.toInt64(Long.valueOf(offset), 10) + 2L), 10)) {
            reader.seek(TypeConverter.toUInt32(TypeConverter.toInt64(offset, 10) + 2L, 10));
        }

        int coverage_offset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
        glyphs = readIntList(reader);

        coverage = readTable(new CoverageTable2(TypeConverter.toUInt32(Long.valueOf(offset), 10), coverage_offset), reader, CoverageTable2.class);
    }
}
