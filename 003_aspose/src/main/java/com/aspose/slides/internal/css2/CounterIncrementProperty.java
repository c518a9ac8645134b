/*
 * Defines the non-inherited counter-increment property, whose only keyword is none. parseValue
 * reads the declaration as one flat ValueList of counter-name identifiers and numbers in source
 * order, without pairing names with numbers, or it returns a lone inherit or none. computeValue
 * adds nothing of its own and hands everything to the MergedPropery base.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssparser.ParseErrors;
import com.aspose.slides.internal.cssparser.Token;
import com.aspose.slides.internal.cssprimitives.DocumentPasswordInfo;
import com.aspose.slides.internal.cssprimitives.NumberValue;
import com.aspose.slides.internal.cssprimitives.StringValue;
import com.aspose.slides.internal.cssprops.MergedPropery;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.cssvalues.CssKeywords;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.StyledElement;
import com.aspose.slides.internal.cssvalues.ValueList;

public class CounterIncrementProperty extends MergedPropery {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static {
        keywords.put("none", CssKeywords.Ident.NONE); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "counter-increment"; //$NON-NLS-1$
    }

    @Override
    public int getId() {
        return 84;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public CssValue getInitialValue() {
        return CssKeywords.Ident.NONE;
    }

    @Override
    public KeywordMap<CssValue> getKeywordMap() {
        return keywords;
    }

    @Override
    public CssValue parseValue(Token parserToken, StyleContext def) {
        // Entries keep source order, and numbers stay separate entries, so item 2 section gives
        // the three entries item, 2 and section.
        ValueList list = new ValueList();
        while (parserToken != null) {

            switch (parserToken.getType()) {
                // A type-12 token anywhere returns inherit and discards everything parsed so far.
                case 12:
                    return CssKeywords.Ident.INHERIT;

                case 13:
                    // Each number token is wrapped as a NumberValue of primitive type 1, wherever
                    // it appears.
                    NumberValue integral = new NumberValue(parserToken.getNumber(), (short) 1);
                    list.add(integral);
                    break;

                case 35: {
                    // The lookup uses the text with its case as written. Finding none ends parsing
                    // with none even after names were collected; every other identifier is kept as
                    // a counter name.
                    if ((CssValue)getKeywordMap().get(parserToken.getText()) != null)
                        return CssKeywords.Ident.NONE;

                    list.add(StringValue.createIdent(parserToken.getText()));
                    break;
                }

                default:
                    throw ParseErrors.unexpectedToken(parserToken.getType());
            }

            parserToken = parserToken.getNext();
        }

        return list;
    }

    @Override
    public CssValue computeValue(StyledElement current, StyleContext def, String name, DocumentPasswordInfo info, CssValue prop, int series) {
        // Delegates the whole computation to MergedPropery; the parsed list is not altered here.
        return super.computeValue(current, def, name, info, prop, series);
    }
}
