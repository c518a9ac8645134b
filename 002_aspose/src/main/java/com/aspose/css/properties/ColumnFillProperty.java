/*
 * Defines column-fill as a keyword property that accepts auto and balance. Its default is BALANCE,
 * not AUTO, and its pseudo flag is false.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cache.KeywordMap;

public class ColumnFillProperty extends KeywordRefParser {
	/**
	 * Built once at class load and returned as the same instance by every createReference call.
	 */
	private static KeywordMap<Token> keywords;

	static {
		keywords = new KeywordMap<Token>();
		keywords.put("auto", CssConstants.AUTO);
		keywords.put("balance", CssConstants.BALANCE);
	}

	@Override
	public String getSelectorName() {
		return "column-fill";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.COLUMN_FILL;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.BALANCE;
	}

	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}
}
