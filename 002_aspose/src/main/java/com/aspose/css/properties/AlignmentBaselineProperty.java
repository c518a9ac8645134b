/*
 * Describes the alignment-baseline property to the keyword parser it extends. It supplies the
 * property name, its PropertyId, a false pseudo flag and the default token. It also supplies a
 * table of twelve allowed keywords, each mapped to its CssConstants token, which reaches the
 * parent KeywordRefParser through createReference.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

public class AlignmentBaselineProperty extends KeywordRefParser {
	/**
	 * Built once when the class loads and shared by every instance. Keys are lowercase CSS keyword
	 * spellings.
	 */
	private static KeywordMap<Token> keywords;
	static {
		keywords = new KeywordMap<Token>();
		keywords.put("baseline", CssConstants.BASELINE);
		keywords.put("use-script", CssConstants.USE_SCRIPT);
		keywords.put("before-edge", CssConstants.BEFORE_EDGE);
		keywords.put("text-before-edge",
				CssConstants.TEXT_BEFORE_EDGE);
		keywords.put("after-edge", CssConstants.AFTER_EDGE);
		keywords.put("text-after-edge",
				CssConstants.TEXT_AFTER_EDGE);
		keywords.put("central", CssConstants.CENTRAL);
		keywords.put("middle", CssConstants.MIDDLE);
		keywords.put("ideographic", CssConstants.IDEOGRAPHIC);
		keywords.put("alphabetic", CssConstants.ALPHABETIC);
		keywords.put("hanging", CssConstants.HANGING);
		keywords.put("mathematical", CssConstants.MATHEMATICAL);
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
		// baseline is both a table entry and the default, so the default is a token the table can
		// also yield.
		return CssConstants.BASELINE;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
