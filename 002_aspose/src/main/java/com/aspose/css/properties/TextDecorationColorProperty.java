/*
 * Defines text-decoration-color on the color parser, with currentColor as the default.
 * resolveValue replaces a missing or currentColor value with the element's computed color, so the
 * decoration follows the text color. Any other value goes to the base color parser.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.ColorParser;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;

public class TextDecorationColorProperty extends ColorParser {
    @Override
    public String getSelectorName() {
        return "text-decoration-color";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_DECORATION_COLOR;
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
    public Token resolveValue(CssContext obj, StyleResolver resolver, String name, DeclarationList list, Token value, int index)
    {
        // The == test relies on CURRENT_COLOR being a single shared token instance.
        if ((value == null) || (CssConstants.CURRENT_COLOR == value)) {
            value = resolver.computeValue(obj, name, resolver.getPropertyIndex(PropertyId.COLOR));
        } else {
            value = super.resolveValue(obj, resolver, name, list, value, index);
        }
        return value;
    }
}
