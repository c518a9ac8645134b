/*
 * Parses box-shadow values into a flat TokenList by walking a chain of CssTokens. Separators
 * between shadows become COMMA entries and keywords come from a two-entry table. Other identifiers
 * are parsed by the color property, which is looked up from the resolver by PropertyId.COLOR. All
 * remaining tokens go to the parent length parser.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cache.KeywordMap;
import com.aspose.slides.ms.convert.StringHelper;

public class BoxShadowProperty extends LengthRefParser {
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	
	static {
		keywords.put("none", CssConstants.NONE);
		keywords.put("inset", CssConstants.INSET);
	}
	
	@Override
	public String getSelectorName() {
		return "box-shadow";
	}
	
	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BOX_SHADOW;
	}
	
	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		// A fresh list holding NONE, so the default has the same list shape as parsed values.
		return new TokenList(CssConstants.NONE);
	}
	
	@Override
	public KeywordMap<Token> createReference() {
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, 
			StyleResolver resolver) {
		TokenList values = new TokenList();
		// An empty chain yields an empty list. For "inset 2px red, none" the list reads INSET, the
		// length result, the color result, COMMA, NONE.
		for (; token != null; token = token.getNext()) {
			switch (token.getType()) {
			case 0: // separator between shadows
				values.add(CssConstants.COMMA);
				break;
			case 12: // inherit
				// Returns at once and drops any values already collected.
				return CssConstants.INHERIT;
			case 35: // identifier: a keyword, otherwise a color
				String s = StringHelper.toLower(token.getName()); 

				Token keyword = createReference().get(s);
				if (keyword != null) {
					values.add(keyword);
				}
				else {
					values.add(resolver.getPropertyById(PropertyId.COLOR).readSelector(token, resolver));
				}
				break;
			default:
				values.add(super.readSelector(token, resolver));
				break;
			}
		}
		return values;
	}

}
