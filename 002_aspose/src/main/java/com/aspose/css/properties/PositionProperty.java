package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * position maps static, relative, absolute, fixed to tokens: the positioning scheme of a box;
 * static is used when nothing is declared.
 */
public class PositionProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("static", CssConstants.STATIC);
		keywords.put("relative", CssConstants.RELATIVE);
		keywords.put("absolute", CssConstants.ABSOLUTE);
		keywords.put("fixed", CssConstants.FIXED);
	}

	@Override
	public String getSelectorName() {
		return "position";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.POSITION;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.STATIC;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
