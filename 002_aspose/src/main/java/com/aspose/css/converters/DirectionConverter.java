/*
 * Translates between the keywords "ltr" and "rtl" and WritingModeType values; format maps codes 0
 * and 1, and tryParse maps table indexes 0 and 1.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.WritingModeType;
import com.aspose.slides.ms.convert.StringHelper;

class DirectionConverter extends AbstractHandler<WritingModeType> {
	@Override
	public String format(WritingModeType value) {
		switch (value.getValue()) {
		case 0:
			return "ltr";
		case 1:
			return "rtl";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("ltr", "rtl");
	}

	@Override
	public boolean tryParse(String token, WritingModeType[] value) {
		// Any token other than the two keywords throws ArgumentException, so this method never
		// returns false.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
		case 0:
			value[0] = WritingModeType.LTR;
			return true;
		case 1:
			value[0] = WritingModeType.RTL;
			return true;
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}
}
