/*
 * Parses border-image-outset as a list of values. Each token in the chain is parsed by the
 * LengthUnitParser base. The default is a list holding a single ZERO.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;

public class BorderImageOutset extends LengthUnitParser
{
	@Override
	public String getSelectorName()
	{
		return "border-image-outset";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_IMAGE_OUTSET;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return new TokenList(CssConstants.ZERO);
	}

	@Override
	public Token readSelector(CssToken testedToken, StyleResolver resolver)
	{
		TokenList result = new TokenList();
		// Follows getNext until it returns null, so "1 2" yields a two-entry list and a null start
		// yields an empty list.
		while (testedToken != null)
		{
			result.add(super.readSelector(testedToken, resolver));
			testedToken = testedToken.getNext();
		}
		return result;
	}
}
