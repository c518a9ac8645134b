package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * align-self maps auto, flex-start, flex-end, center, baseline, stretch to tokens: one flex item's
 * own cross-axis placement; auto, the default, takes the container's align-items.
 */
public class AlignSelfProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("auto", CssConstants.AUTO);
		keywords.put("flex-start", CssConstants.FLEX_START);
		keywords.put("flex-end", CssConstants.FLEX_END);
		keywords.put("center", CssConstants.CENTER);
		keywords.put("baseline", CssConstants.BASELINE);
		keywords.put("stretch", CssConstants.STRETCH);
	}

	@Override
	public String getSelectorName() {
		return "align-self";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.ALIGN_SELF;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
