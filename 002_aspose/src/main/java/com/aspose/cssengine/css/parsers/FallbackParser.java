/*
 * Looks up a type-35 name, lowered, in the subclass's fallback keyword map and returns the mapped
 * token. A non-name token, or a name the map lacks, goes on to ColorParser's reading.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class FallbackParser extends ColorParser
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		Token value;
		// createFallback is called afresh on every name token; nothing is cached in this class.
		if (token.getType() == 35
			&& (value = createFallback().get(StringExtensions.toLower(token.getName()))) != null)
		{
			return value;
		}

		return super.readSelector(token, resolver);
	}

	protected abstract KeywordMap<Token> createFallback();
}
