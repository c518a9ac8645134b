/*
 * Defines the non-inherited counter-reset property, parsed the same way as counter-increment: a
 * flat ValueList of counter-name identifiers and integer NumberValues in source order, or a lone
 * inherit or none. Its initial value is a one-entry ValueList holding none rather than the bare
 * keyword, and computation uses the MergedPropery base unchanged.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssparser.ParseErrors;
import com.aspose.slides.internal.cssparser.Token;
import com.aspose.slides.internal.cssprimitives.NumberValue;
import com.aspose.slides.internal.cssprimitives.StringValue;
import com.aspose.slides.internal.cssprops.MergedPropery;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.cssvalues.CssKeywords;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.ValueList;

public class CounterResetProperty extends MergedPropery {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static {
        keywords.put("none", CssKeywords.Ident.NONE); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "counter-reset"; //$NON-NLS-1$
    }

    @Override
    public int getId() {
        return 85;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public CssValue getInitialValue() {
        // A new one-entry list is built on every call, so no list instance is shared between
        // calls.
        return new ValueList(CssKeywords.Ident.NONE);
    }

    @Override
    public KeywordMap<CssValue> getKeywordMap() {
        return keywords;
    }

    @Override
    public CssValue parseValue(Token parserToken, StyleContext def) {
        ValueList list = new ValueList();
        // Parsing stops early on a type-12 token, which returns inherit, or on an identifier found
        // in the keyword map, which returns none. The match is case as written. Otherwise a 0 b
        // yields the entries a, 0 and b.
        while (parserToken != null) {
            switch (parserToken.getType()) {
                case 12:
                    return CssKeywords.Ident.INHERIT;

                case 13:
                    // Numbers become NumberValues of primitive type 1, kept as separate list
                    // entries.
                    NumberValue integral = new NumberValue(parserToken.getNumber(), (short) 1);
                    list.add(integral);
                    break;

                case 35:
                    if ((CssValue)getKeywordMap().get(parserToken.getText()) != null)
                        return CssKeywords.Ident.NONE;

                    list.add(StringValue.createIdent(parserToken.getText()));
                    break;

                default:
                    throw ParseErrors.unexpectedToken(parserToken.getType());
            }

            parserToken = parserToken.getNext();
        }

        return list;
    }
}
