package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * The settings shared by the save options of every image format: the color palette and the
 * resolution.
 */
public abstract class ImageOptions {
    private Palette palette;
    private DpiInfo resolutionSettings;

    public Palette getPalette() {
        return palette;
    }

    public void setPalette(Palette value) {
        palette = value;
    }

    /**
     * The resolution, or null when the format's default applies.
     */
    public DpiInfo getResolutionSettings() {
        return resolutionSettings;
    }

    public void setResolutionSettings(DpiInfo value) {
        resolutionSettings = value;
    }
}
