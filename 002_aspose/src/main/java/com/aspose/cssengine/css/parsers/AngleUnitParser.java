/*
 * Converts a token of type 28, 29 or 30 into a LengthValue holding the token's float with unit
 * code 11, 13 or 12. Any other type throws unsupportedLexicalUnit, so subclasses handle keywords
 * before delegating here.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;

public abstract class AngleUnitParser extends SelectorReaderBase
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			case 28:
				return new LengthValue(token.getFloatValue(), (short) 11);
			case 29:
				return new LengthValue(token.getFloatValue(), (short) 13);
			case 30:
				return new LengthValue(token.getFloatValue(), (short) 12);
		}

		throw CssErrors.unsupportedLexicalUnit(token.getType());
	}

}
