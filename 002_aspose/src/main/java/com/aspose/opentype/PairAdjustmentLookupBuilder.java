package com.aspose.opentype;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Applies a pair adjustment positioning lookup (GPOS type 2): one {@link PairAdjustmentMatcher}
 * per subtable; only format 2 subtables are applied.
 */
class PairAdjustmentLookupBuilder extends LookupSubtableBase
{
    PairAdjustmentLookupBuilder(LookupTable lookupTable, int lookupIndex)
    {
        super(lookupTable, lookupIndex);
    }

    /**
     * A subtable in another format throws UnsupportedFormatException; one that is not a pair
     * adjustment subtable throws FormatException.
     */
    @Override
    protected void init()
    {
        matchers = new GlyphMatcher[lookupTable.getSubtables().size()];
        for (int i = 0; i < lookupTable.getSubtables().size(); i++)
        {
            LookupSubtable subtable = lookupTable.getSubtables().get_Item(i);
            if (subtable.getFormat() != 2)
            {
                throw new UnsupportedFormatException(StringHelper.format("Unsupported format {1} for lookup type: {0}",
                    TypeConverter.box(Integer.valueOf(lookupTable.getLookupType())),
                    TypeConverter.box(Integer.valueOf(subtable.getFormat()))));
            }
            PairAdjustmentFormat2 table = TypeConverter.tryCast(subtable, PairAdjustmentFormat2.class);
            if (table == null)
            {
                throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}",
                    TypeConverter.box(Integer.valueOf(lookupTable.getLookupType()))));
            }
            matchers[i] = new PairAdjustmentMatcher(table, lookupTable);
        }
    }
}
