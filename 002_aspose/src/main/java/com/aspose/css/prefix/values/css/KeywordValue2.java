/*
 * Classifies a token as the static keyword, the switch keyword or plain text, checked in that
 * order by reference against the CssConstants instances. Only the plain case stores getString() in
 * text, which otherwise stays null.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;

public class KeywordValue2 extends CssValue {

	private boolean isStatic;
	private String  text;
	private boolean isSwitch;

	public boolean isStatic() {
		return isStatic;
	}

	public String getText() {
		return text;
	}

	public boolean isSwitch() {return isSwitch; }

	public KeywordValue2(Token token) {
		super(token);
		if (CssConstants.KEYWORD_STATIC == token) {
			isStatic = true;
		} else if (CssConstants.KEYWORD_SWITCH == token) {
			isSwitch = true;
		} else {
			text = getString();
		}
	}
}
