package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The SpeakProperty selector.
 */
public class SpeakProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// Three keywords. "spell-out" maps to the same token as in speak-as.
		keywordValues.put("normal", CssConstants.NORMAL);
		keywordValues.put("none", CssConstants.NONE);
		keywordValues.put("spell-out", CssConstants.SPELL_OUT);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "speak";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SPEAK;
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
		// The default, normal, is the first key.
		return CssConstants.NORMAL;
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
