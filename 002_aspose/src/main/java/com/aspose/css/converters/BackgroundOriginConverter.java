/*
 * Converts background-origin keywords between text and BackgroundOrigin values. format maps the
 * token's numeric value to a keyword; tryParse lowercases the text and uses its position in the
 * keyword list to choose a constant, which it writes into result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BackgroundOrigin;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BackgroundOriginConverter extends AbstractHandler<BackgroundOrigin> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("content-box", "padding-box", "border-box");

	@Override
	public String format(BackgroundOrigin token) {
		// A null token fails here with NullPointerException; numeric values other than 0, 1 and 2
		// reach the default and throw ArgumentException.
		switch (token.getValue()) {
			case 0:
				return "content-box";
			case 1:
				return "padding-box";
			case 2:
				return "border-box";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, BackgroundOrigin[] result) {
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = BackgroundOrigin.CONTENT_BOX;
				return true;
			case 1:
				result[0] = BackgroundOrigin.PADDING_BOX;
				return true;
			case 2:
				result[0] = BackgroundOrigin.BORDER_BOX;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
