/*
 * Defines the color property on top of ColorParser, with default DEFAULT_COLOR and pseudo flag
 * true. Box-shadow and column-rule-color reach it through PropertyId.COLOR to parse or compute
 * colors.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.ColorParser;

public class ColorProperty extends ColorParser {
	@Override
	public String getSelectorName() {
		return "color";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.COLOR;
	}

	@Override
	public boolean isPseudo() {
		return true;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.DEFAULT_COLOR;
	}
}
