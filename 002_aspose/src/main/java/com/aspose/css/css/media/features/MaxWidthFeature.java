package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The max-width media feature: matches when the page is at most the given width.
 */
public class MaxWidthFeature extends MediaFeature {
    public MaxWidthFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getWidth() <= MediaValues.toPixels(getValue());
    }
}
