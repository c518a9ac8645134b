/*
 * Converts between a Toggle and the keywords "progressive" and "interlace": format picks a keyword
 * from the toggle's numeric value, and tryParse looks up the normalized token in keywords and
 * stores a Toggle in output[0].
 */
package com.aspose.css.converters;

import com.aspose.css.Toggle;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class InterlaceConverter extends AbstractHandler<Toggle> {
	/**
	 * The position in this list selects the tryParse case, not the Toggle value: "interlace" is
	 * position 0 and yields ON.
	 */
	private static final StringSwitchMap keywords = new StringSwitchMap("interlace",
			"progressive");

	@Override
	public String format(Toggle value) {
		switch (value.getValue()) {
			case 0 :
				return "progressive";
			case 1 :
				return "interlace";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, Toggle[] output) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = Toggle.ON;
				return true;
			case 1 :
				output[0] = Toggle.OFF;
				return true;
		}
		throw new ArgumentException("value");
	}
}
