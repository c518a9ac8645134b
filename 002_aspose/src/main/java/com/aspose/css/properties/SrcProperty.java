package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SelectorReaderBase;
import com.aspose.style.css.values.FunctionValue;
import com.aspose.style.css.values.IdentifierValue;
import com.aspose.style.css.values.StringValue;
import com.aspose.style.css.values.UrlValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The SrcProperty selector.
 */
public class SrcProperty extends SelectorReaderBase {
	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "src";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.SRC;
	}

	@Override
	public boolean isPseudo() {
		return false;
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
		// Reads the whole chain into one list in order. A null token returns an empty list, the
		// same as the default. Any unsupported token type throws, and entries read so far are
		// discarded.
		TokenList ret = new TokenList();
		while (token != null) {
			switch (token.getType()) {
			case 0:
				ret.add(new IdentifierValue(token));
				break;
			// Both types become a UrlValue built from the token's name.
			case 24:
			case 36:
				ret.add(new UrlValue(token.getName()));
				break;
			case 41:
				// Function might have a sole string value from token's children
				StringValue funStr = null;
				// With no child tokens the function is added without an argument.
				if (token.getValueToken() != null) {
					String funcValue = StringHelper.EMPTY;
					CssToken funcToken = token.getValueToken();
					// Child names are joined with single spaces, so "a" then "b" gives "a b". Only
					// the two listed types are allowed, and the loop advances only for them. Any
					// other child throws with the outer token's type.
					while (funcToken != null) {
						switch (funcToken.getType()) {
						case 35:
						case 36:
							if (funcValue.length() != 0) {
								funcValue = StringHelper.concat(funcValue, " ");
							}
							funcValue = StringHelper.concat(funcValue, funcToken.getName());
							funcToken = funcToken.getNext();
							break;
						default:
							throw CssErrors.unsupportedLexicalUnit(token.getType());
						}
					}
					funStr = new StringValue(funcValue);
				}
				// The function name is the unit with its last character dropped.
				String funName = token.getUnit();
				if (funStr != null) {
					ret.add(new FunctionValue(StringHelper.substring(funName, 0, funName.length() - 1), funStr));
				} else {
					ret.add(new FunctionValue(StringHelper.substring(funName, 0, funName.length() - 1)));
				}
				break;
			default:
				throw CssErrors.unsupportedLexicalUnit(token.getType());
			}
			token = token.getNext();
		}
		return ret;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		return new TokenList();
	}
}
