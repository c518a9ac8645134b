/*
 * Converts TransformStyle values to and from "flat" and "preserve-3d". format works from the
 * value's index and tryParse from the normalized token's position in keywords, both in the same
 * order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.TransformStyle;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class TransformStyleConverter extends AbstractHandler<TransformStyle> {
	private static final StringSwitchMap keywords = new StringSwitchMap("flat",
			"preserve-3d");

	@Override
	public String format(TransformStyle value) {
		switch (value.getIndex()) {
			case 0 :
				return "flat";
			case 1 :
				return "preserve-3d";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, TransformStyle[] output) {
		// Any token other than the two keywords throws ArgumentException, so tryParse never
		// returns false.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = TransformStyle.FLAT;
				return true;
			case 1 :
				output[0] = TransformStyle.PRESERVE_3D;
				return true;
		}
		throw new ArgumentException("value");
	}
}
