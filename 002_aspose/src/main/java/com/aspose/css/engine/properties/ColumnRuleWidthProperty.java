/*
 * Declares column-rule-width as a length property whose keywords are thin, medium and thick, with
 * medium as the default. Resolving a value first computes column-rule-style for the same context.
 * When that style is none or hidden, the width becomes a zero length. Otherwise LengthRefParser's
 * normal resolution runs.
 */
package com.aspose.css.engine.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;

public class ColumnRuleWidthProperty extends com.aspose.cssengine.css.parsers.LengthRefParser
{
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("thin", CssConstants.THIN);
		keywords.put("medium", CssConstants.MEDIUM);
		keywords.put("thick", CssConstants.THICK);
	}
	
	@Override
	public String getSelectorName()
	{
		return "column-rule-width";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COLUMN_RULE_WIDTH;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public Token getDefaultValue()
	{
		return CssConstants.MEDIUM;
	}
	
	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
	
	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyName, DeclarationList declarations, Token parentValue, int rootFontSize)
	{
		// The width depends on the computed style, so the style must be computable for this
		// context before the width resolves.
		Token ruleStyle = resolver.computeValue(context, propertyName, resolver.getPropertyIndex(PropertyId.COLUMN_RULE_STYLE));
		
		// A rule that is not drawn has no width
		if (CssConstants.NONE == ruleStyle || CssConstants.HIDDEN == ruleStyle)
		{
			return CssConstants.ZERO_LENGTH;
		}
		
		return super.resolveValue(context, resolver, propertyName, declarations, parentValue, rootFontSize);
	}
}
