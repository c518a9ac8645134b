/*
 * Reads a keyword-only value: type 12 gives inherit, and a type-35 name is lowered and looked up
 * in the subclass's reference map.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class KeywordRefParser extends SelectorReaderBase
{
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

				// The map is checked first, so a map entry for initial takes the place of
				// CssConstants.INITIAL.
				if ("initial".equals(name))
				{
					return CssConstants.INITIAL;
				}

				// An unknown name breaks out to newCodeError with the token type, as any other
				// type does; no unit parsing is tried.
				break;
		}

		throw newCodeError(token.getType());
	}

	/** 
	 Creates the reference.
	*/
	public abstract KeywordMap<Token> createReference();
}
