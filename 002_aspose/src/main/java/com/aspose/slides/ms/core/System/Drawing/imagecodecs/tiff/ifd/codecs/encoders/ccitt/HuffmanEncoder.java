package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.encoders.ccitt;

/**
 * Colour state of CCITT run-length coding: every row starts with a white run (colour 0) and the
 * colours alternate from run to run. White runs are the runs of pixel value 0, which is white when
 * the image is WhiteIsZero and black otherwise; the threshold is the grey level (0 to 25500, luma
 * weights 30/59/11 on 0..255 channels) of the current colour's pixels.
 */
public class HuffmanEncoder {
    private final int rowWidth;
    private final boolean whiteIsZero;
    private int color;

    /**
     * @param width       the row width in pixels
     * @param whiteIsZero true when pixel value 0 is white (photometric WhiteIsZero)
     */
    public HuffmanEncoder(int width, boolean whiteIsZero) {
        this.rowWidth = width;
        this.whiteIsZero = whiteIsZero;
    }

    /**
     * The colour of the current run: 0 for white-coded runs, 1 for black-coded runs.
     */
    public int getColor() {
        return color;
    }

    /**
     * The colour of the run before the current one.
     */
    public int getRunColor() {
        return 1 - color;
    }

    /**
     * Starts a run of the other colour.
     */
    public void toggleColor() {
        color = 1 - color;
    }

    /**
     * The grey level of the current colour's pixels: full white (25500) or black (0).
     */
    public int getThreshold() {
        boolean valueZero = color == 0;
        return valueZero == whiteIsZero ? 25500 : 0;
    }

    /**
     * Ends a row of rowWidth pixels; the next row starts with a white run.
     */
    public void endRow() {
        color = 0;
    }
}
