package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The resolution media feature: matches when the page resolution equals the value.
 */
public class ResolutionFeature extends MediaFeature {
    public ResolutionFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return MediaValues.PAGE_DPI == MediaValues.toDpi(getValue());
    }
}
