/*
 * Defines the non-inherited border-left-style property, whose ten style keywords map lowercase
 * names to shared CssKeywords constants and whose initial value is none. The cascade reads the
 * name, the id, the initial value and the keyword table through the overridden accessors.
 * computeValue turns the initial keyword into none and passes every other value to the
 * DefinedProperty base.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssprimitives.DocumentPasswordInfo;
import com.aspose.slides.internal.cssprops.DefinedProperty;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.cssvalues.CssKeywords;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.StyledElement;

public class BorderLeftStyleProperty extends DefinedProperty {
    /**
     * Built once in the static block and shared by every instance; getKeywordMap returns this same
     * map, so callers that resolve names through it see only these ten entries.
     */
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static {
        keywords.put("none", CssKeywords.Ident.NONE); //$NON-NLS-1$
        keywords.put("hidden", CssKeywords.Ident.HIDDEN); //$NON-NLS-1$
        keywords.put("dotted", CssKeywords.Ident.DOTTED); //$NON-NLS-1$
        keywords.put("dashed", CssKeywords.Ident.DASHED); //$NON-NLS-1$
        keywords.put("solid", CssKeywords.Ident.SOLID); //$NON-NLS-1$
        keywords.put("double", CssKeywords.Ident.DOUBLE); //$NON-NLS-1$
        keywords.put("groove", CssKeywords.Ident.GROOVE); //$NON-NLS-1$
        keywords.put("ridge", CssKeywords.Ident.RIDGE); //$NON-NLS-1$
        keywords.put("inset", CssKeywords.Ident.INSET); //$NON-NLS-1$
        keywords.put("outset", CssKeywords.Ident.OUTSET); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "border-left-style"; //$NON-NLS-1$
    }

    @Override
    public int getId() {
        // BorderLeftWidthProperty fetches this property by the number 49 to read the resolved
        // style, so that lookup only works while this id stays 49.
        return 49;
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
    public CssValue computeValue(StyledElement current, StyleContext def, String name, DocumentPasswordInfo info, CssValue prop, int series) {
        // Identity comparison works because keyword values are shared constants; initial becomes
        // none, the same value getInitialValue returns.
        if (prop == CssKeywords.Ident.INITIAL) {
            return CssKeywords.Ident.NONE;
        }

        return super.computeValue(current, def, name, info, prop, series);
    }
}
