package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The device-width media feature; for paged media the device is the page, so it compares the page
 * width.
 */
public class DeviceWidthFeature extends MediaFeature {
    public DeviceWidthFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return setup.getPageSize().getWidth() == MediaValues.toPixels(getValue());
    }
}
