package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.profiles;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * An ICC colour profile held as a stream. Profile readers seek to the start of the stream, so one
 * source may be read more than once.
 */
public class ProfileSource {
    private final FontSource source;

    public ProfileSource(FontSource source) {
        this.source = source;
    }

    /**
     * The stream holding the profile.
     */
    public FontSource getSource() {
        return source;
    }
}
