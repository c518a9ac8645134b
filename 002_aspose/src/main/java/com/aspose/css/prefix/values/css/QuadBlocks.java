/*
 * Collects one or more tokens, from a list or from a single token, into four positions. Missing
 * positions are filled by repetition, and each position is then parsed into its own CssLength
 * field.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/** 
 Four lengths read from a token.
*/
public class QuadBlocks extends CssValue
{
	private CssLength first;

	private CssLength second;

	private CssLength third;

	private CssLength fourth;

	public QuadBlocks(Token token)
	{
		super(token);
		IGenericList<Token> pt = new List<Token>();
		// Kind 2 tokens are iterated as a TokenList, keeping their order.
		if (token.getKind() == 2)
		{
			for (Token t : (TokenList) token)
			{
				pt.addItem(t);
			}
		}
		else
		{
			pt.addItem(token);
		}
		// After normalizing, the list has four slots. For example, tokens a b become a b a b, so
		// items 0 to 3 can be read.
		pt = normalize(pt);
		first = CssLength.parse(pt.get_Item(0));
		second = CssLength.parse(pt.get_Item(1));
		third = CssLength.parse(pt.get_Item(2));
		fourth = CssLength.parse(pt.get_Item(3));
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
				// Two tokens a b become a b a b: the third repeats the first, and the fourth
				// repeats the second.
				retVal[2] = list.get_Item(0);
				retVal[3] = list.get_Item(1);
				break;
			case 3:
				// Three tokens a b c become a b c b, with the fourth repeating the second.
				retVal[3] = list.get_Item(1);
				break;
		}

		return ArrayBase.asGenericList(retVal);
	}

	public CssLength getFirst()
	{
		return first;
	}

	public CssLength getSecond()
	{
		return second;
	}

	public CssLength getThird()
	{
		return third;
	}

	public CssLength getFourth()
	{
		return fourth;
	}
}
