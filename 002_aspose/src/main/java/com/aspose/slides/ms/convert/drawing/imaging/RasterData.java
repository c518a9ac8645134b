/*
 * Describes a block of raster pixels: dimensions, bytes per row, a bit-depth code and a
 * NativePointer to the pixel bytes. Two static helpers compute a 4-byte-aligned row length and the
 * padding left at the end of a row, copy and copyTo duplicate the geometry while sharing the pixel
 * buffer, and readPixelRow pulls one pixel's bytes out of the byte array behind the pointer.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.convert.NativePointer;
import com.aspose.slides.internal.imaging3.ImageBase;

public final class RasterData {
    private int width;
    private int height;
    private int stride;
    private int bitDepth;
    private NativePointer data;
    private int resolution;
    private com.aspose.slides.internal.imaging.ColorPalette palette;
    private int propertyCount;
    private NativePointer properties;
    private float horizontalDpi;
    private float verticalDpi;
    private int imageFlags;
    private int originLeft;
    private int originTop;
    private int positionX;
    private int positionY;
    private int transparent;

    public RasterData() {
    }

    public RasterData(int width, int height, int bitDepth, int stride, int resolution, byte[] data) {
        this.height = height;
        this.width = width;
        this.stride = stride;
        this.bitDepth = bitDepth;
        this.resolution = resolution;
        this.data = new NativePointer(com.aspose.slides.ms.core.interop.ArrayPointers.fromByteArray(data));
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public NativePointer getData() {
        return data;
    }

    public void setData(NativePointer data) {
        this.data = data;
    }

    /**
     * Rounds the row's bit count up to whole 32-bit words and returns bytes. Example: width 3 at
     * 24 bits is 72 bits, two full words (8 bytes) plus 8 leftover bits, so 12. width *
     * bitsPerPixel overflows int for very large rows.
     */
    public static int computeAlignedStride(int width, int bitsPerPixel) {
        return ((width * bitsPerPixel / 32) * 4) + (((width * bitsPerPixel % 32) > 0) ? 4 : 0);
    }

    /**
     * Returns the padding bytes: stride minus the bytes the pixels use. Below 8 bits pixels are
     * packed and a partly filled last byte counts whole: width 10 at 4 bits is 5 bytes, so stride
     * 8 gives 3. A bitsPerPixel of 0 throws ArithmeticException from 8 / 0.
     */
    public static int computeRowOffset(int width, int bitsPerPixel, int stride) {
        if (bitsPerPixel < 8) {
            int pixelsPerByte = 8 / bitsPerPixel;

            return (stride - (width / pixelsPerByte + ((width % pixelsPerByte == 0) ? 0 : 1)));
        } else {
            return (stride - width * (bitsPerPixel >> 3));
        }
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        stride = value;
    }

    public RasterData copy() {
        RasterData data = new RasterData();
        copyTo(data);
        return data;
    }

    public void copyTo(RasterData value) {
        value.height = this.height;
        value.width = this.width;
        value.bitDepth = this.bitDepth;
        value.resolution = this.resolution;
        value.stride = this.stride;
        // The new pointer wraps the same handle, so both objects read and write one pixel buffer.
        // Palette, dpi, flags and the other fields are not copied and keep the target's values.
        value.data = new NativePointer(this.getData().getHandle());
    }

    /**
     * Copies the bytes of the pixel at (left, top) into pixel[0..pixelSize-1]. Each byte is read
     * as an unsigned value from 0 to 255. Formats under 8 bits give pixelSize
     * 0 and leave pixel untouched.
     */
    public void readPixelRow(int left, int top, int[] pixel) {

        // Bounds are inclusive: left may run from 0 to width - 1 and top from 0 to height - 1.
        if ((left < 0) || (left > (this.width - 1)) || (top < 0) || (top > (this.height - 1))) {
            throw new ArrayIndexOutOfBoundsException("x or y out of locked area");
        }

        // Whole bytes per pixel; a depth of 12 bits would give 1 here.
        int pixelSize = ImageBase.bitsPerPixel(this.bitDepth) >> 3;

        if (pixelSize != 0) {
            int pixelStride = this.stride;

            // The handle's target must be a byte array or the cast fails, and pixel must hold at
            // least pixelSize entries.
            byte[] buffer = (byte[]) this.data.getHandle().getTarget();
            // Example: with a 3-byte pixel, left 2, top 1 and stride 12, reading starts at byte
            // 18.
            int rowOffset = left * pixelSize + top * pixelStride;

            for (int i = 0; i < pixelSize; i++) {
                pixel[i] = buffer[rowOffset++] & 0xFF;
            }
        }
    }
}
