/*
 * Turns one CSS token into a value token by its type code: type 41 goes to the subclass's
 * readConditional, type 35 is looked up by its lower-cased name in the map from createReference,
 * types 24 and 36 become a UrlValue of the token's string, type 12 yields NONE, and every other
 * type throws unsupportedLexicalUnit.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.UrlValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.slides.ms.convert.StringHelper;

abstract class ConditionalSelectorReader extends KeywordRefParser {

	protected abstract Token readConditional(CssToken cssToken,
			StyleResolver resolver);

	@Override
	public Token readSelector(CssToken cssToken, StyleResolver resolver) {
		short type = cssToken.getType();

		switch (type) {
		case 41:
			return readConditional(cssToken, resolver);
	
		case 35:
			Token keyword = createReference()
				.get(StringHelper.toLowerCase(cssToken.getName()));
			// An unknown name throws via newNameError rather than returning null.
			if (keyword == null)
				throw newNameError(cssToken.getName());
		
			return keyword;
			
		case 24:
		case 36:
			return new UrlValue(cssToken.getStringValue());
		
		case 12:
			return com.aspose.css.CssConstants.NONE;

		default:
			throw CssErrors.unsupportedLexicalUnit(cssToken.getType());
		}
	}

}
