package com.aspose.css.properties;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;

/**
 * pitch-range takes a number, the variation in average pitch; 50 is used when nothing is declared. Lengths and percentages are rejected.
 */
public class PitchRangeProperty extends LengthUnitParser {
	@Override
	public String getSelectorName() {
		return "pitch-range";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.PITCH_RANGE;
	}

	@Override
	public boolean isPseudo() {
		return true;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.STRESS_DEFAULT;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver styleResolver) {
		Token value = super.readSelector(token, styleResolver);
		// Only plain numbers (primitive type 1) are allowed.
		if (value.getKind() == 1 && ((KeywordToken) value).getExtends() != 1) {
			throw CssErrors.invalidPropertyValue(value.toCss());
		}
		return value;
	}
}
