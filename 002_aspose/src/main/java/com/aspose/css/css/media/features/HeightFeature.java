package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The height media feature: matches when the page height equals the given length.
 */
public class HeightFeature extends MediaFeature {
    public HeightFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getHeight() == MediaValues.toPixels(getValue());
    }
}
