/*
 * Translates between twelve CSS keywords, such as "alphabetic" and "central", and
 * ReferenceOrientation values. format switches on the value's numeric code to pick the keyword,
 * and tryParse normalizes a token, finds its position in a static keyword table and stores the
 * constant for that position.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.ReferenceOrientation;
import com.aspose.slides.ms.convert.StringHelper;

class BaselineConverter extends AbstractHandler<ReferenceOrientation> {
	@Override
	public String format(ReferenceOrientation value) {
		switch (value.getValue()) {
		case 0:
			return "auto";
		case 1:
			return "use-script";
		case 2:
			return "no-change";
		case 3:
			return "reset-size";
		case 4:
			return "alphabetic";
		case 5:
			return "hanging";
		case 6:
			return "ideographic";
		case 7:
			return "mathematical";
		case 8:
			return "central";
		case 9:
			return "middle";
		case 10:
			return "text-after-edge";
		case 11:
			return "text-before-edge";
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("value");
		}
	}

	/**
	 * Built once in the static block and listed in the same order as format's cases; tryParse's
	 * case numbers are positions in this list, so a new keyword needs an entry here and a case at
	 * the same index.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords;
	static {
		keywords = new com.aspose.slides.ms.lang.StringSwitchMap("auto", "use-script", "no-change", "reset-size",
				"alphabetic", "hanging", "ideographic", "mathematical", "central", "middle", "text-after-edge",
				"text-before-edge");
	}

	@Override
	public boolean tryParse(String token, ReferenceOrientation[] value) {
		// An unmatched token throws ArgumentException rather than returning false, so callers get
		// either true or an exception. The result goes into value[0], so the array needs at least
		// one slot.
		switch (keywords.indexOf(StringHelper.normalize(token))) {
		case 0:
			value[0] = ReferenceOrientation.AUTO;
			return true;
		case 1:
			value[0] = ReferenceOrientation.USE_SCRIPT;
			return true;
		case 2:
			value[0] = ReferenceOrientation.NO_CHANGE;
			return true;
		case 3:
			value[0] = ReferenceOrientation.RESET_SIZE;
			return true;
		case 4:
			value[0] = ReferenceOrientation.ALPHABETIC;
			return true;
		case 5:
			value[0] = ReferenceOrientation.HANGING;
			return true;
		case 6:
			value[0] = ReferenceOrientation.IDEOGRAPHIC;
			return true;
		case 7:
			value[0] = ReferenceOrientation.MATHEMATICAL;
			return true;
		case 8:
			value[0] = ReferenceOrientation.CENTRAL;
			return true;
		case 9:
			value[0] = ReferenceOrientation.MIDDLE;
			return true;
		case 10:
			value[0] = ReferenceOrientation.TEXT_AFTER_EDGE;
			return true;
		case 11:
			value[0] = ReferenceOrientation.TEXT_BEFORE_EDGE;
			return true;
		default:
			throw new com.aspose.slides.runtime.system.ArgumentException("token");
		}
	}
}
