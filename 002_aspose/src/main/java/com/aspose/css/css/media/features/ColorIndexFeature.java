package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The color-index media feature: the page has no color lookup table, so it matches only a value of
 * 0.
 */
public class ColorIndexFeature extends MediaFeature {
    public ColorIndexFeature(String name) {
        super(name);
    }

    public ColorIndexFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        if (getValue() == null) {
            return false;
        }
        return MediaValues.toNumber(getValue()) == 0;
    }
}
