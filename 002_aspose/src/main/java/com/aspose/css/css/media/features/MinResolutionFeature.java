package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The min-resolution media feature: matches when the page resolution is at least the value.
 */
public class MinResolutionFeature extends MediaFeature {
    public MinResolutionFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return MediaValues.PAGE_DPI >= MediaValues.toDpi(getValue());
    }
}
