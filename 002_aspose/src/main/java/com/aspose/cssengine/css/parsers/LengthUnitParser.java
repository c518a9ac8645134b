/*
 * Maps each token type from 13 to 23 to a length value with a fixed unit code. Every other type
 * throws unsupportedLexicalUnit.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;

public abstract class LengthUnitParser extends SelectorReaderBase
{
	/** 
	 Reads the selector.
	*/
	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			// Type 13 is the only case read as an integer, through getIntValue and IntLengthValue.
			// It shares unit code 1 with type 14, which keeps the float.
			case 13:
				return new IntLengthValue(token.getIntValue(), (short) 1);
			case 14:
				return new LengthValue(token.getFloatValue(), (short) 1);
			case 15:
				return new LengthValue(token.getFloatValue(), (short) 3);
			case 16:
				return new LengthValue(token.getFloatValue(), (short) 4);
			case 17:
				return new LengthValue(token.getFloatValue(), (short) 5);
			// The codes do not follow type order: type 18 gets 8, types 19 and 20 get 6 and 7, and
			// type 23 gets 2.
			case 18:
				return new LengthValue(token.getFloatValue(), (short) 8);
			case 19:
				return new LengthValue(token.getFloatValue(), (short) 6);
			case 20:
				return new LengthValue(token.getFloatValue(), (short) 7);
			case 21:
				return new LengthValue(token.getFloatValue(), (short) 9);
			case 22:
				return new LengthValue(token.getFloatValue(), (short) 10);
			case 23:
				return new LengthValue(token.getFloatValue(), (short) 2);
		}

		throw CssErrors.unsupportedLexicalUnit(token.getType());
	}
}
