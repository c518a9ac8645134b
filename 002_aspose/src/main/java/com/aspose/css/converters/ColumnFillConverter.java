/*
 * Converts column-fill keywords between text and ColumnFill values; format works from the token's
 * numeric value and tryParse from the lowercased text's position in the keyword list, both ordered
 * balance then auto.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.ColumnFill;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class ColumnFillConverter extends AbstractHandler<ColumnFill> {
	// The position of a keyword in this list selects the case in tryParse.
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("balance", "auto");

	@Override
	public String format(ColumnFill token) {
		switch (token.getValue()) {
			case 0:
				return "balance";
			case 1:
				return "auto";
			default:
				throw new ArgumentException("value");
		}
	}

	@Override
	public boolean tryParse(String text, ColumnFill[] result) {
		switch (keywords.indexOf(StringHelper.toLowerInvariant(text))) {
			case 0:
				result[0] = ColumnFill.BALANCE;
				return true;
			case 1:
				result[0] = ColumnFill.AUTO;
				return true;
			// Text outside the two keywords throws ArgumentException, here with the message text
			// "token".
			default:
				throw new ArgumentException("token");
		}
	}
}
