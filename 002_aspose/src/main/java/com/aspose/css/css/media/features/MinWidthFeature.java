package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The min-width media feature: matches when the page is at least the given width.
 */
public class MinWidthFeature extends MediaFeature {
    public MinWidthFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getWidth() >= MediaValues.toPixels(getValue());
    }
}
