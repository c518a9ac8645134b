package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The SpeakPunctuationProperty selector.
 */
public class SpeakPunctuationProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// Only these two keywords are in the map.
		keywordValues.put("code", CssConstants.CODE);
		keywordValues.put("none", CssConstants.NONE);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "speak-punctuation";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SPEAK_PUNCTUATION;
	}

	@Override
	public boolean isPseudo() {
		return true;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		// The default, none, is a key above, not the first one.
		return CssConstants.NONE;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		// Returns the shared static map, not a copy.
		return keywordValues;
	}
}
