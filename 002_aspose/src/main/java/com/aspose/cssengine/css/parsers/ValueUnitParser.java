/*
 * Turns token types 44, 45 and 46 into LengthValues holding the token's float with unit codes 26,
 * 27 and 28. Any other type throws unsupportedLexicalUnit, so subclasses such as ValueRefParser
 * handle keywords before delegating.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;

public abstract class ValueUnitParser extends SelectorReaderBase
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			case 44:
				return new LengthValue(token.getFloatValue(), (short) 26);
			case 45:
				return new LengthValue(token.getFloatValue(), (short) 27);
			case 46:
				return new LengthValue(token.getFloatValue(), (short) 28);
		}

		throw CssErrors.unsupportedLexicalUnit(token.getType());
	}
}
