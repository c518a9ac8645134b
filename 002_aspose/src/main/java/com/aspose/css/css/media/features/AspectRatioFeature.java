package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The aspect-ratio media feature: matches when the page width over height equals the value's
 * ratio.
 */
public class AspectRatioFeature extends MediaFeature {
    public AspectRatioFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return (float) setup.getPageSize().getWidth() / setup.getPageSize().getHeight() == MediaValues.toRatio(getValue());
    }
}
