package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Represents a set of glyph substitution rules.
/// </summary>
public class RuleSetTable extends OpenTypeTable {

    /// <summary>
    /// Gets the number of rules.
    /// </summary>
    public int getRuleCount() {
        return rules.size();
    }

    private List<RuleTable> rules;

    /// Gets the specified glyph substitution rule using [index].
    public RuleTable getRule(int index) {
        return rules.get_Item(index);
    }

    /// Gets the array of glyph substitution rules.
    public RuleTable[] getRules() {
        return rules.toArray(new RuleTable[0]);
    }

    RuleSetTable(long offset) {
        super(offset);
        this.rules = new List<RuleTable>();
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> parentType) {
        reader.seek(TypeConverter.fromLong(offset,10));

        List<Integer> ruleOfsets = readIntList(reader);

        for (int i = 0; i < ruleOfsets.size(); i++) {
            rules.addItem(readTable(new RuleTable(TypeConverter.fromLong(TypeConverter.toLong(offset,10)+TypeConverter.toLong(ruleOfsets.get_Item(i), 8),10)), reader, RuleTable.class));
        }
    }
}
