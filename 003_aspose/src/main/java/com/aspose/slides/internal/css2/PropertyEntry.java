/*
 * Parses the non-inherited box-shadow property, id 67, into one flat ValueList in which each comma
 * becomes a COMMA keyword entry, so separate shadows stay apart in the list. The keywords none and
 * inset are stored directly, other identifiers are parsed by the value entry for id 72, and all
 * remaining tokens go to the MergedPropery parser one token at a time. A type-12 token returns
 * inherit instead of the list.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssparser.Token;
import com.aspose.slides.internal.cssprops.MergedPropery;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.cssvalues.CssKeywords;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.ValueList;
import com.aspose.slides.ms.System.StringExtensions;

public class PropertyEntry extends MergedPropery {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static {
        keywords.put("none", CssKeywords.Ident.NONE); //$NON-NLS-1$
        keywords.put("inset", CssKeywords.Ident.INSET); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "box-shadow"; //$NON-NLS-1$
    }

    @Override
    public int getId() {
        return 67;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public CssValue getInitialValue() {
        // A fresh one-entry list holding none is built on each call.
        return new ValueList(CssKeywords.Ident.NONE);
    }

    @Override
    public KeywordMap<CssValue> getKeywordMap() {
        return keywords;
    }

    @Override
    public CssValue parseValue(Token parserToken, StyleContext def) {
        ValueList shadows = new ValueList();

        while (parserToken != null) {
            switch (parserToken.getType()) {
                case 0:
                    // Type-0 tokens become COMMA entries, which keep the shadow boundaries within
                    // the single flat list.
                    shadows.add(CssKeywords.Ident.COMMA);
                    break;

                case 12:
                    // Inherit found at any position discards the shadows collected so far.
                    return CssKeywords.Ident.INHERIT;

                case 35: {
                    // The key is lowered first, so INSET and Inset both match the keyword map.
                    String key = StringExtensions.toLower(parserToken.getText());
                    CssValue word = (CssValue)getKeywordMap().get(key);
                    if (word != null) {
                        shadows.add(word);
                        break;
                    }

                    // other identifiers are parsed like text-shadow (property 72)
                    shadows.add(def.getValueEntry(72).parseValue(parserToken, def));
                    break;
                }

                default:
                    // The base parser receives the current token; its result is added as one
                    // entry, and the loop still advances by exactly one token.
                    shadows.add(super.parseValue(parserToken, def));
                    break;
            }

            parserToken = parserToken.getNext();
        }

        return shadows;

    }
}
