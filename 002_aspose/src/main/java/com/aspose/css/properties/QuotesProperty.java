package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SelectorReaderBase;
import com.aspose.style.css.values.StringValue;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * quotes takes none or pairs of strings, the open and close quote of each nesting level in turn;
 * none is used when nothing is declared. Pairs read as a list of the strings in the order written.
 */
public class QuotesProperty extends SelectorReaderBase
{
	@Override
	public String getSelectorName()
	{
		return "quotes";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.QUOTES;
	}

	@Override
	public boolean isPseudo()
	{
		return true;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.NONE;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		switch (token.getType())
		{
			case 12:
				return CssConstants.INHERIT;
			case 35:
				if (token.getNext() == null && "none".equals(StringHelper.toLowerCase(token.getStringValue())))
				{
					return CssConstants.NONE;
				}
				throw newNameError(token.getStringValue());
			case 36:
				TokenList list = new TokenList();
				int count = 0;
				for (CssToken current = token; current != null; current = current.getNext())
				{
					if (current.getType() != 36)
					{
						throw newTokenError(current);
					}
					list.add(new StringValue(current.getStringValue()));
					count++;
				}
				// Strings come in open/close pairs.
				if (count % 2 != 0)
				{
					throw newTokenError(token);
				}
				return list;
		}
		throw newCodeError(token.getType());
	}
}
