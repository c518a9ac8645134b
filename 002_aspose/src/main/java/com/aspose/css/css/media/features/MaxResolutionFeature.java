package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The max-resolution media feature: matches when the page resolution is at most the value.
 */
public class MaxResolutionFeature extends MediaFeature {
    public MaxResolutionFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return MediaValues.PAGE_DPI <= MediaValues.toDpi(getValue());
    }
}
