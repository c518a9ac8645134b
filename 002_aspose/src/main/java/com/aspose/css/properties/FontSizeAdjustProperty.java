/*
 * Registers font-size-adjust with NONE as default and lets the LengthRefParser base read the
 * value. readSelector adds one check on that result and throws rather than returning a value that
 * fails it.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.LengthValue;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Parser for font-size-adjust. It accepts none or auto (both stored as NONE) or a value whose length, if
 * present, must have unit type 1.
 */
public class FontSizeAdjustProperty extends LengthRefParser
{
	private static KeywordMap KEYWORDS;
	
	public FontSizeAdjustProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "font-size-adjust";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FONT_SIZE_ADJUST;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return true;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		return CssConstants.NONE;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	@Override()
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		Token value = super.readSelector(token, resolver);
		// Only a value of kind 1 whose extends code is not 21 is checked. Other values, and any
		// value the conversion turns into null, are returned unchanged.
		if (value.getKind() == 1 && ((KeywordToken)value).getExtends() != 21)
		{
			LengthValue length = TypeConverter.convert(value, LengthValue.class);
			if (length != null && length.getExtends() != 1)
			{
				// The error message carries the rejected length's CSS text.
				throw CssErrors.invalidPropertyValue(length.toCss());
			}
		}
		return value;
	}
	
	static {
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("auto", CssConstants.NONE);
		KEYWORDS.put("none", CssConstants.NONE);
	}
}
