/*
 * Converts page and column break keywords between text and BreakType values. format turns the
 * token's numeric value into one of nine keywords. tryParse lowercases the text, uses its position
 * in the keyword list to pick the constant, and stores it in result[0] for the caller to read
 * after true is returned.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BreakType;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BreakConverter extends AbstractHandler<BreakType> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("auto", "always", "avoid", "left", "right", "page", "column", "avoid-page", "avoid-column");

	@Override
	public String format(BreakType token) {
		// The case order matches the keyword list order, so value 7 prints "avoid-page", and
		// "avoid-page" parses at index 7 to AVOID_PAGE.
		switch (token.getValue()) {
			case 0:
				return "auto";
			case 1:
				return "always";
			case 2:
				return "avoid";
			case 3:
				return "left";
			case 4:
				return "right";
			case 5:
				return "page";
			case 6:
				return "column";
			case 7:
				return "avoid-page";
			case 8:
				return "avoid-column";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, BreakType[] result) {
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = BreakType.AUTO;
				return true;
			case 1:
				result[0] = BreakType.ALWAYS;
				return true;
			case 2:
				result[0] = BreakType.AVOID;
				return true;
			case 3:
				result[0] = BreakType.LEFT;
				return true;
			case 4:
				result[0] = BreakType.RIGHT;
				return true;
			case 5:
				result[0] = BreakType.PAGE;
				return true;
			case 6:
				result[0] = BreakType.COLUMN;
				return true;
			case 7:
				result[0] = BreakType.AVOID_PAGE;
				return true;
			case 8:
				result[0] = BreakType.AVOID_COLUMN;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
