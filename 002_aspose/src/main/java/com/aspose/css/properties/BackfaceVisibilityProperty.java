package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * backface-visibility maps visible, hidden to tokens: whether the back of a transformed box is
 * shown; visible is used when nothing is declared.
 */
public class BackfaceVisibilityProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("visible", CssConstants.VISIBLE);
		keywords.put("hidden", CssConstants.HIDDEN);
	}

	@Override
	public String getSelectorName() {
		return "backface-visibility";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BACKFACE_VISIBILITY;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.VISIBLE;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
