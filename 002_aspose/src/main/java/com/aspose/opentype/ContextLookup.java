/*
 * Builds one LigatureMatcher for each subtable of its lookup, and throws a FormatException when a
 * subtable is not a LigatureSubstTable, so this lookup is served by ligature matching.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class ContextLookup  extends LookupMatcher {
    ContextLookup(LookupListParser lookupTable, int subtableIndex) {
        super(lookupTable, subtableIndex);
    }

    @Override
    protected void init() {
        // Children line up with subtables by index.
        this.children = new GlyphMatcher[this.subtable.getSubtables().size()];
        for(int i = 0; i < this.subtable.getSubtables().size(); i++) {
            LigatureSubstTable ligatureTable = TypeConverter.tryCast(this.subtable.getSubtables().get_Item(i), LigatureSubstTable.class);
            if (ligatureTable == null) {
                throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}", TypeConverter.box(this.subtable.getLookupType())));
            }

            this.children[i] = new LigatureMatcher(ligatureTable, this.subtable);
        }
    }
}
