/*
 * Converts RubyPosition values to and from five keywords. format chooses the keyword by the
 * value's index. tryParse normalizes the token, finds its position in keywords and writes the
 * matching constant to output[0]. Both numberings run in the same order, from auto to right.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.RubyPosition;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class RubyPositionConverter3 extends AbstractHandler<RubyPosition> {
	private static final StringSwitchMap keywords = new StringSwitchMap("auto",
			"alphabetic",
			"below",
			"left",
			"right");

	@Override
	public String format(RubyPosition value) {
		switch (value.getIndex()) {
			case 0 :
				return "auto";
			case 1 :
				return "alphabetic";
			case 2 :
				return "below";
			case 3 :
				return "left";
			case 4 :
				return "right";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, RubyPosition[] output) {
		// A token not covered by cases 0 to 4 falls through to the ArgumentException, so tryParse
		// never reports false.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = RubyPosition.AUTO;
				return true;
			case 1 :
				output[0] = RubyPosition.ALPHABETIC;
				return true;
			case 2 :
				output[0] = RubyPosition.BELOW;
				return true;
			case 3 :
				output[0] = RubyPosition.LEFT;
				return true;
			case 4 :
				output[0] = RubyPosition.RIGHT;
				return true;
		}
		throw new ArgumentException("value");
	}
}
