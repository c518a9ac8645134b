package com.aspose.cssengine.css.parsers;

import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;

public abstract class SelectorTokenReader extends SelectorReaderBase {

	@Override
	public Token readSelector(CssToken cssToken, StyleResolver resolver) {
		// Only three token types are accepted here, each becoming a LengthValue with the
		// token's float and a fixed unit code. Any other type throws unsupportedLexicalUnit.
		short code = cssToken.getType();
		switch (code) {
		case 23:
			return new LengthValue(cssToken.getFloatValue(), (short) 2);

		case 31:
			return new LengthValue(cssToken.getFloatValue(), (short) 14);

		case 32:
			return new LengthValue(cssToken.getFloatValue(), (short) 15);

		default:
			throw CssErrors.unsupportedLexicalUnit(cssToken.getType());
		}
	}

}
