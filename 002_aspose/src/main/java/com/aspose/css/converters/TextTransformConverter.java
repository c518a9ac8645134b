/*
 * Converts TextTransform values to and from keywords. format returns capitalized names for indexes
 * 0 to 3 ("Capitalize", "Uppercase", "Lowercase", "None") and lowercase "full-width" for index 4.
 * tryParse matches the normalized token against the lowercase keywords list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextTransform;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TextTransformConverter extends AbstractHandler<TextTransform> {
	/**
	 * The tryParse case numbers follow this list, so "lowercase" is position 1 and "uppercase" is
	 * position 3. format instead uses index 1 for "Uppercase" and index 2 for "Lowercase".
	 */
	private static final StringSwitchMap keywords = new StringSwitchMap("capitalize",
			"lowercase",
			"none",
			"uppercase",
			"full-width");

	@Override
	public String format(TextTransform value) {
		switch (value.getIndex()) {
			case 0 :
				return "Capitalize";
			case 1 :
				return "Uppercase";
			case 2 :
				return "Lowercase";
			case 3 :
				return "None";
			case 4 :
				return "full-width";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextTransform[] output) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextTransform.CAPITALIZE;
				return true;
			case 1 :
				output[0] = TextTransform.LOWERCASE;
				return true;
			case 2 :
				output[0] = TextTransform.NONE;
				return true;
			case 3 :
				output[0] = TextTransform.UPPERCASE;
				return true;
			case 4 :
				output[0] = TextTransform.FULL_WIDTH;
				return true;
		}
		throw new ArgumentException("value");
	}
}
