/*
 * Converts TextUnderlinePosition values to and from over, under, left and right. format switches
 * on the value's index, and tryParse switches on the normalized token's position in keywords.
 * Unknown tokens throw ArgumentException.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextUnderlinePosition;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TextUnderlinePositionConverter extends AbstractHandler<TextUnderlinePosition> {
	private static final StringSwitchMap keywords = new StringSwitchMap("over",
			"under",
			"left",
			"right");

	@Override
	public String format(TextUnderlinePosition value) {
		// Index 2 yields "right" and index 3 yields "left", while in keywords "left" is position 2
		// and "right" is position 3, so the two tables are ordered independently.
		switch (value.getIndex()) {
			case 0 :
				return "over";
			case 1 :
				return "under";
			case 2 :
				return "right";
			case 3 :
				return "left";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextUnderlinePosition[] output) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextUnderlinePosition.OVER;
				return true;
			case 1 :
				output[0] = TextUnderlinePosition.UNDER;
				return true;
			case 2 :
				output[0] = TextUnderlinePosition.LEFT;
				return true;
			case 3 :
				output[0] = TextUnderlinePosition.RIGHT;
				return true;
		}
		throw new ArgumentException("value");
	}
}
