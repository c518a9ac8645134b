/*
 * Defines the ruby-overhang property as four keywords mapped to CssConstants tokens, with NONE as
 * the default and input reading inherited unchanged from the keyword parser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The RubyOverhangProperty selector.
 */
public class RubyOverhangProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		keywordValues.put("auto", CssConstants.AUTO);
		keywordValues.put("start", CssConstants.START);
		keywordValues.put("end", CssConstants.END);
		keywordValues.put("none", CssConstants.NONE);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "ruby-overhang";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.RUBY_OVERHANG;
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
		// NONE is one of the four accepted keywords; auto is also accepted but is not the default.
		return CssConstants.NONE;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		// Returns the one static map shared by all instances, not a copy.
		return keywordValues;
	}
}
