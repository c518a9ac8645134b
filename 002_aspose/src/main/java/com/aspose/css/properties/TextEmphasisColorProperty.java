/*
 * Defines text-emphasis-color on the color parser, with currentColor as the default. Like
 * text-decoration-color, it resolves a missing or currentColor value to the element's computed
 * color and passes every other value to the base color parser.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.ColorParser;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;

public class TextEmphasisColorProperty extends ColorParser {
    @Override
    public String getSelectorName() {
        return "text-emphasis-color";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_EMPHASIS_COLOR;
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
        // For example, an element whose color computes to red gets red here when no emphasis color
        // is set.
        if ((value == null) || (CssConstants.CURRENT_COLOR == value)) {
            value = resolver.computeValue(obj, name, resolver.getPropertyIndex(PropertyId.COLOR));
        } else {
            value = super.resolveValue(obj, resolver, name, list, value, index);
        }
        return value;
    }
}
