/*
 * Converts WordBreak values to and from normal, break-all and keep-all. format switches on the
 * value's index and tryParse on the normalized token's position in keywords, and both use the same
 * order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.WordBreak;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class WordBreakConverter3 extends AbstractHandler<WordBreak> {
	private static final StringSwitchMap keywords = new StringSwitchMap("normal",
			"break-all",
			"keep-all");

	@Override
	public String format(WordBreak value) {
		switch (value.getIndex()) {
			case 0 :
				return "normal";
			case 1 :
				return "break-all";
			case 2 :
				return "keep-all";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, WordBreak[] output) {
		// A match writes output[0] and returns true; other tokens throw ArgumentException.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = WordBreak.NORMAL;
				return true;
			case 1 :
				output[0] = WordBreak.BREAK_ALL;
				return true;
			case 2 :
				output[0] = WordBreak.KEEP_ALL;
				return true;
		}
		throw new ArgumentException("value");
	}
}
