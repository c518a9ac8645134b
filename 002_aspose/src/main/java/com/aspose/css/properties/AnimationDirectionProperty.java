package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * animation-direction maps normal, reverse, alternate, alternate-reverse to tokens: the direction
 * in which an animation plays; normal is used when nothing is declared.
 */
public class AnimationDirectionProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("normal", CssConstants.NORMAL);
		keywords.put("reverse", CssConstants.REVERSE);
		keywords.put("alternate", CssConstants.ALTERNATE);
		keywords.put("alternate-reverse", CssConstants.ALTERNATE_REVERSE);
	}

	@Override
	public String getSelectorName() {
		return "animation-direction";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.ANIMATION_DIRECTION;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.NORMAL;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
