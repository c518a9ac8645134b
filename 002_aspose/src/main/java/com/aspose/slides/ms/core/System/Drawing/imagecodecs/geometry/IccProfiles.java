package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.profiles.ProfileSource;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * The built-in ICC profiles used when an image brings no usable profile of its own: sRGB for RGB
 * data and a default profile for CMYK data.
 * <p>
 * The sRGB profile is the one the Java runtime ships. The CMYK profile is product data that is not
 * in this tree: it is read from the classpath resource {@code cmyk.icc} beside this class when one
 * is supplied, and without it asking for the CMYK profile throws.
 */
public final class IccProfiles {
    private static final String CMYK_RESOURCE = "cmyk.icc";

    private IccProfiles() {
    }

    /**
     * The sRGB profile, in a new stream on each call.
     */
    public static ProfileSource getRgbProfile() {
        byte[] data = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
        return new ProfileSource(new ByteStream(data, false));
    }

    /**
     * The default CMYK profile, in a new stream on each call.
     */
    public static ProfileSource getCmykProfile() {
        FontSource stream = FontSource.fromJava(IccProfiles.class.getResourceAsStream(CMYK_RESOURCE));
        if (stream == null) {
            throw new RasterNotSupportedException("The built-in CMYK colour profile is not available.");
        }
        return new ProfileSource(stream);
    }
}
