/*
 * Parses border-spacing as one or two values, rejecting negative lengths. readSelector always
 * returns a two-item token list, duplicating a lone value, while the default is a list holding a
 * single ZERO. Unlike the border longhands here, it reports isPseudo as true.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;

public class BorderSpacingProperty extends com.aspose.cssengine.css.parsers.KeywordLengthParser
{
	@Override
	public String getSelectorName()
	{
		return "border-spacing";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_SPACING;
	}
	
	@Override
	public boolean isPseudo()
	{
		return true;
	}
	
	@Override
	public com.aspose.css.Token getDefaultValue()
	{
		com.aspose.css.TokenList tokens = new com.aspose.css.TokenList();
		tokens.add(com.aspose.css.CssConstants.ZERO);
		return tokens;
	}
	
	@Override
	public com.aspose.css.Token readSelector(CssToken token, com.aspose.pf4dd765c.css.StyleResolver resolver)
	{
		// Each unit of the token chain is parsed by the parent parser. The do-while reads the
		// first token before any null check, so at least one value is always collected.
		List<Token> values = new List<Token>();
		
		do
		{
			Token value = super.readSelector(token, resolver);
			CssValue lengthValue = Operators.as(value, CssValue.class);
			// Only length-typed values are checked for sign; a value such as -1px fails with its
			// CSS text in the error, while keyword values pass unchecked.
			if (lengthValue != null && (Operators.is(lengthValue, com.aspose.style.css.values.IntLengthValue.class) || Operators.is(lengthValue, LengthValue.class)) && lengthValue.getFloat(lengthValue.getExtends()) < 0)
			{
				throw CssErrors.invalidPropertyValue(lengthValue.toCss());
			}
			values.addItem(value);
			
			token = token.getNext();
		}
		while (token != null);
		
		// One value covers both axes: 3px becomes [3px, 3px].
		if (values.size() == 1)
		{
			values.addItem(values.get_Item(0));
		}
		
		// A third value is an error, reported with that value's text.
		if (values.size() > 2)
		{
			throw newIdentError(values.get_Item(2).toString());
		}
		
		return new com.aspose.css.TokenList(values);
	}
}
