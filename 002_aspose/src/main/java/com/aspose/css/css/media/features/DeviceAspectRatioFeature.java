package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The device-aspect-ratio media feature; for paged media the device is the page.
 */
public class DeviceAspectRatioFeature extends MediaFeature {
    public DeviceAspectRatioFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return (float) setup.getPageSize().getWidth() / setup.getPageSize().getHeight() == MediaValues.toRatio(getValue());
    }
}
