/*
 * Parses font-family into a TokenList of StringValue family names. It has no keyword map, since
 * createReference returns null, and an empty list is the default. readSelector walks the token
 * chain, joins runs of type-35 names with spaces, and closes an entry at each type-0 token.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;
import com.aspose.style.css.values.StringValue;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class FontFamilyProperty extends KeywordFunctionParser
{
	public FontFamilyProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "font-family";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FONT_FAMILY;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return true;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		return new TokenList();
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return null;
	}
	
	@Override()
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		// Type-36 tokens are added as they stand. A type-12 token anywhere makes the whole value
		// INHERIT and drops what was collected, and any other unlisted type throws. Example:
		// Times, New and Roman as type-35 tokens, then a type-0 token, then serif give two
		// entries: Times New Roman and serif.
		List list = new List<StringValue>();
		StringBuilder current = new StringBuilder();
		do
		{
			int type = token.getType();
			switch (type)
			{
				case 36:
				{
					list.addItem(StringValue.ofCustom(token.getName()));
					break;
				}
				
				case 35:
				{
					// Consecutive identifiers form one space-separated family name
					if (current.length() != 0)
					{
						current.append(" ").append(token.getName());
					}
					else
					{
						current.append(token.getName());
					}
					break;
				}
				
				case 12:
				{
					return CssConstants.INHERIT;
				}
				
				case 0:
				{
					// An empty buffer adds nothing, so repeated type-0 tokens leave no blank
					// entries.
					if (current.length() != 0)
					{
						list.addItem(StringValue.ofCustom(current.toString()));
						current = new StringBuilder();
					}
					break;
				}
				
				default:
				{
					throw newCodeError(token.getType());
				}
			}
			token = token.getNext();
		}
		while (token != null);
		// Flushes a trailing name that no type-0 token closed.
		if (current.length() != 0)
		{
			list.addItem(StringValue.ofCustom(current.toString()));
		}
		
		return new TokenList(list);
	}
}
