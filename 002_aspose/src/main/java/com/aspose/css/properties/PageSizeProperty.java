package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The PageSizeProperty selector.
 */
public class PageSizeProperty extends LengthRefParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		// Orientations, page names and auto share one map, so each keyword on its own resolves
		// through the same lookup.
		keywordValues.put("auto", CssConstants.AUTO);
		keywordValues.put("landscape", CssConstants.LANDSCAPE);
		keywordValues.put("portrait", CssConstants.PORTRAIT);
		keywordValues.put("a5", CssConstants.A5);
		keywordValues.put("a4", CssConstants.A4);
		keywordValues.put("a3", CssConstants.A3);
		keywordValues.put("b5", CssConstants.B5);
		keywordValues.put("b4", CssConstants.B4);
		keywordValues.put("letter", CssConstants.LETTER);
		keywordValues.put("legal", CssConstants.LEGAL);
		keywordValues.put("ledger", CssConstants.LEDGER);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		// The CSS name is "size", not the class name.
		return "size";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SIZE;
	}

	@Override
	public boolean isPseudo() {
		return true;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		// Wrapped in a list so the default has the same shape as what readSelector returns.
		return new TokenList(CssConstants.AUTO);
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		return keywordValues;
	}

	/**
	 * Parse specific CSS selector from provided token list.
	 * 
	 * @param token
	 *            - parsed css token
	 * @param styleResolver
	 *            - style resolver instance
	 * @return list of the values read from the token and its successors
	 */
	@Override
	public Token readSelector(CssToken token, StyleResolver styleResolver) {
		// Each token in the chain is parsed on its own by the base parser and appended in order. A
		// null token yields an empty list, and a single keyword still comes back as a one-item
		// list.
		TokenList list = new TokenList();
		while (token != null) {
			list.add(super.readSelector(token, styleResolver));
			token = token.getNext();
		}
		return list;
	}
}
