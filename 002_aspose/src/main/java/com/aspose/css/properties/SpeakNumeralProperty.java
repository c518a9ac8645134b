package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The SpeakNumeralProperty selector.
 */
public class SpeakNumeralProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// Two keywords. "digits" maps to the same DIGITS token as in speak-as.
		keywordValues.put("digits", CssConstants.DIGITS);
		keywordValues.put("continuous", CssConstants.CONTINUOUS);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "speak-numeral";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SPEAK_NUMERAL;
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
		// The default is continuous, the second key, not the first.
		return CssConstants.CONTINUOUS;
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
