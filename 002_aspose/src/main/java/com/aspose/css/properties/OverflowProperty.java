/*
 * Expands the overflow shorthand into overflow-x and overflow-y. applyValue splits the declared
 * value into units and rejects more than two. It copies a single unit to both axes, then sets both
 * longhands with the same importance flag.
 */
package com.aspose.css.properties;

import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericList;

public class OverflowProperty extends SpecialValueParser {

    @Override
    public String getSelectorName() {
        return "overflow";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.OVERFLOW;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public void applyValue(StyleResolver spec, CssPropertyHandler handler, com.aspose.css.mediaquery.CssToken value, boolean important) {
        IGenericList<CssToken> units = LexicalUnit.detachUnits(value);
        if (units.size() > 2) {
            // The third unit is the token reported in the error, so 'hidden scroll auto' fails at
            // auto.
            throw newTokenError(units.get_Item(2));
        }
        if (units.size() == 1) {
            // 'hidden' alone becomes hidden for x and hidden for y; two units map to x then y in
            // order.
            units.addItem(units.get_Item(0));
        }
        handler.setProperty("overflow-x", units.get_Item(0), important);
        handler.setProperty("overflow-y", units.get_Item(1), important);
    }
}
