package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * How a decoder fills the pixels it cannot decode from damaged image data: mode 0 gives up with
 * an error, other modes fill the rest of the damaged run (mode 1 up to the reader's aligned
 * position, mode 2 up to the next position) with the fill value.
 */
public class BackgroundFill {
    private final int mode;
    private final int value;

    public BackgroundFill(int mode, int value) {
        this.mode = mode;
        this.value = value;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The value written into the pixels that could not be decoded.
     */
    public int getValue() {
        return value;
    }
}
