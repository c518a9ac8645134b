package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The min-height media feature: matches when the page is at least the given height.
 */
public class MinHeightFeature extends MediaFeature {
    public MinHeightFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getHeight() >= MediaValues.toPixels(getValue());
    }
}
