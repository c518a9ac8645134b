/*
 * Converts VerticalAlign values to and from eight keywords. format switches on the value's index
 * and tryParse on the normalized token's position in keywords. The two use different orders, so a
 * change to either table has to be checked against the other by name, not by number.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.VerticalAlign;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class VerticalAlignConverter extends AbstractHandler<VerticalAlign> {
	/**
	 * Positions here are baseline 0, middle 1, sub 2, super 3, text-top 4, text-bottom 5, top 6
	 * and bottom 7. So "middle" becomes MIDDLE through case 1, while format returns "middle" for
	 * index 5.
	 */
	private static final StringSwitchMap keywords = new StringSwitchMap("baseline",
			"middle",
			"sub",
			"super",
			"text-top",
			"text-bottom",
			"top",
			"bottom");

	@Override
	public String format(VerticalAlign value) {
		switch (value.getIndex()) {
			case 0 :
				return "baseline";
			case 1 :
				return "sub";
			case 2 :
				return "super";
			case 3 :
				return "top";
			case 4 :
				return "text-top";
			case 5 :
				return "middle";
			case 6 :
				return "bottom";
			case 7 :
				return "text-bottom";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, VerticalAlign[] output) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = VerticalAlign.BASELINE;
				return true;
			case 1 :
				output[0] = VerticalAlign.MIDDLE;
				return true;
			case 2 :
				output[0] = VerticalAlign.SUB;
				return true;
			case 3 :
				output[0] = VerticalAlign.SUPER;
				return true;
			case 4 :
				output[0] = VerticalAlign.TEXT_TOP;
				return true;
			case 5 :
				output[0] = VerticalAlign.TEXT_BOTTOM;
				return true;
			case 6 :
				output[0] = VerticalAlign.TOP;
				return true;
			case 7 :
				output[0] = VerticalAlign.BOTTOM;
				return true;
		}
		throw new ArgumentException("value");
	}
}
