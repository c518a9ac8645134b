/*
 * Defines caption-side as a keyword property that accepts only top and bottom and defaults to TOP.
 * The two-entry table reaches the parent KeywordRefParser through createReference.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

public class CaptionSideProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;
	static {
		keywords = new KeywordMap<Token>();
		keywords.put("top", CssConstants.TOP);
		keywords.put("bottom", CssConstants.BOTTOM);
	}

	@Override
	public String getSelectorName() {
		return "caption-side";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.CAPTION_SIDE;
	}

	@Override
	public boolean isPseudo() {
		// Of the properties defined alongside this one, only caption-side and color return true
		// here.
		return true;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.TOP;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
