package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * The settings shared by the save options of every image format: the color palette and the
 * resolution.
 */
public abstract class ImageOptions {
    private Palette palette;
    private DpiInfo resolution;

    protected ImageOptions() {
    }

    /**
     * A copy of the shared settings of source; the palette is shared, the resolution copied.
     */
    protected ImageOptions(ImageOptions source) {
        palette = source.palette;
        resolution = source.resolution == null ? null : new DpiInfo(source.resolution.getDpiX(), source.resolution.getDpiY());
    }

    public Palette getPalette() {
        return palette;
    }

    public void setPalette(Palette value) {
        palette = value;
    }

    /**
     * The resolution, or null when the format's default applies.
     */
    public DpiInfo getResolution() {
        return resolution;
    }

    public void setResolution(DpiInfo value) {
        resolution = value;
    }
}
