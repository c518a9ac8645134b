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
 * richness takes a number, the brightness of the speaking voice; 50 is used when nothing is declared. Lengths and percentages are rejected.
 */
public class RichnessProperty extends LengthUnitParser {
	@Override
	public String getSelectorName() {
		return "richness";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.RICHNESS;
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
