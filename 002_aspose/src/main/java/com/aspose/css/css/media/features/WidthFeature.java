package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The width media feature: matches when the page width equals the given length.
 */
public class WidthFeature extends MediaFeature {
    public WidthFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getWidth() == MediaValues.toPixels(getValue());
    }
}
