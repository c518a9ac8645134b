/*
 * Defines the ruby-align property as a fixed set of seven keywords, each mapped to a shared
 * CssConstants token, with AUTO as the default. Reading input is left to the inherited parser, and
 * this class supplies only the name, identifier, default and keyword table.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The RubyAlignProperty selector.
 */
public class RubyAlignProperty extends KeywordRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// The table is filled once, when the class loads, and every instance shares it.
		keywordValues.put("auto", CssConstants.AUTO);
		keywordValues.put("left", CssConstants.LEFT);
		keywordValues.put("center", CssConstants.CENTER);
		keywordValues.put("right", CssConstants.RIGHT);
		keywordValues.put("distribute-letter", CssConstants.DISTRIBUTE_LETTER);
		keywordValues.put("distribute-space", CssConstants.DISTRIBUTE_SPACE);
		keywordValues.put("line-edge", CssConstants.LINE_EDGE);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "ruby-align";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.RUBY_ALIGN;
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
		return CssConstants.AUTO;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		// Hands back the static map itself rather than a copy, so a change to it reaches all
		// instances.
		return keywordValues;
	}
}
