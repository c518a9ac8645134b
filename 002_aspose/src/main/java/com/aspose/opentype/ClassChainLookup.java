/*
 * Builds one ClassChainMatcher per subtable of a lookup and requires each subtable to be a
 * MarkToBaseAttachment.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class ClassChainLookup extends LookupSubtableBase {
	ClassChainLookup(LookupTable lt, int lookupIndex) {
		super(lt, lookupIndex);
	}

	@Override
	protected void init() {
		// Slots follow subtable order, so matcher i handles subtable i. Any subtable of the wrong
		// type aborts init with a FormatException.
		matchers = new GlyphMatcher[lookupTable.getSubtables().size()];
		for (int i = 0; i < lookupTable.getSubtables().size(); i++) {
			MarkToBaseAttachment rule =
					TypeConverter.as(lookupTable.getSubtables().get_Item(i),
							MarkToBaseAttachment.class);
			if (rule == null) {
				throw new FormatException(StringHelper.format("Incorrect table passed for lookup {0}",
						TypeConverter.box(Integer.valueOf(lookupTable.getLookupType()))));
			}
			matchers[i] = new ClassChainMatcher(rule, lookupTable);
		}
	}
}
