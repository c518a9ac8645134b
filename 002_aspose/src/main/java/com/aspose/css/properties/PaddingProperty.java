/*
 * Expands the padding shorthand into padding-top, padding-right, padding-bottom and padding-left.
 * applyValue splits the declared value into units and pads the list to four by repeating earlier
 * units. It rejects any unit beyond the fourth. It then sets each longhand with the shared
 * importance flag.
 */
package com.aspose.css.properties;

import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericList;

public class PaddingProperty extends SpecialValueParser {

    @Override
    public String getSelectorName() {
        return "padding";
    }

    @Override
    public com.aspose.css.prefix.PropertyId getSpecificity() {
        return com.aspose.css.prefix.PropertyId.PADDING;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public void applyValue(StyleResolver spec, CssPropertyHandler handler, com.aspose.css.mediaquery.CssToken value, boolean important) {
        IGenericList<CssToken> units = LexicalUnit.detachUnits(value);

        // expand the shorthand to top, right, bottom, left
        switch (units.size()) {
            case 1:
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(0));
                break;
            case 2:
                units.addItem(units.get_Item(0));
                units.addItem(units.get_Item(1));
                break;
            case 3:
                units.addItem(units.get_Item(1));
                break;
        }

        // The check runs after padding, so only lists that started with five or more units reach
        // it; the fifth unit is the one named in the error.
        if (units.size() > 4) {
            throw newTokenError(units.get_Item(4));
        }

        // The index order 0 to 3 must match top, right, bottom, left for the padding above to land
        // on the right sides.
        handler.setProperty("padding-top", units.get_Item(0), important);
        handler.setProperty("padding-right", units.get_Item(1), important);
        handler.setProperty("padding-bottom", units.get_Item(2), important);
        handler.setProperty("padding-left", units.get_Item(3), important);
    }
}
