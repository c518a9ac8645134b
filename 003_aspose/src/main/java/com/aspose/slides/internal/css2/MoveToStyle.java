/*
 * Defines the non-inherited move-to property, whose value is normal, here, or any other
 * identifier, defaulting to normal. Its parseValue replaces the base parser outright: it accepts
 * only a token of type 35 and turns it into either a registered keyword or a new identifier value.
 */
package com.aspose.slides.internal.css2;

public class MoveToStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Keys are stored in lowercase, which matches the toLowerInvariant lookup in parseValue.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("normal", com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL);
		keywords.add("here", com.aspose.slides.internal.values.keywords.CssKeywords.HERE);
	}
	
	@Override
	public String getName()
	{
		return "move-to";
	}
	
	@Override
	public int getCode()
	{
		return 177;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
	
	/**
	 * Never calls super.parseValue, so only the cases in this switch are accepted.
	 */
	@Override
	public com.aspose.slides.internal.values.CssValue parseValue(com.aspose.slides.internal.parser.CssTokenizer tokenizer, com.aspose.slides.internal.cascade.CssCascade cascade)
	{
		switch (tokenizer.getTokenType())
		{
			// The only token type handled. Every other type falls to default.
			case 35:
			{
				// Known keywords win; any other identifier is kept as is
				com.aspose.slides.internal.values.CssValue keyword = (com.aspose.slides.internal.values.CssValue)this.getKeywords().get(com.aspose.slides.ms.System.StringExtensions.toLowerInvariant(tokenizer.getTokenText()));
				// The lookup uses the lowercased text, but the fallback keeps the original
				// spelling. HERE yields the HERE constant, while MyBox becomes an identifier with
				// the text MyBox.
				if (keyword != null)
				{
					return keyword;
				}
				
				return com.aspose.slides.internal.primitives.IdentifierValue.create(tokenizer.getTokenText());
			}

			default:
			{
				// Any other token type is an error, built by unexpectedToken and thrown here.
				throw this.unexpectedToken(tokenizer.getTokenType());
			}
		}
	}
}
