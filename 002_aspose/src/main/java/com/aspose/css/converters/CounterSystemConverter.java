/*
 * Translates between seven keywords, such as "numeric" and "additive", and FaceInfo.FaceStyle
 * values; format switches on the value's code, and tryParse looks the normalized token up in a
 * keyword table.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FaceInfo;
import com.aspose.slides.ms.convert.StringHelper;

class CounterSystemConverter extends AbstractHandler<FaceInfo.FaceStyle> {
	@Override
	public String format(FaceInfo.FaceStyle value) {
		switch (value.getValue()) {
		case 0:
			return "repeating";
		case 1:
			return "numeric";
		case 2:
			return "alphabetic";
		case 3:
			return "symbolic";
		case 4:
			return "additive";
		case 5:
			return "non-repeating";
		case 6:
			return "override";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

	/**
	 * These entries are alphabetical, unlike format's order, so table positions differ from format
	 * codes: "repeating" sits at index 5 here, yet format returns it for code 0. tryParse's cases
	 * follow these positions, so inserting a keyword shifts every later case number.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("additive", "alphabetic", "non-repeating", "numeric",
				"override", "repeating", "symbolic");
	}

	@Override
	public boolean tryParse(String token, FaceInfo.FaceStyle[] value) {
		switch (keywords.indexOf(StringHelper.normalize(token))) {
		case 0:
			value[0] = FaceInfo.FaceStyle.ADDITIVE;
			return true;
		case 1:
			value[0] = FaceInfo.FaceStyle.ALPHABETIC;
			return true;
		case 2:
			value[0] = FaceInfo.FaceStyle.NON_REPEATING;
			return true;
		case 3:
			value[0] = FaceInfo.FaceStyle.NUMERIC;
			return true;
		case 4:
			value[0] = FaceInfo.FaceStyle.OVERRIDE;
			return true;
		case 5:
			value[0] = FaceInfo.FaceStyle.REPEATING;
			return true;
		case 6:
			value[0] = FaceInfo.FaceStyle.SYMBOLIC;
			return true;
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("token");
		}
	}
}
