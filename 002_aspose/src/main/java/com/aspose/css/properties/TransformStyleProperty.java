package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * transform-style maps flat, preserve-3d to tokens: whether the children of a transformed box keep
 * their 3D positions; flat is used when nothing is declared.
 */
public class TransformStyleProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("flat", CssConstants.FLAT);
		keywords.put("preserve-3d", CssConstants.PRESERVE_3D);
	}

	@Override
	public String getSelectorName() {
		return "transform-style";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.TRANSFORM_STYLE;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.FLAT;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
