/*
 * Defines column-gap on the length parser, with normal as its single keyword and NORMAL as its
 * default. The table reaches the parent LengthRefParser through createReference.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cache.KeywordMap;

public class ColumnGapProperty extends LengthRefParser {
	private static KeywordMap<Token> keywords;
	static {
		keywords = new KeywordMap<Token>();
		keywords.put("normal", CssConstants.NORMAL);
	}

	@Override
	public String getSelectorName() {
		return "column-gap";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.COLUMN_GAP;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		// The default is the keyword token rather than a length.
		return CssConstants.NORMAL;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
