package com.aspose.opentype;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Applies a single adjustment positioning lookup (GPOS type 1): one matcher per subtable.
 */
class SingleAdjustmentLookupBuilder extends LookupSubtableBase
{
    SingleAdjustmentLookupBuilder(LookupTable lookupTable, int lookupIndex)
    {
        super(lookupTable, lookupIndex);
    }

    /**
     * Every subtable must be a single adjustment subtable; any other throws FormatException.
     */
    @Override
    protected void init()
    {
        matchers = new GlyphMatcher[lookupTable.getSubtables().size()];
        for (int i = 0; i < lookupTable.getSubtables().size(); i++)
        {
            SingleAdjustmentSubtable table = TypeConverter.tryCast(lookupTable.getSubtables().get_Item(i),
                SingleAdjustmentSubtable.class);
            if (table == null)
            {
                throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}",
                    TypeConverter.box(Integer.valueOf(lookupTable.getLookupType()))));
            }
            matchers[i] = new SingleAdjustmentMatcher(table);
        }
    }
}
