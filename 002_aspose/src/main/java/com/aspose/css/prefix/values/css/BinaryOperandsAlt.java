/*
 * Reads one or two length operands from a token into a first and a second value. A single operand
 * is reused for both.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.KeywordToken;
import com.aspose.css.prefix.UnitValue;

/** 
 Two operands read from a token; a single operand is used for both.
*/
public class BinaryOperandsAlt extends CssValue
{
	private UnitValue first;

	private UnitValue second;

	public BinaryOperandsAlt(Token token)
	{
		super(token);
		// Kind 2 tokens are handled as a TokenList.
		if (token.getKind() == 2)
		{
			TokenList list = (TokenList) token;
			if (list.getLength() == 1)
			{
				// A one-item list stores one converted object in both fields.
				second = first = CssLength.fromPrimitive((KeywordToken)list.item(0));
			}
			else
			{
				// Only the first two items are read; any later items are ignored.
				first = CssLength.fromPrimitive((KeywordToken)list.item(0));
				second = CssLength.fromPrimitive((KeywordToken)list.item(1));
			}
		}
		else
		{
			// A non-list token is cast to KeywordToken and used for both operands.
			second = first = CssLength.fromPrimitive((KeywordToken)token);
		}
	}

	public UnitValue getFirst()
	{
		return first;
	}

	public UnitValue getSecond()
	{
		return second;
	}
}
