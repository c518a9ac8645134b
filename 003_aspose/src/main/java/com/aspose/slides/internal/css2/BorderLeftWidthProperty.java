/*
 * Defines the non-inherited border-left-width property, with the keywords thin, medium and thick
 * and medium as its initial value. computeValue first resolves border-left-style for the same
 * element through the StyleContext, so a width can only be computed once that style resolves.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssprimitives.DocumentPasswordInfo;
import com.aspose.slides.internal.cssprops.MergedPropery;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.cssvalues.CssKeywords;
import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.internal.cssvalues.StyledElement;

public class BorderLeftWidthProperty extends MergedPropery {
    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    static {
        keywords.put("thin", CssKeywords.Ident.THIN); //$NON-NLS-1$
        keywords.put("medium", CssKeywords.Ident.MEDIUM); //$NON-NLS-1$
        keywords.put("thick", CssKeywords.Ident.THICK); //$NON-NLS-1$
    }

    @Override
    public String getName() {
        return "border-left-width"; //$NON-NLS-1$
    }

    @Override
    public int getId() {
        return 50;
    }

    @Override
    public boolean isInherited() {
        return false;
    }

    @Override
    public CssValue getInitialValue() {
        return CssKeywords.Ident.MEDIUM;
    }

    @Override
    public KeywordMap<CssValue> getKeywordMap() {
        return keywords;
    }

    @Override
    public CssValue computeValue(StyledElement current, StyleContext def, String name, DocumentPasswordInfo info, CssValue prop, int series) {
        // 49 is border-left-style
        CssValue border_style = def.resolveProperty(current, name, def.getProperty(49));

        // A none or hidden style forces a computed width of zero whatever was declared, so a
        // declared thick width with a hidden style computes to zero. This check runs before the
        // initial test, so initial also yields zero in that case.
        if ((CssKeywords.Ident.NONE == border_style)
                || (CssKeywords.Ident.HIDDEN == border_style)) {
            return CssKeywords.Ident.ZERO;
        }

        // Initial becomes medium only when the style leaves a visible border; everything else goes
        // to the MergedPropery base.
        if (prop == CssKeywords.Ident.INITIAL) {
            return CssKeywords.Ident.MEDIUM;
        }

        return super.computeValue(current, def, name, info, prop, series);
    }
}
