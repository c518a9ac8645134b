/*
 * Converts WhiteSpaceCollapse values to and from collapse, preserve and preserve-breaks. format
 * switches on the value's index and tryParse on the normalized token's position in keywords, in
 * the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.WhiteSpaceCollapse;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class WhiteSpaceCollapseConverter extends AbstractHandler<WhiteSpaceCollapse> {
	private static final StringSwitchMap keywords = new StringSwitchMap("collapse",
			"preserve",
			"preserve-breaks");

	@Override
	public String format(WhiteSpaceCollapse value) {
		switch (value.getIndex()) {
			case 0 :
				return "collapse";
			case 1 :
				return "preserve";
			case 2 :
				return "preserve-breaks";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, WhiteSpaceCollapse[] output) {
		// For example, "preserve-breaks" is position 2 and yields PRESERVE_BREAKS; unknown tokens
		// throw ArgumentException instead of returning false.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = WhiteSpaceCollapse.COLLAPSE;
				return true;
			case 1 :
				output[0] = WhiteSpaceCollapse.PRESERVE;
				return true;
			case 2 :
				output[0] = WhiteSpaceCollapse.PRESERVE_BREAKS;
				return true;
		}
		throw new ArgumentException("value");
	}
}
