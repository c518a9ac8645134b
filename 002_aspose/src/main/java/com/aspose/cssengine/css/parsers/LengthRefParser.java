/*
 * Extends length parsing with keywords: type 12 gives inherit, and a type-35 name, lowered, is
 * looked up in the reference map and then tried as initial.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class LengthRefParser extends LengthUnitParser
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		Token value;
		switch (token.getType())
		{
			case 12:
				return CssConstants.INHERIT;
			case 35:
				String name = StringExtensions.toLower(token.getName());
				if ((value = createReference().get(name)) != null)
				{
					return value;
				}

				if ("initial".equals(name))
				{
					return CssConstants.INITIAL;
				}

				// Unlike KeywordRefParser, an unknown name throws newNameError with the name as
				// written. Only non-name tokens reach the unit cases.
				throw newNameError(token.getName());
		}

		return super.readSelector(token, resolver);
	}

	public abstract KeywordMap<Token> createReference();
}
