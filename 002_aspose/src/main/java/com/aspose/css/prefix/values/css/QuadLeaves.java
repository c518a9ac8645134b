/*
 * Builds four CssLength values in one of two ways. If the token is the KEYWORD_RETURN constant,
 * all four are auto. Otherwise they are parsed from the four box values of a RectValue token.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.BoxValues;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.style.css.values.RectValue;

/** 
 Four lengths read from a rectangle token.
*/
public class QuadLeaves extends CssValue
{
	private CssLength first;

	private CssLength second;

	private CssLength third;

	private CssLength fourth;

	public QuadLeaves(Token token)
	{
		super(token);
		// This is a reference comparison, so only that exact shared constant instance takes the
		// auto branch.
		if (token == CssConstants.KEYWORD_RETURN)
		{
			first = CssLength.newAuto();
			second = CssLength.newAuto();
			third = CssLength.newAuto();
			fourth = CssLength.newAuto();
		}
		else
		{
			// Any other token is cast to RectValue; a token of another type throws
			// ClassCastException here.
			BoxValues box = ((RectValue) token).getBoxValues();
			first = CssLength.parse(box.getFirst());
			second = CssLength.parse(box.getSecond());
			third = CssLength.parse(box.getThird());
			fourth = CssLength.parse(box.getFourth());
		}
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
