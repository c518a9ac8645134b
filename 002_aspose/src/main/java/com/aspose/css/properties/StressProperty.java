package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;
import com.aspose.style.css.values.CssValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;

/**
 * The StressProperty selector.
 */
public class StressProperty extends LengthUnitParser {
	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "stress";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.STRESS;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		// The default comes from a dedicated constant; this class has no keyword map.
		return CssConstants.STRESS_DEFAULT;
	}

	/**
	 * Parse specific CSS selector from provided token list.
	 * 
	 * @param token
	 *            - parsed css token
	 * @param styleResolver
	 *            - style resolver instance
	 * @return read selector value
	 */
	@Override
	public Token readSelector(CssToken token, StyleResolver styleResolver) {
		// Only results of kind 1 are checked. Other kinds are returned as the base parser produced
		// them.
		Token retVal = super.readSelector(token, styleResolver);
		if (retVal.getKind() == 1) {
			CssValue value = (CssValue) retVal;
			// A value of kind 1 must also have type 1. Otherwise it throws with the value's CSS
			// text, so the message shows what was parsed rather than a token type.
			if (value.getExtends() != 1)
				throw CssErrors.invalidPropertyValue(value.toCss());
		}
		return retVal;
	}
}
