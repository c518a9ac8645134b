/*
 * Holds a ligature substitution subtable: a coverage of first components and one ligature set for
 * each covered glyph, selected by coverage index. read resumes after the format field, reads the
 * coverage offset and the ligature set offsets, and then reads the coverage and each set relative
 * to the subtable start.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Ligature substitution table
 */
public class LigatureSubstTable  extends LookupSubtable {
    private CoverageTable2 coverage;
    /**
     * Starts empty and is only filled by read, one set for each offset read.
     */
    private List<TableEntryList> ligatureSets = new List<TableEntryList>();

    LigatureSubstTable(long offset, int length) {
        super(offset, length);
    }

    /**
     * Gets coverage of glyph substitutions (first components)
     */
    public CoverageTable2 getCoverage() {
        return coverage;
    }

    /**
     * Gets number of ligature sets. Each item corresponds to coverage glyph
     */
    public int getLigatureSetCount() {
        return ligatureSets.size();
    }

    /**
     * Gets specific ligature set
     *
     * @param index Coverage index
     */
    public TableEntryList getLigatureSet(int index) {
        // index is a coverage index; LigatureMatcher only calls this after ruling out -1.
        return ligatureSets.get_Item(index);
    }

    public TableEntryList[] getLigatureSets() {
        return ligatureSets.toArray(new TableEntryList[0]);
    }

    @Override
    String getTypeName() {
        return "Ligature substitution subtable";
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> type) {
        // The format word at offset has already been consumed, so reading continues at offset + 2
        // and seeks only when the reader is elsewhere.
        if (reader.getPosition() != TypeConverter.toInt64(Long.valueOf(TypeConverter.toInt64(Long.valueOf(offset), 10) + 2L), 10)) {
            reader.seek(TypeConverter.toUInt32(TypeConverter.toInt64(offset, 10) + 2L, 10));
        }

        // Offsets read here count from the subtable start.
        int coverage_offset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
        List<Integer> ligatureSetOffsets = readIntList(reader);

        coverage = readTable(new CoverageTable2(TypeConverter.toUInt32(Long.valueOf(offset), 10), coverage_offset), reader, type);

        // Sets are appended in offset order, so set i belongs to coverage index i.
        for (int i = 0; i < ligatureSetOffsets.size(); i++) {
            ligatureSets.addItem(readTable(new TableEntryList(TypeConverter.toUInt32(offset, 10), TypeConverter.toUInt32(ligatureSetOffsets.get_Item(i), 8)), reader, TableEntryList.class));
        }
    }
}
