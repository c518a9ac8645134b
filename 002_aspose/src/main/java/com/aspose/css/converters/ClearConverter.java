/*
 * Converts clear keywords between text and Clear values: format maps the numeric value to left,
 * right, both or none, and tryParse maps the lowercased text through an alphabetical keyword list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.Clear;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class ClearConverter extends AbstractHandler<Clear> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("both", "left", "none", "right");

	@Override
	public String format(Clear token) {
		switch (token.getValue()) {
			case 0:
				return "left";
			case 1:
				return "right";
			case 2:
				return "both";
			case 3:
				return "none";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, Clear[] result) {
		// Alphabetical order shifts the indexes: "none" is index 2 and sets NONE, while format
		// prints "none" for value 3.
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = Clear.BOTH;
				return true;
			case 1:
				result[0] = Clear.LEFT;
				return true;
			case 2:
				result[0] = Clear.NONE;
				return true;
			case 3:
				result[0] = Clear.RIGHT;
				return true;
			default:
				throw new ArgumentException("value");
		}
	}
}
