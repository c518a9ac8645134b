package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The grid media feature: the page is a bitmap device, so it matches only a value of 0.
 */
public class GridFeature extends MediaFeature {
    public GridFeature(String name) {
        super(name);
    }

    public GridFeature(String name, Token value) {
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
