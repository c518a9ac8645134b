/*
 * Converts WhiteSpace values to and from normal, pre, nowrap, pre-wrap and pre-line. format picks
 * the keyword by the value's index. tryParse normalizes the token, looks up its position in
 * keywords and stores the matching constant in output[0]. Both tables share one order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.WhiteSpace;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class WhiteSpaceConverter extends AbstractHandler<WhiteSpace> {
	private static final StringSwitchMap keywords = new StringSwitchMap("normal",
			"pre",
			"nowrap",
			"pre-wrap",
			"pre-line");

	@Override
	public String format(WhiteSpace value) {
		switch (value.getIndex()) {
			case 0 :
				return "normal";
			case 1 :
				return "pre";
			case 2 :
				return "nowrap";
			case 3 :
				return "pre-wrap";
			case 4 :
				return "pre-line";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, WhiteSpace[] output) {
		// "pre-wrap" is position 3 here and becomes PRE_WRAP; any position not listed throws
		// ArgumentException.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = WhiteSpace.NORMAL;
				return true;
			case 1 :
				output[0] = WhiteSpace.PRE;
				return true;
			case 2 :
				output[0] = WhiteSpace.NOWRAP;
				return true;
			case 3 :
				output[0] = WhiteSpace.PRE_WRAP;
				return true;
			case 4 :
				output[0] = WhiteSpace.PRE_LINE;
				return true;
		}
		throw new ArgumentException("value");
	}
}
