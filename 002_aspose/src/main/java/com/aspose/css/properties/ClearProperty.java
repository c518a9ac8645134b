/*
 * Defines clear as a keyword property that accepts none, left, right and both and defaults to
 * NONE. Its table is handed to the parent KeywordRefParser through createReference.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

public class ClearProperty extends KeywordRefParser {
	/**
	 * Built once at class load with lowercase keys. The default NONE is also one of its entries.
	 */
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("none", CssConstants.NONE);
		keywords.put("left", CssConstants.LEFT);
		keywords.put("right", CssConstants.RIGHT);
		keywords.put("both", CssConstants.BOTH);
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
		// clear is not inherited.
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.NONE;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
