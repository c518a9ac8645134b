package com.aspose.css.properties;

import com.aspose.css.StyleConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * alignment-baseline maps the twelve names in this table to their shared constants.
 */
public class AlignmentBaselineProperty extends KeywordRefParser {
	private static KeywordMap<Token> keywords;
	static {
		// Keys are the lowercase, hyphenated names exactly as written in CSS.
		keywords = new KeywordMap<Token>();
		keywords.put("baseline", StyleConstants.CssConstants.BASELINE);
		keywords.put("use-script", StyleConstants.CssConstants.USE_SCRIPT);
		keywords.put("before-edge", StyleConstants.CssConstants.BEFORE_EDGE);
		keywords.put("text-before-edge",
				StyleConstants.CssConstants.TEXT_BEFORE_EDGE);
		keywords.put("after-edge", StyleConstants.CssConstants.AFTER_EDGE);
		keywords.put("text-after-edge",
				StyleConstants.CssConstants.TEXT_AFTER_EDGE);
		keywords.put("central", StyleConstants.CssConstants.CENTRAL);
		keywords.put("middle", StyleConstants.CssConstants.MIDDLE);
		keywords.put("ideographic", StyleConstants.CssConstants.IDEOGRAPHIC);
		keywords.put("alphabetic", StyleConstants.CssConstants.ALPHABETIC);
		keywords.put("hanging", StyleConstants.CssConstants.HANGING);
		keywords.put("mathematical", StyleConstants.CssConstants.MATHEMATICAL);
	}

	@Override
	public String getSelectorName() {
		return "alignment-baseline";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.ALIGNMENT_BASELINE;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		// baseline is used when no value is declared; it is also the first entry in the table.
		return StyleConstants.CssConstants.BASELINE;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
