package com.aspose.css.css.media.features;

import com.aspose.css.PageSetup;
import com.aspose.css.Token;
import com.aspose.css.converters.PageOrientation;
import com.aspose.css.css.media.MediaFeature;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The orientation media feature: matches when the value (portrait or landscape) names the page
 * orientation.
 */
public class OrientationFeature extends MediaFeature {
    public OrientationFeature(String name, Token value) {
        super(name, value);
    }

    @Override
    public boolean matches(PageSetup setup) {
        return StringHelper.equalsIgnoreCase(MediaValues.toKeyword(getValue()), setup.getOrientation().equals(PageOrientation.LANDSCAPE) ? "landscape" : "portrait");
    }
}
