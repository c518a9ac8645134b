/*
 * Converts Volume values to and from six keywords ordered from silent to x-loud. format picks the
 * keyword by the value's index, and tryParse picks the constant by the normalized token's position
 * in keywords. Both follow the same order, so "medium" is 3 in each table.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.Volume;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class VolumeConverter extends AbstractHandler<Volume> {
	private static final StringSwitchMap keywords = new StringSwitchMap("silent",
			"x-soft",
			"soft",
			"medium",
			"loud",
			"x-loud");

	@Override
	public String format(Volume value) {
		switch (value.getIndex()) {
			case 0 :
				return "silent";
			case 1 :
				return "x-soft";
			case 2 :
				return "soft";
			case 3 :
				return "medium";
			case 4 :
				return "loud";
			case 5 :
				return "x-loud";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, Volume[] output) {
		// On a match the constant goes into output[0], which must have at least one slot; other
		// tokens throw ArgumentException.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = Volume.SILENT;
				return true;
			case 1 :
				output[0] = Volume.X_SOFT;
				return true;
			case 2 :
				output[0] = Volume.SOFT;
				return true;
			case 3 :
				output[0] = Volume.MEDIUM;
				return true;
			case 4 :
				output[0] = Volume.LOUD;
				return true;
			case 5 :
				output[0] = Volume.X_LOUD;
				return true;
		}
		throw new ArgumentException("value");
	}
}
