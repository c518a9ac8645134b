/*
 * Defines the table-layout property as a choice between two keywords, auto and fixed, with AUTO as
 * the default and parsing inherited from the keyword parser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The TableLayoutProperty class
 */
public class TableLayoutProperty extends KeywordRefParser {
	/**
	 * A shared static table, filled once at class load and returned unchanged by createReference.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		keywordValues.put("auto", CssConstants.AUTO);
		keywordValues.put("fixed", CssConstants.FIXED);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "table-layout";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.TABLE_LAYOUT;
	}

	@Override
	public boolean isPseudo() {
		// Returns false, as tab-size does, while ruby-align and target-name return true.
		return false;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		return CssConstants.AUTO;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		return keywordValues;

	}
}
