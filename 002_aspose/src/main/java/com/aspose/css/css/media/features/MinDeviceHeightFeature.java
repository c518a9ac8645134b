package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The min-device-height media feature; for paged media the device is the page.
 */
public class MinDeviceHeightFeature extends MediaFeature {
    public MinDeviceHeightFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getHeight() >= MediaValues.toPixels(getValue());
    }
}
