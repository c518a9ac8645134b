/*
 * Translates between the eight size keywords, "xx-small" to "xxx-large", and TokenKind values;
 * format and the keyword table share one order, so a code in format and an index in tryParse name
 * the same size.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TokenKind;
import com.aspose.slides.ms.convert.StringHelper;

class FontSizeConverter extends AbstractHandler<TokenKind> {
	@Override
	public String format(TokenKind value) {
		// Codes outside 0 to 7 throw ArgumentException.
		switch (value.getValue()) {
		case 0:
			return "xx-small";
		case 1:
			return "x-small";
		case 2:
			return "small";
		case 3:
			return "medium";
		case 4:
			return "large";
		case 5:
			return "x-large";
		case 6:
			return "xx-large";
		case 7:
			return "xxx-large";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("xx-small", "x-small", "small", "medium", "large",
				"x-large", "xx-large", "xxx-large");
	}

	@Override
	public boolean tryParse(String token, TokenKind[] value) {
		// An unmatched token throws ArgumentException rather than returning false; for example
		// "medium" is index 3 and stores TokenKind.MEDIUM in value[0].
		switch (keywords.indexOf(StringHelper.normalize(token))) {
		case 0:
			value[0] = TokenKind.XX_SMALL;
			return true;
		case 1:
			value[0] = TokenKind.X_SMALL;
			return true;
		case 2:
			value[0] = TokenKind.SMALL;
			return true;
		case 3:
			value[0] = TokenKind.MEDIUM;
			return true;
		case 4:
			value[0] = TokenKind.LARGE;
			return true;
		case 5:
			value[0] = TokenKind.X_LARGE;
			return true;
		case 6:
			value[0] = TokenKind.XX_LARGE;
			return true;
		case 7:
			value[0] = TokenKind.XXX_LARGE;
			return true;
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("token");
		}
	}
}
