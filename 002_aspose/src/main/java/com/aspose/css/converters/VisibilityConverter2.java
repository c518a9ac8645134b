/*
 * Converts Visibility values to and from visible, hidden and collapse. format switches on the
 * value's index and returns "visible" for 0. tryParse uses the token's position in the
 * alphabetical keywords list, where "collapse" is 0.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.Visibility;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class VisibilityConverter2 extends AbstractHandler<Visibility> {
	private static final StringSwitchMap keywords = new StringSwitchMap("collapse",
			"hidden",
			"visible");

	@Override
	public String format(Visibility value) {
		switch (value.getIndex()) {
			case 0 :
				return "visible";
			case 1 :
				return "hidden";
			case 2 :
				return "collapse";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, Visibility[] output) {
		// Tokens other than the three keywords throw ArgumentException; false is never returned.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = Visibility.COLLAPSE;
				return true;
			case 1 :
				output[0] = Visibility.HIDDEN;
				return true;
			case 2 :
				output[0] = Visibility.VISIBLE;
				return true;
		}
		throw new ArgumentException("value");
	}
}
