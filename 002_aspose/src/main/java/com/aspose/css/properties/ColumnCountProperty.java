/*
 * Defines column-count on the length parser, with auto as its one keyword and AUTO as its default.
 * The parent LengthRefParser receives the keyword table through createReference.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cache.KeywordMap;

public class ColumnCountProperty extends LengthRefParser {
	/**
	 * Holds a single entry, and the default AUTO is that entry.
	 */
	private static KeywordMap<Token> keywords;
	static {
		keywords = new KeywordMap<Token>();
		keywords.put("auto", CssConstants.AUTO);
	}

	@Override
	public String getSelectorName() {
		return "column-count";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.COLUMN_COUNT;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
