package com.aspose.css.properties;

import com.aspose.css.StyleConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

/**
 * The break-after values are exactly the names in this table, each mapped to its shared constant.
 */
public class BreakAfterProperty extends KeywordRefParser {
	/**
	 * One static table, filled once at class load and handed out by createReference, so a change
	 * to it affects every instance.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	
	static {
		keywords.put("auto", StyleConstants.CssConstants.AUTO);
		keywords.put("avoid", StyleConstants.CssConstants.AVOID);
		keywords.put("always", StyleConstants.CssConstants.ALWAYS);
		keywords.put("page", StyleConstants.CssConstants.PAGE);
		keywords.put("left", StyleConstants.CssConstants.LEFT);
		keywords.put("right", StyleConstants.CssConstants.RIGHT);
		keywords.put("recto", StyleConstants.CssConstants.RECTO);
		keywords.put("verso", StyleConstants.CssConstants.VERSO);
		keywords.put("column", StyleConstants.CssConstants.COLUMN);
		keywords.put("region", StyleConstants.CssConstants.REGION);
		keywords.put("avoid-page", StyleConstants.CssConstants.AVOID_PAGE);
		keywords.put("avoid-column", StyleConstants.CssConstants.AVOID_COLUMN);
		keywords.put("avoid-region", StyleConstants.CssConstants.AVOID_REGION);
	}
	
	@Override
	public String getSelectorName() {
		return "break-after";
	}
	
	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BREAK_AFTER;
	}
	
	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		// auto is used when break-after is not declared.
		return StyleConstants.CssConstants.AUTO;
	}
	
	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
