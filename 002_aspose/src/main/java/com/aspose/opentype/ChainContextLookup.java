/*
 * Builds one ChainContextRuleMatcher for each subtable of a chain context lookup, and throws as
 * soon as a subtable is not format 2 or is not a ChainContextFormat2Table. The lookup flags given
 * at construction are handed unchanged to every matcher.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class ChainContextLookup extends LookupMatcher {
    private LookupFlags lookupFlags;

    ChainContextLookup(LookupListParser lookupTable, int subtableIndex, LookupFlags lookupFlags) {
        super(lookupTable, subtableIndex);
        this.lookupFlags = lookupFlags;
    }

    @Override
    protected void init() {
        // Child i serves subtable i, so the array length and order follow the subtable list.
        this.children = new GlyphMatcher[this.subtable.getSubtables().size()];
        for (int i = 0; i < this.subtable.getSubtables().size(); i++) {
            // The format is checked before the cast, so a wrong format gives the format error,
            // whose message takes the lookup type as argument 0 and the format as argument 1.
            if (this.subtable.getSubtables().get_Item(i).getFormat() != 2) {
                throw new FontFormatException3(StringHelper.format("Unsupported format {1} for lookup type: {0}", TypeConverter.box(this.subtable.getLookupType()), TypeConverter.box(this.subtable.getSubtables().get_Item(i).getFormat())));
            }

            ChainContextFormat2Table format2 = TypeConverter.tryCast(this.subtable.getSubtables().get_Item(i), ChainContextFormat2Table.class);
            // A null result means a format 2 subtable of another class, which gets the generic
            // table error.
            if (format2 == null) {
                throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}", TypeConverter.box(this.subtable.getLookupType())));
            }

            this.children[i] = new ChainContextRuleMatcher(format2, this.subtable, this.subtableIndex, this.lookupFlags);
        }
    }
}
