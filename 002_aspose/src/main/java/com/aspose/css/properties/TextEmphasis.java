/*
 * Splits the text-emphasis shorthand into its color and style longhands. applyValue detaches the
 * value's units, sorts each one by token type into a style list, a color list or both, and then
 * hands the color list and the style list to the handler with the important flag. Which names
 * count as style comes from the keyword table of the parser the resolver holds for
 * TEXT_EMPHASIS_STYLE, so this class keeps no state of its own.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * A CSS short property {@code text-emphasis}.
 */
public class TextEmphasis extends SpecialValueParser {
    @Override
    public String getSelectorName() {
        return "text-emphasis";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_EMPHASIS;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public void applyValue(StyleResolver current, CssPropertyHandler handler, CssToken cssToken, boolean important) {
        // The cast assumes that the resolver's parser for TEXT_EMPHASIS_STYLE is a
        // KeywordRefParser; any other class makes this line throw ClassCastException.
        KeywordMap<Token> map =
                ((KeywordRefParser) current.getPropertyById(PropertyId.TEXT_EMPHASIS_STYLE)).createReference();
        List<CssToken> values = new List<CssToken>();
        List<CssToken> colors = new List<CssToken>();
        for (CssToken unit : LexicalUnit.detachUnits(cssToken)) {
            switch (unit.getType()) {
                // Type 12 units go into both lists, so each longhand receives them.
                case 12:
                    values.addItem(unit);
                    colors.addItem(unit);
                    break;
                case 35:
                    // identifiers known as style keywords go to the style, the rest to the color
                    if (map.containsKey(StringHelper.toLowerCase(unit.getName()))) {
                        values.addItem(unit);
                    } else {
                        colors.addItem(unit);
                    }
                    break;
                // Type 36 units only ever count as style.
                case 36:
                    values.addItem(unit);
                    break;
                // Any other type throws before either longhand is added, so one bad unit rejects
                // the whole value.
                default:
                    throw this.newCodeError(unit.getType());
            }
        }
        // Either list may be empty at this point: a value made only of style-table names leaves
        // colors empty, and the empty list is still passed on.
        addPropertyList(handler, "text-emphasis-color", colors, important);
        addPropertyList(handler, "text-emphasis-style", values, important);
    }
}
