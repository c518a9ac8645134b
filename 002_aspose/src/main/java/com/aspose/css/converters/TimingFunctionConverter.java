/*
 * Converts TimingFunction values to and from six keywords, from linear to cubic-bezier. format
 * picks the keyword by the value's index. tryParse normalizes the token, finds its position in
 * keywords, writes the constant to output[0] and returns true. Both follow one order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TimingFunction;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TimingFunctionConverter extends AbstractHandler<TimingFunction> {
	private static final StringSwitchMap keywords = new StringSwitchMap("linear",
			"ease",
			"ease-in",
			"ease-out",
			"ease-in-out",
			"cubic-bezier");

	@Override
	public String format(TimingFunction value) {
		switch (value.getIndex()) {
			case 0 :
				return "linear";
			case 1 :
				return "ease";
			case 2 :
				return "ease-in";
			case 3 :
				return "ease-out";
			case 4 :
				return "ease-in-out";
			case 5 :
				return "cubic-bezier";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TimingFunction[] output) {
		// The whole normalized token is looked up as one keyword; for example, "ease-out" is
		// position 3 and yields EASE_OUT. Other tokens throw ArgumentException naming "token".
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TimingFunction.LINEAR;
				return true;
			case 1 :
				output[0] = TimingFunction.EASE;
				return true;
			case 2 :
				output[0] = TimingFunction.EASE_IN;
				return true;
			case 3 :
				output[0] = TimingFunction.EASE_OUT;
				return true;
			case 4 :
				output[0] = TimingFunction.EASE_IN_OUT;
				return true;
			case 5 :
				output[0] = TimingFunction.CUBIC_BEZIER;
				return true;
		}
		throw new ArgumentException("token");
	}
}
