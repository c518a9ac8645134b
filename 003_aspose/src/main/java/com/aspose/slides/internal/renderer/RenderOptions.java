package com.aspose.slides.internal.renderer;

/**
 * Settings of metafile playback: whether the sink draws with antialiasing (on by default).
 */
public class RenderOptions {
    private boolean antialiasing = true;

    public final boolean getAntialiasing() {
        return antialiasing;
    }

    public final void setAntialiasing(boolean value) {
        antialiasing = value;
    }
}
