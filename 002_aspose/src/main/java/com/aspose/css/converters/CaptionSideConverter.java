/*
 * Converts caption-side keywords between text and CaptionSide values; format works from the
 * numeric value, and tryParse from the lowercased text's position in the keyword list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.CaptionSide;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class CaptionSideConverter extends AbstractHandler<CaptionSide> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("bottom", "top");

	@Override
	public String format(CaptionSide token) {
		switch (token.getValue()) {
			case 0:
				return "top";
			case 1:
				return "bottom";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, CaptionSide[] result) {
		// The list starts with "bottom", so "Top" lowercases to index 1 and sets TOP, even though
		// format prints "top" for value 0.
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = CaptionSide.BOTTOM;
				return true;
			case 1:
				result[0] = CaptionSide.TOP;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
