/*
 * Adds inherit handling to length parsing. A type-12 token yields CssConstants.INHERIT, and every
 * other token goes to LengthUnitParser.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;

public abstract class KeywordLengthParser extends LengthUnitParser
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
		}

		return super.readSelector(token, resolver);
	}
}
