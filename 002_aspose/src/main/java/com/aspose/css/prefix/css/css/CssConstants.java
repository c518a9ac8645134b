package com.aspose.css.prefix.css.css;

import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Settings shared by the CSS transform steps when they write themselves out.
 */
public final class CssConstants {
    /**
     * The culture numbers are written in, so the decimal separator is a dot in any locale.
     */
    public static final CultureInfo CULTURE_EN_US = StyleResolver.CULTURE_EN_US;

    private CssConstants() {
    }
}
