/*
 * Parses border-bottom-right-radius as a list of length tokens, one per token in the declared
 * chain, defaulting to a one-entry list holding ZERO_LENGTH.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;

public class BorderBottomRightRadius extends LengthUnitParser
{

	public BorderBottomRightRadius()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "border-bottom-right-radius";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_BOTTOM_RIGHT_RADIUS;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return new TokenList(CssConstants.ZERO_LENGTH);
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		TokenList values = new TokenList();
		// The null test comes first, so an absent chain yields an empty list; each token is parsed
		// by the length parser and kept in written order.
		while (token != null)
		{
			values.add(super.readSelector(token, resolver));
			token = token.getNext();
		}
		return values;
	}
}
