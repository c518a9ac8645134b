/*
 * Holds an image compression preset number and an on/off flag, and maps the preset to a resolution
 * in dots per inch; createDefault builds preset 4 with the flag set.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

class ImageCompressionSettings {
    private int preset;

    public final int getPreset() {
        return preset;
    }

    public final void setPreset(int value) {
        preset = value;
    }

    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * The second argument becomes the flag read by isEnabled.
     */
    public ImageCompressionSettings(int compression, boolean saveOriginalImages) {
        preset = compression;
        enabled = saveOriginalImages;
    }

    /**
     * Only presets 0 to 5 are mapped, from 330 down to 72, with 5 giving 0; any other preset,
     * including one stored through setPreset, throws ArgumentOutOfRangeException.
     */
    public final int getDpi() {
        switch (getPreset()) {
            case 0:
                return 330;
            case 1:
                return 220;
            case 2:
                return 150;
            case 3:
                return 96;
            case 4:
                return 72;
            case 5:
                return 0;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public static ImageCompressionSettings createDefault() {
        return new ImageCompressionSettings(4, true);
    }
}
