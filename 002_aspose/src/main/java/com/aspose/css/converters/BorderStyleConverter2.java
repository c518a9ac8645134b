/*
 * Converts border-style keywords between text and BorderStyle values. format chooses a keyword
 * from the token's numeric value, while tryParse looks up the lowercased text in an alphabetical
 * keyword list, so the two directions number the same keyword differently.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BorderStyle;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BorderStyleConverter2 extends AbstractHandler<BorderStyle> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("dashed", "dotted", "double", "groove", "hidden", "inset", "none", "outset", "ridge", "solid");

	@Override
	public String format(BorderStyle token) {
		// Cases follow numeric value order, not the alphabetical list: value 4 prints "solid"
		// although "solid" sits at position 9 in the list.
		switch (token.getValue()) {
			case 0:
				return "none";
			case 1:
				return "hidden";
			case 2:
				return "dotted";
			case 3:
				return "dashed";
			case 4:
				return "solid";
			case 5:
				return "double";
			case 6:
				return "groove";
			case 7:
				return "ridge";
			case 8:
				return "inset";
			case 9:
				return "outset";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, BorderStyle[] result) {
		// For example, "Solid" lowercases to "solid", found at index 9, which sets SOLID; unknown
		// text reaches the default and throws ArgumentException.
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = BorderStyle.DASHED;
				return true;
			case 1:
				result[0] = BorderStyle.DOTTED;
				return true;
			case 2:
				result[0] = BorderStyle.DOUBLE;
				return true;
			case 3:
				result[0] = BorderStyle.GROOVE;
				return true;
			case 4:
				result[0] = BorderStyle.HIDDEN;
				return true;
			case 5:
				result[0] = BorderStyle.INSET;
				return true;
			case 6:
				result[0] = BorderStyle.NONE;
				return true;
			case 7:
				result[0] = BorderStyle.OUTSET;
				return true;
			case 8:
				result[0] = BorderStyle.RIDGE;
				return true;
			case 9:
				result[0] = BorderStyle.SOLID;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
