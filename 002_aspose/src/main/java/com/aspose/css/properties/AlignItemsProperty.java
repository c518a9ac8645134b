package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * align-items maps flex-start, flex-end, center, baseline, stretch to tokens: how a flex container
 * places its items across the main axis; stretch is used when nothing is declared.
 */
public class AlignItemsProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("flex-start", CssConstants.FLEX_START);
		keywords.put("flex-end", CssConstants.FLEX_END);
		keywords.put("center", CssConstants.CENTER);
		keywords.put("baseline", CssConstants.BASELINE);
		keywords.put("stretch", CssConstants.STRETCH);
	}

	@Override
	public String getSelectorName() {
		return "align-items";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.ALIGN_ITEMS;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.STRETCH;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
