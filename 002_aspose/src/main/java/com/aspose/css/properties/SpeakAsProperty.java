/*
 * Defines the speak-as property with five keywords and NORMAL as the default. Unlike the ruby
 * properties it extends LengthRefParser, so input reading follows that parser's rules, which this
 * class does not override; it supplies only the keyword table, name, identifier and default.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The SpeakAsProperty selector.
 */
public class SpeakAsProperty extends LengthRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// The table is built once at class load, and entries added here become visible to every
		// instance through createReference.
		keywordValues.put("normal", CssConstants.NORMAL);
		keywordValues.put("spell-out", CssConstants.SPELL_OUT);
		keywordValues.put("digits", CssConstants.DIGITS);
		keywordValues.put("literal-punctuation", CssConstants.LITERAL_PUNCTUATION);
		keywordValues.put("no-punctuation", CssConstants.NO_PUNCTUATION);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "speak-as";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SPEAK_AS;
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
		return CssConstants.NORMAL;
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
