/*
 * Converts the border-width keywords thin, medium and thick between text and BorderWidth values;
 * format switches on the numeric value, and tryParse on the lowercased text's position in an
 * alphabetical list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BorderWidth;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BorderWidthConverter extends AbstractHandler<BorderWidth> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("medium", "thick", "thin");

	@Override
	public String format(BorderWidth token) {
		switch (token.getValue()) {
			case 0:
				return "thin";
			case 1:
				return "medium";
			case 2:
				return "thick";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, BorderWidth[] result) {
		// Because the list is alphabetical, "THIN" lowercases to "thin" at index 2 and sets THIN,
		// while format prints "thin" for value 0.
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = BorderWidth.MEDIUM;
				return true;
			case 1:
				result[0] = BorderWidth.THICK;
				return true;
			case 2:
				result[0] = BorderWidth.THIN;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
