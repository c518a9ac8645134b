/*
 * Builds a SingleSubstFormat2Matcher for each subtable of a single substitution lookup. It throws
 * FontFormatException3 for any format other than 2 and FormatException for a format 2 subtable of
 * another class.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class SingleSubstFormat2Lookup  extends LookupMatcher {
    SingleSubstFormat2Lookup(LookupListParser lookupTable, int subtableIndex) {
        super(lookupTable, subtableIndex);
    }

    @Override
    protected void init() {
        // One child for each subtable, in the same order.
        this.children = new GlyphMatcher[this.subtable.getSubtables().size()];
        for(int i = 0; i < this.subtable.getSubtables().size(); i++){
            // Format 1 subtables are rejected here as well, since only format 2 gets a matcher.
            if (this.subtable.getSubtables().get_Item(i).getFormat() != 2) {
                throw new FontFormatException3(StringHelper.format("Unsupported format {1} for lookup type: {0}", TypeConverter.box(this.subtable.getLookupType()), TypeConverter.box(this.subtable.getSubtables().get_Item(i).getFormat())));
            }

            SingleSubstFormat2Table singleTable = TypeConverter.tryCast(this.subtable.getSubtables().get_Item(i), SingleSubstFormat2Table.class);
            if (singleTable == null) {
                throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}", TypeConverter.box(this.subtable.getLookupType())));
            }

            this.children[i] = new SingleSubstFormat2Matcher(singleTable, this.subtable);
        }
    }
}
