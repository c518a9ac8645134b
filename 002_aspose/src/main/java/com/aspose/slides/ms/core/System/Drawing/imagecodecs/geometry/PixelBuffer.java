package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * A working block of packed 32-bit ARGB pixels, row after row, for part of a larger region. The
 * block starts at the region's top-left corner; a region of more than {@link #MAX_PIXELS} pixels
 * gets a block of fewer rows, or a part of one row, and is then processed block by block.
 */
public final class PixelBuffer {
    /**
     * The largest number of pixels one block holds (4 MiB of pixel data).
     */
    public static final int MAX_PIXELS = 1 << 20;

    private final Rectangle2 bounds;
    private final int[] pixels;

    /**
     * A block for the region: the whole region when it fits, else as many whole rows as fit, else
     * the first MAX_PIXELS pixels of its first row.
     */
    public PixelBuffer(Rectangle2 region) {
        int width = region.getWidth();
        int height = region.getHeight();
        if ((long) width * height > MAX_PIXELS) {
            if (width >= MAX_PIXELS) {
                width = MAX_PIXELS;
                height = 1;
            } else {
                height = MAX_PIXELS / width;
            }
        }
        this.bounds = new Rectangle2(region.getLeft(), region.getTop(), width, height);
        this.pixels = new int[width * height];
    }

    /**
     * The part of the region that the block covers.
     */
    public Rectangle2 getBounds() {
        return bounds;
    }

    /**
     * The pixels of the block, bounds width pixels per row.
     */
    public int[] getPixels() {
        return pixels;
    }
}
