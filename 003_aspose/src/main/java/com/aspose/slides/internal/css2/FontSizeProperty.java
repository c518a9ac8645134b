/*
 * Handles the inherited font-size property, id 116, default medium, with ten keywords: seven sizes
 * from xx-small to xxx-large, plus larger and smaller. validate maps initial back to the default
 * and rejects negative lengths and integers. combine takes the base class's computed value and,
 * when the parent size is relative at the parent's script level, replaces a number in unit 2 or 3
 * with the DOUBLE_SIZE keyword.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cssnumeric.IntegerValue;
import com.aspose.slides.internal.cssnumeric.LengthValue;
import com.aspose.slides.internal.cssnumeric.RelativeSizeContext;
import com.aspose.slides.internal.cssnumeric.ScalableValue;
import com.aspose.slides.internal.cssparse.ExceptionFactory;
import com.aspose.slides.internal.cssparse.ValueNode;
import com.aspose.slides.internal.cssvalue.ComputedStyle;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.NumberValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class FontSizeProperty extends com.aspose.slides.internal.cssproperty.PropertyBase
{
	public FontSizeProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "font-size";
	}

	@Override
	public int getId() {
		return 116;
	}

	@Override
	public boolean isInherited() {
		return true;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.MEDIUM;
	}

	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("xx-small", Keywords.XX_SMALL);
            keywords.add("x-small", Keywords.X_SMALL);
            keywords.add("small", Keywords.SMALL);
            keywords.add("medium", Keywords.MEDIUM);
            keywords.add("large", Keywords.LARGE);
            keywords.add("x-large", Keywords.X_LARGE);
            keywords.add("xx-large", Keywords.XX_LARGE);
            keywords.add("xxx-large", Keywords.XXX_LARGE);
            keywords.add("larger", Keywords.LARGER);
            keywords.add("smaller", Keywords.SMALLER);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}

	@Override
	public CssValue combine(ComputedStyle style, CssCascade context, String name, RelativeSizeContext parentSize, CssValue value, int parentScriptLevel) {
		// The base combine produces the computed value first; the check below only inspects it and
		// may replace it.
		CssValue result = super.combine(style, context, name, parentSize, value, parentScriptLevel);

		if (parentSize.isRelative(parentScriptLevel))
		{
			// The cast assumes the combined result is a NumberValue whenever the parent size is
			// relative at that script level.
			NumberValue number = (NumberValue)result;
			if (number.getUnit() == 2 || number.getUnit() == 3)
			{
				return Keywords.DOUBLE_SIZE;
			}
		}

		return result;
	}

	@Override
	public CssValue validate(ValueNode nodeRef, CssCascade context) {
		CssValue value;
		ScalableValue scalableValue;

		value = super.validate(nodeRef, context);

		// initial is resolved here instead of being passed on, so it becomes medium through
		// getDefaultValue.
		if (value == Keywords.INITIAL)
		{
			return getDefaultValue();
		}

		// negative lengths and integers are rejected
		scalableValue = ValueConverter.castTo(value, ScalableValue.class);
		// All three tests must hold: the value is scalable, it is a length or an integer, and
		// scaleOf its own unit is below zero. A length that scales to -2 throws, while a negative
		// value of another scalable type is returned.
		if ((scalableValue != null) &&
			(ValueConverter.isInstanceOf(scalableValue, LengthValue.class) || ValueConverter.isInstanceOf(scalableValue, IntegerValue.class)) &&
			scalableValue.scaleOf(scalableValue.getUnit()) < 0.0f)
		{
			throw ExceptionFactory.invalidValue(scalableValue.getText());
		}

		return value;
	}
}
