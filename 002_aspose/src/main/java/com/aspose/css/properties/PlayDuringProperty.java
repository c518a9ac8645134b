package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.FullSelectorReader;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * play-during takes auto, none or a sound URL, which may be followed by mix and repeat in either
 * order; auto is used when nothing is declared. A URL with flags reads as a list: the URL, then the
 * flags in the order written.
 */
public class PlayDuringProperty extends FullSelectorReader
{
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("auto", CssConstants.AUTO);
		keywords.put("none", CssConstants.NONE);
	}

	@Override
	public String getSelectorName()
	{
		return "play-during";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.PLAY_DURING;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		Token url = super.readSelector(token, resolver);
		CssToken next = token.getNext();
		if (next == null || (token.getType() != 24 && token.getType() != 36))
		{
			if (next != null)
			{
				throw newTokenError(next);
			}
			return url;
		}
		TokenList list = new TokenList();
		list.add(url);
		boolean mix = false;
		boolean repeat = false;
		for (; next != null; next = next.getNext())
		{
			String name = next.getType() == 35 ? StringHelper.toLowerCase(next.getStringValue()) : null;
			// Each flag may appear once; anything else is an error.
			if (!mix && "mix".equals(name))
			{
				mix = true;
				list.add(CssConstants.MIX);
			}
			else if (!repeat && "repeat".equals(name))
			{
				repeat = true;
				list.add(CssConstants.REPEAT);
			}
			else
			{
				throw newTokenError(next);
			}
		}
		return list;
	}
}
