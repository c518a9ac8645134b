/*
 * Describes the inherited font-size-adjust property, id 117, whose default is none. Both auto and
 * none map to the NONE constant, so the two spellings cannot be told apart after validation.
 * validate adds one check after the base validation: a kind 1 number whose unit is not 21, and
 * which converts to an IntegerValue, must have unit 1 or it is rejected as invalid.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cssnumeric.IntegerValue;
import com.aspose.slides.internal.cssparse.ExceptionFactory;
import com.aspose.slides.internal.cssparse.ValueNode;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.NumberValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class FontSizeAdjustProperty extends com.aspose.slides.internal.cssproperty.PropertyBase
{
	public FontSizeAdjustProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "font-size-adjust";
	}

	@Override
	public int getId() {
		return 117;
	}

	@Override
	public boolean isInherited() {
		return true;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.NONE;
	}

	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("auto", Keywords.NONE);
            keywords.add("none", Keywords.NONE);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}

	@Override
	public CssValue validate(ValueNode nodeRef, CssCascade context) {
		CssValue value = super.validate(nodeRef, context);

		// The cast to NumberValue runs only after the kind 1 test has passed, and unit 21 numbers
		// skip the integer check entirely.
		if (value.getKind() == 1 && ((NumberValue)value).getUnit() != 21)
		{
			IntegerValue v = ValueConverter.castTo(value, IntegerValue.class);
			// A null result from castTo skips the unit check, so such a number is returned as
			// validated; an integer in unit 1 passes, and one in any other unit throws with its
			// text.
			if (v != null)
			{
				if (v.getUnit() != 1)
				{
					throw ExceptionFactory.invalidValue(v.getText());
				}
			}
		}

		return value;
	}
}
