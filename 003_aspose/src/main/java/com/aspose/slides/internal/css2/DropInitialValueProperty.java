/*
 * Describes drop-initial-value, id 99, which is not inherited and defaults to initial. Its
 * validate override first runs the inherited validation, then restricts numbers: a result of kind
 * 1 passes only when its unit is 21 or 1, and any other unit is rejected through createError.
 * Results of every other kind are returned unchanged.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssparse.ValueNode;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.NumberValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class DropInitialValueProperty extends com.aspose.slides.internal.cssproperty.PropertyBase
{
	public DropInitialValueProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "drop-initial-value";
	}

	@Override
	public int getId() {
		return 99;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.INITIAL;
	}

	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("initial", Keywords.INITIAL);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}

	@Override
	public CssValue validate(ValueNode nodeRef, CssCascade context) {
		CssValue value = super.validate(nodeRef, context);
		// Only kind 1 results are cast to NumberValue, so the unit test below applies to them
		// alone.
		if (value.getKind() == 1)
		{
			NumberValue numberValue = (NumberValue)value;
			if (numberValue.getUnit() == 21)
			{
				return value;
			}
			else if (numberValue.getUnit() == 1)
			{
				return value;
			}
			else
			{
				// Any other unit ends validation here with the error built for this node, e.g. a
				// kind 1 number in unit 2.
				throw createError(nodeRef);
			}
		}
		return value;
	}
}
