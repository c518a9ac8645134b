package com.aspose.css.properties;

import com.aspose.css.StyleConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * clear maps none, left, right and both to tokens.
 */
public class ClearProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("none", StyleConstants.CssConstants.NONE);
		keywords.put("left", StyleConstants.CssConstants.LEFT);
		keywords.put("right", StyleConstants.CssConstants.RIGHT);
		keywords.put("both", StyleConstants.CssConstants.BOTH);
	}

	@Override
	public String getSelectorName() {
		return "clear";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.CLEAR;
	}

	@Override
	public boolean isPseudo() {
		// Returns true, unlike the break, caption and column properties in this package;
		// ColorProperty also returns true.
		return true;
	}

	@Override
	public Token getDefaultValue() {
		// none is used when clear is not declared.
		return StyleConstants.CssConstants.NONE;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
