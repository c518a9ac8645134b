package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.ColorParser;

/**
 * background-color takes a colour or a colour keyword; transparent is used when nothing is
 * declared. The background shorthand reads its colour keywords from this parser.
 */
public class BackgroundColorProperty extends ColorParser {
	@Override
	public String getSelectorName() {
		return "background-color";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.BACKGROUND_COLOR;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.TRANSPARENT;
	}
}
