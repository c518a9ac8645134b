package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Represents a rule within a glyph substitution table.
/// </summary>
public class RuleTable extends OpenTypeTable {

    /// <summary>
    /// Gets the number of input glyphs for the rule
    /// </summary>
    public int getInputGlyphCount() {
        return inputGlyphs.size();
    }

    private List<Integer> inputGlyphs;

    /// <summary>
    /// Gets the input glyph IDs
    /// </summary>
    public int[] getInputGlyphs() {
        int[] igarray = new int[inputGlyphs.size()];
        for (int i = 0; i < inputGlyphs.size(); i++) {
            igarray[i] = inputGlyphs.get_Item(i);
        }
        return igarray;
    }

    /// <summary>
    /// Gets the total number of input glyphs covered by the rule
    /// </summary>
    public int getTotalInputCount() {
        return inputIndices.size() + 1;
    }

    private List<Integer> inputIndices = new List<Integer>();

    /// <summary>
    /// Gets the array of input sequence indices
    /// </summary>
    public int[] getInputIndices() {
        int[] inputarrays = new int[inputIndices.size()];
        for (int i = 0; i < inputIndices.size(); i++) {
            inputarrays[i] = inputIndices.get_Item(i);
        }
        return inputarrays;
    }

    /// <summary>
    /// Gets the number of lookahead glyphs
    /// </summary>
    public int getLookaheadCount() {
        return lookaheadGlyphs.size();
    }

    private List<Integer> lookaheadGlyphs;

    /// <summary>
    /// Gets the array of IDs of all the glyphs that are part of the trailing (lookahead) context
    /// </summary>
    public int[] getLookaheadGlyphs() {
        int[] lgarray = new int[lookaheadGlyphs.size()];
        for (int i = 0; i < lookaheadGlyphs.size(); i++) {
            lgarray[i] = lookaheadGlyphs.get_Item(i);
        }
        return lgarray;
    }

    /// <summary>
    /// Gets the number of lookup records
    /// </summary>
    public int getLookupRecordCount() {
        return lookupRecords.size();
    }

    private List<IndexRange> lookupRecords = new List<IndexRange>();

    /// <summary>
    /// Gets the specified index range record using [index]
    /// </summary>
    /// <param name="index">The index of the index range record</param>
    public IndexRange getLookupRecord(int index) {
        return lookupRecords.get_Item(index);
    }

    RuleTable(long offset) {
        super(offset);
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> parentType) {

        reader.seek(TypeConverter.fromLong(offset,10));

        inputGlyphs = readIntList(reader);

        int inputGlyphCount = reader.readUInt16Value();

        for (int i = 0; i < TypeConverter.toInt(inputGlyphCount, 8) - 1; i++) {
            inputIndices.addItem(reader.readUInt16Value());
        }

        lookaheadGlyphs = readIntList(reader);

        int lookupRecordCount = TypeConverter.toInt(reader.readUInt16Value(), 8);

        for (int i=0; i < lookupRecordCount;++i) {
            lookupRecords.addItem(new IndexRange(reader.readUInt16Value(), reader.readUInt16Value()));
        }

        RuleTable2.validateSequenceIndices(lookupRecords, this.getTotalInputCount());
    }
}
