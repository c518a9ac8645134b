/*
 * Converts TextAutofit values to and from four keywords. format picks a keyword by the value's
 * index. tryParse finds the normalized token's position in keywords and stores the matching
 * constant in output[0]. Both follow the order auto, font-size, text-size, max-size.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TextAutofit;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TextAutofitConverter extends AbstractHandler<TextAutofit> {
	private static final StringSwitchMap keywords = new StringSwitchMap("auto",
			"font-size",
			"text-size",
			"max-size");

	@Override
	public String format(TextAutofit value) {
		switch (value.getIndex()) {
			case 0 :
				return "auto";
			case 1 :
				return "font-size";
			case 2 :
				return "text-size";
			case 3 :
				return "max-size";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TextAutofit[] output) {
		// Only positions 0 to 3 succeed; anything else throws ArgumentException instead of
		// returning false.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TextAutofit.AUTO;
				return true;
			case 1 :
				output[0] = TextAutofit.FONT_SIZE;
				return true;
			case 2 :
				output[0] = TextAutofit.TEXT_SIZE;
				return true;
			case 3 :
				output[0] = TextAutofit.MAX_SIZE;
				return true;
		}
		throw new ArgumentException("value");
	}
}
