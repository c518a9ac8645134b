/*
 * Defines column-rule-color on ColorParser with default CURRENT_COLOR. It overrides resolveValue
 * so that an absent value or currentColor resolves to the computed value of the color property.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.ColorParser;
import com.aspose.style.css.values.DeclarationList;

public class ColumnRuleColorProperty extends ColorParser {
	@Override
	public String getSelectorName() {
		return "column-rule-color";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.COLUMN_RULE_COLOR;
	}

	@Override
	public boolean isPseudo() {
		return false;
	}

	@Override
	public Token getDefaultValue() {
		return CssConstants.CURRENT_COLOR;
	}

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver,
			String mediaName, DeclarationList declarations, Token value,
			int specificity) {
		// The test uses ==, so only the shared CURRENT_COLOR instance matches, and an equal but
		// separate token goes to the parent resolver. The color property is looked up by its
		// index, within the same context and media.
		if (value == null || CssConstants.CURRENT_COLOR == value) {
			// no value or currentColor: take the computed value of the color property
			return resolver.computeValue(context, mediaName, resolver.getPropertyIndex(PropertyId.COLOR));
		} else {
			return super.resolveValue(context, resolver, mediaName,
					declarations, value, specificity);
		}
	}
}
