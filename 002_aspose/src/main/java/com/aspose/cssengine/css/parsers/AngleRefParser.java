package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;

public abstract class AngleRefParser extends AngleUnitParser
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		// inherit and named references are handled here; every other token type falls through to
		// angle unit parsing.
		switch (token.getType())
		{
			case 12:
				return CssConstants.INHERIT;
			case 35:
				Token value;
				// The name is looked up in lower case; an unknown name throws
				// instead of falling through.
				if ((value = createReference().get(token.getName().toLowerCase(java.util.Locale.ROOT))) == null)
				{
					throw newNameError(token.getName());
				}

				return value;

		}

		return super.readSelector(token, resolver);
	}

	public abstract KeywordMap<Token> createReference();
}
