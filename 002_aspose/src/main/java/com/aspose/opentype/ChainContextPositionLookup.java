/*
 * Builds the glyph matchers for a chained-context positioning lookup, one
 * ChainContextPositioningRule per subtable. Any subtable that is not a format 2
 * ChainContextFormat2Subtable is rejected.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class ChainContextPositionLookup extends LookupSubtableBase {
	/**
	 * Passed unchanged to every matcher built in init.
	 */
	private LookupFlags lookupFlags;

	ChainContextPositionLookup(LookupTable lt, int lookupIndex, LookupFlags flg) {
		super(lt, lookupIndex);
		lookupFlags = flg;
	}

	@Override
	protected void init() {
		matchers = new GlyphMatcher[lookupTable.getSubtables().size()];
		for (int i = 0; i < lookupTable.getSubtables().size(); i++) {
			// The message puts the subtable format in {1} and the lookup type in {0}.
			if (lookupTable.getSubtables().get_Item(i).getFormat() != 2) {
				throw new UnsupportedFormatException(StringHelper.format("Unsupported format {1} for lookup type: {0}",
						TypeConverter.box(Integer.valueOf(lookupTable.getLookupType())),
						TypeConverter.box(Integer.valueOf(lookupTable.getSubtables().get_Item(i).getFormat()))));
			}
			ChainContextFormat2Subtable subtable =
					TypeConverter.as(lookupTable.getSubtables().get_Item(i),
							ChainContextFormat2Subtable.class);
			// A format 2 subtable of some other class is rejected here, before any matcher is
			// built for it.
			if (subtable == null) {
				throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}",
						TypeConverter.box(Integer.valueOf(lookupTable.getLookupType()))));
			}
			matchers[i] = new ChainContextPositioningRule(subtable, lookupTable, lookupIndex,
					lookupFlags);
		}
	}
}
