package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.mediaquery.CssToken;

import java.util.Locale;

public abstract class ExtendedSelectorReader extends SelectorTokenReader {

	public abstract KeywordMap<Token> createReference();

	@Override
	public Token readSelector(CssToken cssToken, StyleResolver resolver) {
		short type = cssToken.getType();

		switch (type) {
		// The name is looked up in the map from createReference after lower-casing. An
		// unknown name throws invalidIdentifier rather than returning null.
		case 35: {
			Token keyword = createReference().get(cssToken.getName().toLowerCase(Locale.ROOT));
			if (keyword == null)
				throw newNameError(cssToken.getName());

			return keyword;
		}
		case 12:
			return com.aspose.css.CssConstants.NONE;

		// All other types fall through to the dimension handling in SelectorTokenReader, which
		// throws for anything it does not accept.
		default:
			return super.readSelector(cssToken, resolver);
		}
	}
}
