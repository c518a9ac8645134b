/*
 * Defines the tab-size property, which has no keyword table, takes all of its reading from
 * LengthUnitParser and falls back to the shared TAB_SIZE_DEFAULT constant.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthUnitParser;
import com.aspose.css.prefix.PropertyId;

/**
 * The TabSizeProperty selector.
 */
public class TabSizeProperty extends LengthUnitParser {
	/**
	 * Get selector name.
	 */
	@Override
	public String getSelectorName() {
		return "tab-size";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.TAB_SIZE;
	}

	@Override
	public boolean isPseudo() {
		// Returns false, unlike the ruby and speech properties beside it.
		return false;
	}

	/**
	 * Get default property value.
	 */
	@Override
	public Token getDefaultValue() {
		return CssConstants.TAB_SIZE_DEFAULT;
	}
}
