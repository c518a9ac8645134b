/*
 * Describes border-top-right-radius: every unit of the value is read by the length parent parser
 * and collected into a token list, and the default is a list containing only ZERO.
 */
package com.aspose.css.properties;

import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;

public class BorderTopRightRadiusProperty extends com.aspose.cssengine.css.parsers.LengthUnitParser
{
	@Override
	public String getSelectorName()
	{
		return "border-top-right-radius";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_TOP_RIGHT_RADIUS;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public com.aspose.css.Token getDefaultValue()
	{
		return new com.aspose.css.TokenList(com.aspose.css.CssConstants.ZERO);
	}
	
	@Override
	public com.aspose.css.Token readSelector(CssToken token, com.aspose.pf4dd765c.css.StyleResolver resolver)
	{
		// Loops until the chain ends, with no limit on how many radii are accepted; the order of
		// the list follows the declaration, and a null first token gives an empty list.
		com.aspose.css.TokenList list = new com.aspose.css.TokenList();
		while (token != null)
		{
			list.add(super.readSelector(token, resolver));
			token = token.getNext();
		}
		return list;
	}
}
