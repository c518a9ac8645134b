/*
 * Adds keywords to resolution parsing. Type 12 gives inherit, a type-35 name must be in the
 * reference map or newNameError is thrown, and other types go to ResolutionUnitParser.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;

public abstract class ResolutionRefParser extends ResolutionUnitParser
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			case 12:
				return CssConstants.INHERIT;
			case 35:
				Token value;
				// The name is passed as written, without the lowering the other reference parsers
				// apply before lookup.
				if ((value = createReference().get(token.getName())) == null)
				{
					throw newNameError(token.getName());
				}

				return value;

		}

		return super.readSelector(token, resolver);
	}

	public abstract KeywordMap<Token> createReference();
}
