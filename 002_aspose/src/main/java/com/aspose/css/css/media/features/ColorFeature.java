package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The color media feature: bare, it matches a color device; with a value, the bits per color
 * component must equal it.
 */
public class ColorFeature extends MediaFeature {
    public ColorFeature(String name) {
        super(name);
    }

    public ColorFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        if (getValue() == null) {
            return MediaValues.COLOR_BITS > 0;
        }
        return MediaValues.toNumber(getValue()) == MediaValues.COLOR_BITS;
    }
}
