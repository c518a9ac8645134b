package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * text-overflow maps clip, ellipsis to tokens: how text cut off by overflow is shown; clip is used
 * when nothing is declared.
 */
public class TextOverflowProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("clip", CssConstants.CLIP);
		keywords.put("ellipsis", CssConstants.ELLIPSIS);
	}

	@Override
	public String getSelectorName() {
		return "text-overflow";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.TEXT_OVERFLOW;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.CLIP;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
