/*
 * Reads one or more operand tokens into four UnitValue fields, repeating values to fill missing
 * positions. A slash keyword anywhere in a list is not counted as an operand; it only sets the
 * flag. The flag can also be changed later through setFlag.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.KeywordToken;
import com.aspose.css.prefix.UnitValue;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/** 
 Four operands read from a token, with a flag set when a slash keyword is present.
*/
public class QuadOperands extends CssValue
{
	private UnitValue first;

	private UnitValue second;

	private UnitValue third;

	private UnitValue fourth;

	private boolean flag;

	public QuadOperands(Token token)
	{
		super(token);
		IGenericList<Token> pt = new List<Token>();
		// Only kind 2 tokens are scanned for the slash, so a single token never sets the flag.
		if (token.getKind() == 2)
		{
			for (Token t : (TokenList) token)
			{
				// This reference check drops the slash from the operand list. For example, a / b
				// gives the flag true and the operands a b, which are then expanded to a b a b.
				if (t == com.aspose.css.CssConstants.KEYWORD_SLASH)
				{
					flag = true;
				}
				else
				{
					pt.addItem(t);
				}
			}
		}
		else
		{
			pt.addItem(token);
		}
		// Normalizing runs after the slash has been removed, so the slash never counts toward the
		// one-to-three cases.
		pt = normalize(pt);
		// Each normalized token must be a KeywordToken, or the cast throws.
		first = CssLength.fromPrimitive((KeywordToken)pt.get_Item(0));
		second = CssLength.fromPrimitive((KeywordToken)pt.get_Item(1));
		third = CssLength.fromPrimitive((KeywordToken)pt.get_Item(2));
		fourth = CssLength.fromPrimitive((KeywordToken)pt.get_Item(3));
	}

	// Expands one to three values to four, repeating them as missing sides require.
	private IGenericList<Token> normalize(IGenericList<Token> list)
	{
		Token[] retVal = new Token[4];
		list.copyToTArray(retVal, 0);
		// A size of 4 matches no case, so the copied tokens stay as they are.
		switch (list.size())
		{
			case 1:
				// One token a fills all four slots: a a a a.
				retVal[3] = retVal[2] = retVal[1] = list.get_Item(0);
				break;
			case 2:
				// Two tokens a b become a b a b.
				retVal[2] = list.get_Item(0);
				retVal[3] = list.get_Item(1);
				break;
			case 3:
				// Three tokens a b c become a b c b.
				retVal[3] = list.get_Item(1);
				break;
		}

		return ArrayBase.asGenericList(retVal);
	}

	public UnitValue getFirst()
	{
		return first;
	}

	public UnitValue getSecond()
	{
		return second;
	}

	public UnitValue getThird()
	{
		return third;
	}

	public UnitValue getFourth()
	{
		return fourth;
	}

	public boolean isFlag()
	{
		return flag;
	}


	public void setFlag(boolean value)
	{
		flag = value;
	}
}
