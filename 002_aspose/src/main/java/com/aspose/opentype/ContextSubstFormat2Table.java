/*
 * Holds a format 2 context substitution subtable: a coverage table, a class definition table and a
 * list of rule sets. read resumes just past the two-byte format field, reads the coverage and
 * class definition offsets, loads the rule sets, and then reads both tables at their offsets from
 * the subtable start.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Subtable for context substitution format 2
 */
public class ContextSubstFormat2Table  extends LookupSubtable {
    private CoverageTable2 coverage;
    private ClassDefTable classDef;
    private List<LookupList2<ContextRule>> ruleSets;

    ContextSubstFormat2Table(long offset, int length) {
        super(offset, length);
    }

    /**
     * Gets coverage of input glyphs
     */
    public CoverageTable2 getCoverage() {
        return coverage;
    }

    /**
     * Gets class definition table
     */
    public ClassDefTable getClassDef() {
        return classDef;
    }

    /**
     * Gets number of rule sets
     */
    public int getRuleSetCount() {
        // ruleSets is only assigned in read, so this needs read to have run first.
        return ruleSets.size();
    }

    public LookupList2<ContextRule> getRuleSet(int index) {
        return ruleSets.get_Item(index);
    }

    public List<LookupList2<ContextRule>> getRuleSets() {
        return ruleSets;
    }

    @Override
    String getTypeName() {
        return "Context substitution Format2";
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> type) {
        // The caller has already read the format word at offset, so reading resumes at offset + 2
        // and seeks only when the reader is elsewhere; for example, offset 100 resumes at 102.
        if (reader.getPosition() != TypeConverter.toInt64(Long.valueOf(TypeConverter.toInt64(Long.valueOf(offset), 10) + 2L), 10)) {
            reader.seek(TypeConverter.toUInt32(TypeConverter.toInt64(offset, 10) + 2L, 10));
        }

        // Both offsets count from the subtable start, not from the reader position.
        int coverage_offset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
        int class_def_offset = TypeConverter.toInt32(reader.readUInt16Value(), 8);

        // Rule sets are read from the current position, right after the two offsets, with offset
        // as their base.
        ruleSets = LookupList2.loadItems(TypeConverter.toUInt32(offset, 10), reader, ContextRule.class, true);

        coverage = readTable(new CoverageTable2(TypeConverter.toUInt32(Long.valueOf(offset), 10), coverage_offset), reader, type);
        classDef = readTable(new ClassDefTable(TypeConverter.toUInt32(offset, 10), class_def_offset), reader, type);
    }
}
