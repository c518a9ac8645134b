/*
 * Describes the inherited speak-as property with a normal default. It builds on the
 * keyword-or-value base class and supplies a static table of five keywords for that base to look
 * up. The class fills the table once at load time and returns the same map from getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordOrValueProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class SpeakAs extends KeywordOrValueProperty
{
	/**
	 * Shared by every instance; it is declared above the static block, so it exists when the block
	 * fills it.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "speak-as";
	}

	@Override
	public int getPropertyId()
	{
		return 231;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.normal;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// Multi-word keywords map to camel-case constants; for example, "literal-punctuation" maps
		// to literalPunctuation. digits and spell-out are the same constants that SpeakNumeral and
		// Speak use.
		keywords.add("normal", CssIdentifierValue.Keywords.normal);
		keywords.add("spell-out", CssIdentifierValue.Keywords.spellOut);
		keywords.add("digits", CssIdentifierValue.Keywords.digits);
		keywords.add("literal-punctuation", CssIdentifierValue.Keywords.literalPunctuation);
		keywords.add("no-punctuation", CssIdentifierValue.Keywords.noPunctuation);
	}
}
