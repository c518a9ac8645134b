/*
 * Defines the target-name property with five keywords and CURRENT as the default. It extends
 * KeywordFunctionParser rather than the plain keyword parser, so reading follows that parser's
 * rules, which this class does not override; it supplies only the name, identifier, default and
 * table.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

/**
 * The TargetNameProperty selector.
 */
public class TargetNameProperty extends KeywordFunctionParser {
	/**
	 * Keyword values.
	 */
	private static KeywordMap<Token> keywordValues = new KeywordMap<Token>();

	static {
		keywordValues.put("current", CssConstants.CURRENT);
		keywordValues.put("root", CssConstants.ROOT);
		keywordValues.put("parent", CssConstants.PARENT);
		keywordValues.put("new", CssConstants.NEW);
		keywordValues.put("modal", CssConstants.MODAL);
	}

	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "target-name";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.TARGET_NAME;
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
		// CURRENT is the first of the five accepted keywords.
		return CssConstants.CURRENT;
	}

	/**
	 * Create keywords mapping
	 * 
	 * @return map between keywords and values
	 */
	@Override
	public KeywordMap<Token> createReference() {
		// Every call returns the same static map.
		return keywordValues;
	}
}
