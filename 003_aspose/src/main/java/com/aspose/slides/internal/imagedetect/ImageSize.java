package com.aspose.slides.internal.imagedetect;

/**
 * The pixel size and resolution that an image file states in its header, as read without
 * decoding the pixels. A resolution of 0 means the file gives none.
 */
public final class ImageSize {
    private final int width;
    private final int height;
    private final double horizontalResolution;
    private final double verticalResolution;

    private ImageSize(int width, int height, double horizontalResolution, double verticalResolution) {
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    /**
     * A size in pixels with its resolution in dots per inch.
     */
    public static ImageSize create(int width, int height, double horizontalResolution, double verticalResolution) {
        return new ImageSize(width, height, horizontalResolution, verticalResolution);
    }

    /**
     * The size of the frame from (left, top) to (right, bottom), whose extent in EMU (914400 per
     * inch) gives the resolution.
     */
    public static ImageSize create(int left, int top, int right, int bottom, long emuWidth, long emuHeight) {
        int width = right - left;
        int height = bottom - top;
        return new ImageSize(width, height, dpi(width, emuWidth), dpi(height, emuHeight));
    }

    private static double dpi(int pixels, long emu) {
        return emu == 0 ? 0.0 : pixels * 914400.0 / emu;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getHorizontalResolution() {
        return horizontalResolution;
    }

    public double getVerticalResolution() {
        return verticalResolution;
    }

    /**
     * True when the file gives no resolution, so its size in inches is unknown.
     */
    public boolean isEmpty() {
        return horizontalResolution <= 0 || verticalResolution <= 0;
    }
}
