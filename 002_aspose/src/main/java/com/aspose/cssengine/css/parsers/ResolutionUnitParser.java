/*
 * Reads only token types 33 and 34, as LengthValues of the token's float with unit codes 16 and
 * 17. Anything else throws unsupportedLexicalUnit, which ResolutionRefParser reaches for
 * non-keyword tokens.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;

public abstract class ResolutionUnitParser extends SelectorReaderBase
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			case 33:
				return new LengthValue(token.getFloatValue(), (short) 16);
			case 34:
				return new LengthValue(token.getFloatValue(), (short) 17);
		}

		throw CssErrors.unsupportedLexicalUnit(token.getType());
	}
}
