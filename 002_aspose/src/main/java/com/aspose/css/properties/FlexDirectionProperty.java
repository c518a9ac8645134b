package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * flex-direction maps row, row-reverse, column, column-reverse to tokens: the main axis of a flex
 * container; row is used when nothing is declared.
 */
public class FlexDirectionProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("row", CssConstants.ROW);
		keywords.put("row-reverse", CssConstants.ROW_REVERSE);
		keywords.put("column", CssConstants.COLUMN);
		keywords.put("column-reverse", CssConstants.COLUMN_REVERSE);
	}

	@Override
	public String getSelectorName() {
		return "flex-direction";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.FLEX_DIRECTION;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.ROW;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
