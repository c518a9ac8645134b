/*
 * Defines the ruby-position property by its name, its identifier, a four-keyword table and BEFORE
 * as the default; parsing comes unchanged from the inherited keyword parser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The RubyPositionProperty selector.
 */
public class RubyPositionProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// The static block runs once, when the class is first loaded, so every instance sees the
		// same filled table of four entries.
		keywordValues.put("before", CssConstants.BEFORE);
		keywordValues.put("after", CssConstants.AFTER);
		keywordValues.put("inter-character", CssConstants.INTER_CHARACTER);
		keywordValues.put("inline", CssConstants.INLINE);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "ruby-position";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.RUBY_POSITION;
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
		// BEFORE is also the first entry in the keyword table.
		return CssConstants.BEFORE;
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
