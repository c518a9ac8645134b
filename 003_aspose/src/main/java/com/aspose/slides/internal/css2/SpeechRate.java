/*
 * Describes the inherited speech-rate property with a medium default, built on the
 * keyword-or-value base class. parseValue adds one check after the base parse: a quantity whose
 * primitive type is not 1 is rejected, while keywords and other values pass unchanged. The keyword
 * table holds seven entries, five absolute rates plus faster and slower. The class fills the table
 * once in a static block, and getKeywords returns it.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordOrValueProperty;
import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssparser.CssParseErrors;
import com.aspose.slides.internal.cssparser.CssTerm;
import com.aspose.slides.internal.cssunits.CssQuantity;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssPrimitiveValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class SpeechRate extends KeywordOrValueProperty
{
	/**
	 * Shared by all instances; it is declared before the static block, so it exists before any
	 * entry is added.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "speech-rate";
	}

	@Override
	public int getPropertyId()
	{
		return 235;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.medium;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	@Override
	public CssValue parseValue(CssTerm context, CssCascade cssCascade)
	{
		// The base class does the actual parsing; this method only filters what comes back.
		CssValue value = super.parseValue(context, cssCascade);
		// quantities are only accepted with primitive type 1
		if (value instanceof CssQuantity && ((CssPrimitiveValue)value).getPrimitiveType() != 1)
			throw CssParseErrors.invalidValue(context.getText());

		// Reached by keywords, by non-quantity values, and by quantities whose primitive type is
		// 1, each returned exactly as the base class produced it.
		return value;
	}

	static
	{
		// medium, the default, sits in the middle of the five absolute rates; faster and slower
		// are listed after them as separate keywords.
		keywords.add("x-slow", CssIdentifierValue.Keywords.xSlow);
		keywords.add("slow", CssIdentifierValue.Keywords.slow);
		keywords.add("medium", CssIdentifierValue.Keywords.medium);
		keywords.add("fast", CssIdentifierValue.Keywords.fast);
		keywords.add("x-fast", CssIdentifierValue.Keywords.xFast);
		keywords.add("faster", CssIdentifierValue.Keywords.faster);
		keywords.add("slower", CssIdentifierValue.Keywords.slower);
	}
}
