/*
 * Converts user-select keywords between text and UserSelect values; format maps numeric values 0
 * and 1 to none and all, and tryParse maps the lowercased text by its position in the keyword
 * list, which uses the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.UserSelect;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class UserSelectConverter extends AbstractHandler<UserSelect> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("none", "all");

	@Override
	public String format(UserSelect token) {
		switch (token.getValue()) {
			case 0:
				return "none";
			case 1:
				return "all";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, UserSelect[] result) {
		// "ALL" lowercases to "all" at index 1 and sets ALL; any other text throws
		// ArgumentException with "token".
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = UserSelect.NONE;
				return true;
			case 1:
				result[0] = UserSelect.ALL;
				return true;
			default:
				throw new ArgumentException("token");
		}
	}
}
