package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.css.media.MediaFeature;

/**
 * The scan media feature: it describes television scanning, which a page does not have, so it
 * never matches.
 */
public class ScanFeature extends MediaFeature {
    public ScanFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        // Neither progressive nor interlace scanning applies to a page.
        return false;
    }
}
