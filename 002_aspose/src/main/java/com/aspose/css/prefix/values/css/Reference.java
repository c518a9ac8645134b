/*
 * Reads a PairValue token. The first keyword becomes a shorthand source, which getValue converts
 * to a ColorValue. The optional second keyword, when present, is parsed into a CssLength operand.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordPair;
import com.aspose.css.ShorthandValues;
import com.aspose.css.Token;
import com.aspose.style.css.values.PairValue;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/** 
 Value reference.
*/
public class Reference extends CssValue
{
	private ShorthandValues source;

	private CssLength operand;

	/**
	 * This constructor is package-private, so only classes in this package can create instances.
	 */
	Reference(Token token)
	{
		super(token);
		// The token must be a PairValue, or the cast throws.
		KeywordPair pair = ((PairValue) token).getPair();
		source = pair.getFirst().getShorthand();
		// When the pair has no second part, the operand stays null.
		if (pair.getSecond() != null)
		{
			operand = CssLength.parse(pair.getSecond());
		}
	}

	public ColorValue getValue()
	{
		return source.toValue();
	}

	ShorthandValues getSource()
	{
		return source;
	}

	public CssLength getOperand()
	{
		return operand;
	}
}
