/*
 * Converts UnicodeBidi values to and from normal, embed and bidi-override. format switches on the
 * value's index and tryParse on the normalized token's position in keywords, and both use the same
 * order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.UnicodeBidi;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class UnicodeBidiConverter extends AbstractHandler<UnicodeBidi> {
	private static final StringSwitchMap keywords = new StringSwitchMap("normal",
			"embed",
			"bidi-override");

	@Override
	public String format(UnicodeBidi value) {
		switch (value.getIndex()) {
			case 0 :
				return "normal";
			case 1 :
				return "embed";
			case 2 :
				return "bidi-override";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String token, UnicodeBidi[] output) {
		// A match stores the constant in output[0] and returns true; otherwise ArgumentException
		// is thrown, naming "token".
		switch (keywords.indexOf(StringHelper.normalize(token))) {
			case 0 :
				output[0] = UnicodeBidi.NORMAL;
				return true;
			case 1 :
				output[0] = UnicodeBidi.EMBED;
				return true;
			case 2 :
				output[0] = UnicodeBidi.BIDI_OVERRIDE;
				return true;
		}
		throw new ArgumentException("token");
	}
}
