package com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.geometry.PixelBuffer;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * A raster image of one format that keeps its pixels in memory: pixels written to it go into a
 * pixel buffer of the image size, and saving hands the image to the format's writer.
 */
public abstract class Image extends RasterImage {
    private PixelBuffer pixelBuffer;

    protected Image() {
    }

    /**
     * The pixel format the image is saved in.
     */
    public abstract PixelFormat getColorType();

    /**
     * Writes the image in its format to the stream.
     */
    protected abstract void writeTo(FontSource stream);

    /**
     * Takes a new width and height; the pixels are not changed.
     */
    protected abstract void setSize(int width, int height);

    /**
     * Makes the buffer the pixels of the image; reads and writes go to it from now on.
     */
    protected void storePixels(PixelBuffer buffer) {
        pixelBuffer = buffer;
        setDataSource(buffer);
    }

    @Override
    public int getNativeFormat() {
        return getBitsPerPixel();
    }

    /**
     * Resizes the image to an empty one of the new size; a given palette replaces the current one.
     */
    @Override
    public void loadImage(int newWidth, int newHeight, Palette aPalette) {
        if (aPalette != null) {
            setPalette(aPalette);
        }
        setSize(newWidth, newHeight);
        storePixels(new PixelBuffer(newWidth, newHeight));
    }

    /**
     * Rotates and flips the image. The low two bits of the RotateFlipType value give the clockwise
     * rotation in quarter turns, bit 2 a horizontal and bit 3 a vertical flip applied after it.
     */
    @Override
    public void setStrength(int rotateFlipType) {
        checkNotDisposed();
        int width = getWidth();
        int height = getHeight();
        int[] source = getPixels(new Rectangle2(0, 0, width, height));
        int turns = rotateFlipType & 3;
        boolean flipX = (rotateFlipType & 4) != 0;
        boolean flipY = (rotateFlipType & 8) != 0;
        int newWidth = turns % 2 == 0 ? width : height;
        int newHeight = turns % 2 == 0 ? height : width;
        int[] result = new int[newWidth * newHeight];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx;
                int ny;
                switch (turns) {
                    case 1:
                        nx = height - 1 - y;
                        ny = x;
                        break;
                    case 2:
                        nx = width - 1 - x;
                        ny = height - 1 - y;
                        break;
                    case 3:
                        nx = y;
                        ny = width - 1 - x;
                        break;
                    default:
                        nx = x;
                        ny = y;
                        break;
                }
                if (flipX) {
                    nx = newWidth - 1 - nx;
                }
                if (flipY) {
                    ny = newHeight - 1 - ny;
                }
                result[ny * newWidth + nx] = source[y * width + x];
            }
        }
        setSize(newWidth, newHeight);
        PixelBuffer buffer = new PixelBuffer(newWidth, newHeight, result);
        buffer.setPalette(getPalette());
        storePixels(buffer);
    }

    /**
     * Takes the pixels into memory before the stream they may still be read from is written over.
     */
    @Override
    public void flushData() {
        checkNotDisposed();
        ensurePixelBuffer();
    }

    @Override
    protected void writeData(FontSource target) {
        checkNotDisposed();
        writeTo(target);
    }

    /**
     * The first write copies the current pixels into a buffer of the image size; the written
     * pixels then go into that buffer.
     */
    @Override
    protected void writePixelsImpl(Rectangle2 rectangle, int[] pixels) {
        ensurePixelBuffer();
        pixelBuffer.setPixels(rectangle.copy(), pixels);
    }

    private void ensurePixelBuffer() {
        if (pixelBuffer == null) {
            int[] current = getPixels(new Rectangle2(0, 0, getWidth(), getHeight()));
            PixelBuffer buffer = new PixelBuffer(getWidth(), getHeight(), current);
            buffer.setPalette(getPalette());
            storePixels(buffer);
        }
    }
}
