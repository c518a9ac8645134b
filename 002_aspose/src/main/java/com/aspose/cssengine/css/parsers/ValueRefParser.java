package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;

public abstract class ValueRefParser extends ValueUnitParser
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
				// The name is matched in lower case, and an unknown name throws rather
				// than reaching unit parsing.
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
