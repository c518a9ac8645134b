package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.IntPtr;

/**
 * The pixels of a locked rectangle of a bitmap (the runtime's BitmapData): a buffer laid out
 * in the requested pixel format, rows of stride bytes from the top, and where it came from.
 */
public class BitmapData {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int stride;
    private final int pixelFormat;
    private final int lockMode;
    private final IntPtr scan0;

    public BitmapData(int x, int y, int width, int height, int stride, int pixelFormat, int lockMode, byte[] pixels) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.pixelFormat = pixelFormat;
        this.lockMode = lockMode;
        this.scan0 = new IntPtr(new IntPtr.Memory(pixels), 0);
    }

    /**
     * The left of the locked rectangle in the bitmap.
     */
    public int getX() {
        return x;
    }

    /**
     * The top of the locked rectangle in the bitmap.
     */
    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Bytes from one row to the next (a multiple of 4).
     */
    public int getStride() {
        return stride;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    /**
     * The lock mode: 1 read, 2 write, 3 read and write.
     */
    public int getLockMode() {
        return lockMode;
    }

    /**
     * Points at the first byte of the first row.
     */
    public IntPtr getScan0() {
        return scan0;
    }
}
