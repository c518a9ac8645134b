/*
 * Defines break-inside as a keyword property with the thirteen entries used by the other break
 * properties, default AUTO and pseudo flag false. The table is passed to the parent
 * KeywordRefParser through createReference.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

public class BreakInsideProperty extends KeywordRefParser {
	/**
	 * One static map per class, built at load. createReference returns this same instance on each
	 * call, so any change made through it is seen by every user.
	 */
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("auto", CssConstants.AUTO);
		keywords.put("avoid", CssConstants.AVOID);
		keywords.put("always", CssConstants.ALWAYS);
		keywords.put("page", CssConstants.PAGE);
		keywords.put("left", CssConstants.LEFT);
		keywords.put("right", CssConstants.RIGHT);
		keywords.put("recto", CssConstants.RECTO);
		keywords.put("verso", CssConstants.VERSO);
		keywords.put("column", CssConstants.COLUMN);
		keywords.put("region", CssConstants.REGION);
		keywords.put("avoid-page", CssConstants.AVOID_PAGE);
		keywords.put("avoid-column", CssConstants.AVOID_COLUMN);
		keywords.put("avoid-region", CssConstants.AVOID_REGION);
	}

	@Override
	public String getSelectorName() {
		return "break-inside";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BREAK_INSIDE;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		// AUTO is also in the table, so the default is one of the accepted keywords.
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
