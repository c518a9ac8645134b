package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * justify-content maps flex-start, flex-end, center, space-between, space-around to tokens: how a
 * flex container spaces its items along the main axis; flex-start is used when nothing is declared.
 */
public class JustifyContentProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("flex-start", CssConstants.FLEX_START);
		keywords.put("flex-end", CssConstants.FLEX_END);
		keywords.put("center", CssConstants.CENTER);
		keywords.put("space-between", CssConstants.SPACE_BETWEEN);
		keywords.put("space-around", CssConstants.SPACE_AROUND);
	}

	@Override
	public String getSelectorName() {
		return "justify-content";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.JUSTIFY_CONTENT;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.FLEX_START;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
