package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The min-color media feature: matches when the bits per color component are at least the value.
 */
public class MinColorFeature extends MediaFeature {
    public MinColorFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return MediaValues.COLOR_BITS >= MediaValues.toNumber(getValue());
    }
}
