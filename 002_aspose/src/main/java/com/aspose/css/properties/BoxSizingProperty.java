package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * box-sizing maps content-box, border-box to tokens: which box width and height measure;
 * content-box is used when nothing is declared.
 */
public class BoxSizingProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("content-box", CssConstants.CONTENT_BOX);
		keywords.put("border-box", CssConstants.BORDER_BOX);
	}

	@Override
	public String getSelectorName() {
		return "box-sizing";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BOX_SIZING;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.CONTENT_BOX;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
