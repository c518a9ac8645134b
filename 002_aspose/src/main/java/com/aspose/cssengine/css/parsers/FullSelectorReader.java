/*
 * Same token mapping as ConditionalSelectorReader without its type-41 branch: type 35 maps its
 * lower-cased name to a keyword from createReference, 24 and 36 become a UrlValue, 12 gives NONE,
 * and anything else, 41 included, throws unsupportedLexicalUnit.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.UrlValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.slides.ms.convert.StringHelper;

public abstract class FullSelectorReader extends KeywordRefParser {

	@Override
	public Token readSelector(CssToken cssToken, StyleResolver resolver) {
		short type = cssToken.getType();

		switch (type) {
		case 35:
			Token keyword = createReference()
					.get(StringHelper.toLowerCase(cssToken.getName()));
			if (keyword == null)
				throw newNameError(cssToken.getName());

			return keyword;

		case 12:
			return com.aspose.css.CssConstants.NONE;

		case 24:
		case 36:
			return new UrlValue(cssToken.getStringValue());

		default:
			throw CssErrors.unsupportedLexicalUnit(cssToken.getType());
		}
	}

}
