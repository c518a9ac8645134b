/*
 * Converts background-clip keywords between text and BackgroundClip values in both directions.
 * format picks a keyword from the token's numeric value, while tryParse lowercases the text, finds
 * its position in the keyword list and stores the matching constant.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BackgroundClip;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BackgroundClipConverter extends AbstractHandler<BackgroundClip> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("border-box", "padding-box", "content-box");

	@Override
	public String format(BackgroundClip token) {
		switch (token.getValue()) {
			case 0:
				return "border-box";
			case 1:
				return "padding-box";
			case 2:
				return "content-box";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, BackgroundClip[] result) {
		// Lowercasing makes the match case-insensitive, so "Border-Box" lands at index 0 and sets
		// BORDER_BOX; text not in the list reaches the default and throws ArgumentException.
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = BackgroundClip.BORDER_BOX;
				return true;
			case 1:
				result[0] = BackgroundClip.PADDING_BOX;
				return true;
			case 2:
				result[0] = BackgroundClip.CONTENT_BOX;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
