package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.ColorParser;
import com.aspose.style.css.values.DeclarationList;

/**
 * outline-color takes a colour or a colour keyword. currentColor, also the value used when nothing
 * is declared, resolves to the element's computed color.
 */
public class OutlineColorProperty extends ColorParser {
	@Override
	public String getSelectorName() {
		return "outline-color";
	}

	@Override
	public PropertyId getSpecificity() {
		return PropertyId.OUTLINE_COLOR;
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
	public Token resolveValue(CssContext context, StyleResolver resolver, String pseudo, DeclarationList declarations,
			Token value, int index) {
		if (value == null || CssConstants.CURRENT_COLOR == value) {
			return resolver.computeValue(context, pseudo, resolver.getPropertyIndex(PropertyId.COLOR));
		}
		return super.resolveValue(context, resolver, pseudo, declarations, value, index);
	}
}
