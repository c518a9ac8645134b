package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The SpeakHeaderProperty selector.
 */
public class SpeakHeaderProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// Only these two keywords are in the map.
		keywordValues.put("once", CssConstants.ONCE);
		keywordValues.put("always", CssConstants.ALWAYS);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "speak-header";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SPEAK_HEADER;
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
		// The default, once, is the first key.
		return CssConstants.ONCE;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		// The shared static map is returned as is, so changes affect every instance.
		return keywordValues;
	}
}
