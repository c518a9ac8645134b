/*
 * Converts TextOrientation values to and from six keywords, from mixed to use-glyph-orientation.
 * format switches on the value's index and tryParse on the normalized token's position in
 * keywords. Both tables list the keywords in the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextOrientation;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class WritingModeConverter extends AbstractHandler<TextOrientation> {
	/**
	 * "sideways-right" and "sideways-left" are separate entries from "sideways". The whole
	 * normalized token is looked up, so "sideways" gives position 4 and SIDEWAYS.
	 */
	private static final StringSwitchMap keywords = new StringSwitchMap("mixed",
			"upright",
			"sideways-right",
			"sideways-left",
			"sideways",
			"use-glyph-orientation");

	@Override
	public String format(TextOrientation value) {
		switch (value.getIndex()) {
			case 0 :
				return "mixed";
			case 1 :
				return "upright";
			case 2 :
				return "sideways-right";
			case 3 :
				return "sideways-left";
			case 4 :
				return "sideways";
			case 5 :
				return "use-glyph-orientation";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextOrientation[] output) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextOrientation.MIXED;
				return true;
			case 1 :
				output[0] = TextOrientation.UPRIGHT;
				return true;
			case 2 :
				output[0] = TextOrientation.SIDEWAYS_RIGHT;
				return true;
			case 3 :
				output[0] = TextOrientation.SIDEWAYS_LEFT;
				return true;
			case 4 :
				output[0] = TextOrientation.SIDEWAYS;
				return true;
			case 5 :
				output[0] = TextOrientation.USE_GLYPH_ORIENTATION;
				return true;
		}
		throw new ArgumentException("value");
	}
}
