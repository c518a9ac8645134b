/*
 * Converts TextAlign values to and from the keywords left, center, right, leftwards and
 * rightwards. format switches on the value's index, and tryParse switches on the token's position
 * in keywords after StringHelper.normalize. Both use the same order, so "center" is position 1 and
 * becomes CENTER.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextAlign;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TextAlignConverter3 extends AbstractHandler<TextAlign> {
	private static final StringSwitchMap keywords = new StringSwitchMap("left",
			"center",
			"right",
			"leftwards",
			"rightwards");

	@Override
	public String format(TextAlign value) {
		switch (value.getIndex()) {
			case 0 :
				return "left";
			case 1 :
				return "center";
			case 2 :
				return "right";
			case 3 :
				return "leftwards";
			case 4 :
				return "rightwards";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextAlign[] output) {
		// An unmatched token ends in ArgumentException rather than a false return, so a failed
		// parse surfaces as an exception.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextAlign.LEFT;
				return true;
			case 1 :
				output[0] = TextAlign.CENTER;
				return true;
			case 2 :
				output[0] = TextAlign.RIGHT;
				return true;
			case 3 :
				output[0] = TextAlign.LEFTWARDS;
				return true;
			case 4 :
				output[0] = TextAlign.RIGHTWARDS;
				return true;
		}
		throw new ArgumentException("value");
	}
}
