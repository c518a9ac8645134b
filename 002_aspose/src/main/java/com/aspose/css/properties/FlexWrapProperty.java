package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * flex-wrap maps nowrap, wrap, wrap-reverse to tokens: whether flex items wrap onto more lines;
 * nowrap is used when nothing is declared.
 */
public class FlexWrapProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("nowrap", CssConstants.NOWRAP);
		keywords.put("wrap", CssConstants.WRAP);
		keywords.put("wrap-reverse", CssConstants.WRAP_REVERSE);
	}

	@Override
	public String getSelectorName() {
		return "flex-wrap";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.FLEX_WRAP;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.NOWRAP;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
