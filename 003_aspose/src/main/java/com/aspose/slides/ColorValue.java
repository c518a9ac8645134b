/*
 * Converts between Bitmap images and a flat pixel buffer of four bytes per pixel, rows top to
 * bottom with no padding, the fourth byte holding alpha. fromImage and toImage both go through one
 * static PixelFactory picked when the class loads: DirectPixelFactory copies locked bitmap memory
 * in bulk, and PixelRowFactory is the fallback, reading a BMP copy of the image and encoding pixel
 * by pixel. The alpha state is cached in three values and worked out lazily. Encoders call
 * updateAlphaState to choose the output pixel format, and the decoders clear the flag when the
 * source has no alpha.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.MethodAccessException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueType;

import java.util.Arrays;

/**
 * Holds the pixels of an image as 4-byte quads with the alpha byte last.
 */
class ColorValue {
    private final int width;
    private final int height;

    /**
     * Set only by fromImage; in an instance built with the constructor both stay 0, so toImage
     * leaves the bitmap's default resolution.
     */
    private float dpiX;
    private float dpiY;

    /**
     * True both for state 1 and for the unknown state -1, since only 0 counts as opaque; call
     * updateAlphaState first for a result based on the pixels.
     */
    public final boolean hasAlpha() {
        return alphaState != 0;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Pixel (x, y) starts at (y * width + x) * 4. getPixels returns this same array, so edits
     * through it change this instance and can leave a cached alpha state stale.
     */
    private final byte[] pixels;

    public final byte[] getPixels() {
        return pixels;
    }

    /**
     * -1 means not yet known, 0 means every alpha byte is 0xFF, and 1 means at least one pixel is
     * not fully opaque.
     */
    private int alphaState = -1;

    /**
     * Scans only while the state is unknown. The first alpha byte below 0xFF sets the state to 1
     * and stops the scan. Example: alpha bytes 0xFF then 0x80 stop at index 7 with state 1. An
     * empty buffer ends as 0.
     */
    public final void updateAlphaState() {
        if (alphaState >= 0) {
            return;
        }
        for (int idx = 0; idx < pixels.length; idx += 4) {
            if (((int) pixels[idx + 3] & 0xFF) != 0xFF) {
                alphaState = 1;
                return;
            }
        }
        alphaState = 0;
    }

    public final void setHasAlpha() {
        alphaState = 1;
    }

    public final void clearHasAlpha() {
        alphaState = 0;
    }

    /**
     * Call after writing pixels so the next updateAlphaState scans them again instead of keeping
     * the old answer.
     */
    public final void resetAlphaState() {
        alphaState = -1;
    }

    /**
     * The buffer starts all zero, so alpha bytes read 0 until they are filled, and the state
     * starts unknown.
     */
    public ColorValue(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new byte[this.width * this.height * 4];
    }

    /**
     * Runs once, during static initialization. Only MethodAccessException leads to the fallback;
     * any other exception from the probe escapes the static initializer.
     */
    private static PixelFactory createFactory() {
        PixelFactory factory;
        try {
            // Check for fast decoding.
            DirectPixelFactory directFactory = new DirectPixelFactory();
            // Probe the direct method on a small bitmap; fall back to row decoding if it is not accessible.

            Bitmap jpeg = new Bitmap(16, 16, 2498570);
            // A throwaway decode whose only purpose is to find out whether the direct path fails.
            directFactory.decode(jpeg);

            factory = directFactory;
        } catch (MethodAccessException e) {
            ValueHelper.swallow(e);
            factory = new PixelRowFactory();
        }

        return factory;
    }

    /**
     * Shared by every fromImage and toImage call in the process.
     */
    private static final PixelFactory factory = createFactory();

    public static ColorValue fromImage(Bitmap image) {
        ColorValue colorValue = factory.decode(image);

        colorValue.dpiX = PathHelper.getHorizontalResolution(image);
        colorValue.dpiY = PathHelper.getVerticalResolution(image);

        return colorValue;
    }

    /**
     * The resolution is applied only when both values are nonzero, so a buffer never given a
     * resolution keeps the encoder's default.
     */
    public final Bitmap toImage() {
        Bitmap image = factory.encode(this);

        if ((dpiX != 0) && (dpiY != 0)) {
            image.setResolution(dpiX, dpiY);
        }

        return image;
    }

    /**
     * Decodes by saving the bitmap as BMP into memory and copying rows out of those file bytes;
     * encoding is handed to RawPixelFactory.
     */
    private static class PixelRowFactory extends PixelFactory {
        private static final RawPixelFactory rawFactory = new RawPixelFactory();

        /**
         * Reads the BMP header fields at byte 10 (start of pixel data), 18 (width) and 22
         * (height). It rounds each row up to a multiple of 4 bytes and points offset at the last
         * stored row, which is the top image row because BMP stores rows bottom up. Example: width
         * 5 at 3 bytes gives 15, padded to 16; height 4 with data at 54 gives offset 54 + 3 * 16 =
         * 102.
         */
        private void computeRowLayout(RowLayoutInfo[] layout, int bytesPerPixel) {
            layout[0].width = com.aspose.slides.ms.System.BitConverter.toInt32(layout[0].data, 18);
            layout[0].height = com.aspose.slides.ms.System.BitConverter.toInt32(layout[0].data, 22);
            layout[0].stride = layout[0].width * bytesPerPixel;

            if (layout[0].stride % 4 > 0) {
                layout[0].stride += 4 - (layout[0].stride % 4);
            }

            layout[0].offset = com.aspose.slides.ms.System.BitConverter.toInt32(layout[0].data, 10) + (layout[0].height - 1) * layout[0].stride;
        }

        /**
         * Copying shares the data array between the copies rather than duplicating it.
         */
        private static class RowLayoutInfo extends ValueType {
            int width;
            int height;
            int stride;
            int offset;

            byte data[];

            public RowLayoutInfo() {
            }

            public void copyTo(RowLayoutInfo target) {
                target.width = width;
                target.height = height;
                target.stride = stride;
                target.offset = offset;
                target.data = data;
            }

            public RowLayoutInfo copy() {
                RowLayoutInfo instance = new RowLayoutInfo();
                copyTo(instance);
                return instance;
            }

            // warning: clone is shallow copy.
            @Override
            public Object clone() {
                return copy();
            }


            private boolean isEqualTo(RowLayoutInfo obj) {
                return obj.width == this.width &&
                        obj.height == this.height &&
                        obj.stride == this.stride &&
                        obj.offset == this.offset &&
                        com.aspose.slides.ms.System.ObjectHelper.areEqual(obj.data, this.data);
            }

            @Override
            public int hashCode() {
                return 31 * HashCodeHelper.combine(width, height, stride, offset) + Arrays.hashCode(data);
            }

            @Override
            public boolean equals(Object obj) {
                if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
                if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;

                if (!(obj instanceof RowLayoutInfo)) return false;

                return isEqualTo((RowLayoutInfo) obj);
            }

            @Override
            public Object Clone() {
                return copy();
            }

            @Override
            public void CloneTo(Object target) {
                copyTo((RowLayoutInfo) target);
            }
        }

        /**
         * Normalizes the bitmap to one of two pixel formats, depending on whether the source
         * format has alpha, before saving it as BMP.
         */
        @Override
        ColorValue decode(Bitmap bitmap) {
            int pixelFormat = (ImageBase.isAlphaPixelFormat(bitmap.getPixelFormat())) ? 2498570 : 137224;

            if (bitmap.getPixelFormat() != pixelFormat) {
                bitmap = convertFormat(bitmap, pixelFormat);
            }

            // In the alpha branch each pixel is 4 file bytes, copied in file order.
            if (bitmap.getPixelFormat() == 2498570)  // Alpha
            {
                ColorValue cv = new ColorValue(bitmap.getWidth(), bitmap.getHeight());

                RowLayoutInfo rowLayout = new RowLayoutInfo();

                MemoryStream stream = new MemoryStream();
                try {
                    bitmap.save(stream, ImageFormat.getBmp());
                    rowLayout.data = stream.toArray();

                    // computeRowLayout writes into the one-element array, and the result is copied
                    // back into rowLayout, which keeps the same data array.
                    RowLayoutInfo[] layout = new RowLayoutInfo[]{rowLayout};
                    computeRowLayout(layout, 4);
                    layout[0].copyTo(rowLayout);
                    stream.close();
                } finally {
                    // The stream is disposed even if saving or parsing throws; after a normal run
                    // it was already closed on the line above.
                    if (stream != null) stream.dispose();
                }

                // y walks image rows top down while ydx steps back one stride per row through the
                // bottom-up file rows. Example: offset 102, stride 16, y = 1 gives 86. Because ydx
                // restarts for every row, the padding at the end of each row is skipped.
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    int ydx = rowLayout.offset - y * rowLayout.stride;

                    int maximum = (y + 1) * cv.width * 4;
                    int pdx = y * cv.width * 4;

                    while (pdx < maximum) {
                        cv.pixels[pdx] = rowLayout.data[ydx];
                        cv.pixels[pdx + 1] = rowLayout.data[ydx + 1];
                        cv.pixels[pdx + 2] = rowLayout.data[ydx + 2];
                        cv.pixels[pdx + 3] = rowLayout.data[ydx + 3];

                        pdx += 4;
                        ydx += 4;
                    }
                }

                return cv;
            } else // No Alpha
            {
                // Clearing the flag here lets encode skip the alpha scan, because updateAlphaState
                // returns at once when the state is known.
                ColorValue cv = new ColorValue(bitmap.getWidth(), bitmap.getHeight());
                cv.clearHasAlpha();

                RowLayoutInfo rowLayout = new RowLayoutInfo();

                MemoryStream stream = new MemoryStream();
                try {
                    bitmap.save(stream, ImageFormat.getBmp());
                    rowLayout.data = stream.toArray();

                    RowLayoutInfo[] layout = new RowLayoutInfo[]{rowLayout};
                    computeRowLayout(layout, 3);
                    layout[0].copyTo(rowLayout);
                    stream.close();
                } finally {
                    if (stream != null) stream.dispose();
                }

                for (int y = 0; y < bitmap.getHeight(); y++) {
                    int ydx = rowLayout.offset - y * rowLayout.stride;

                    int maximum = (y + 1) * cv.width * 4;
                    int pdx = y * cv.width * 4;

                    while (pdx < maximum) {
                        // Each source pixel is 3 bytes. The first and third bytes change places,
                        // and alpha is set to 0xFF.
                        cv.pixels[pdx] = rowLayout.data[ydx + 2];
                        cv.pixels[pdx + 1] = rowLayout.data[ydx + 1];
                        cv.pixels[pdx + 2] = rowLayout.data[ydx];
                        cv.pixels[pdx + 3] = (byte) 0xFF;

                        pdx += 4;
                        ydx += 3;
                    }
                }

                return cv;
            }
        }


        /**
         * Encoding does not use BMP; it goes pixel by pixel through RawPixelFactory.
         */
        @Override
        Bitmap encode(ColorValue value) {
            return rawFactory.encode(value);
        }
    }

    private static class RawPixelFactory extends PixelFactory {

        @Override
        ColorValue decode(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ColorValue cv = new ColorValue(width, height);

            // Alpha depends on the source pixel format, not on the pixel values; sources without
            // alpha get 0xFF in every fourth byte.
            boolean alpha = ImageBase.isAlphaPixelFormat(bitmap.getPixelFormat());
            if (!alpha) {
                cv.clearHasAlpha();
            }


            int pdx = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Stored as blue, green, red, alpha, the byte order encode reads back.
                    CaseOption color = bitmap.getPixel(x, y).copy();
                    cv.pixels[pdx + 0] = color.getBlue();
                    cv.pixels[pdx + 1] = color.getGreen();
                    cv.pixels[pdx + 2] = color.getRed();
                    if (alpha) {
                        cv.pixels[pdx + 3] = color.getAlpha();
                    } else {
                        cv.pixels[pdx + 3] = (byte) 0xFF;
                    }
                    pdx += 4;
                }
            }

            return cv;
        }

        @Override
        Bitmap encode(ColorValue cv) {
            int width = cv.width;
            int height = cv.height;
            // Picks the output format from the pixels. With alpha it rebuilds each color from
            // bytes 3, 2, 1 and 0 as alpha, red, green, blue; without alpha it ignores byte 3.
            cv.updateAlphaState();

            Bitmap bitmap = new Bitmap(width, height, cv.hasAlpha() ? 2498570 : 139273);

            int ccd = 0;

            if (cv.hasAlpha()) {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        bitmap.setPixel(x, y, CaseOption.fromArgb(
                                (int) cv.pixels[ccd + 3] & 0xFF,
                                (int) cv.pixels[ccd + 2] & 0xFF,
                                (int) cv.pixels[ccd + 1] & 0xFF,
                                (int) cv.pixels[ccd] & 0xFF).copy()
                        );
                        // One counter covers the whole buffer, since the buffer has no row
                        // padding.
                        ccd += 4;
                    }
                }
            } else {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        bitmap.setPixel(x, y, CaseOption.fromRgb(
                                (int) cv.pixels[ccd + 2] & 0xFF,
                                (int) cv.pixels[ccd + 1] & 0xFF,
                                (int) cv.pixels[ccd] & 0xFF).copy()
                        );
                        ccd += 4;
                    }
                }
            }

            return bitmap;
        }
    }

    /**
     * Locks the bitmap's memory and copies it in one block, adjusting afterwards for 3-byte pixels
     * and row padding.
     */
    private static class DirectPixelFactory extends PixelFactory {
        @Override
        ColorValue decode(Bitmap bitmap) {
            int pixelFormat = (ImageBase.isAlphaPixelFormat(bitmap.getPixelFormat())) ? 2498570 : 139273;
            // bytesPerPixel comes from the source format's bit depth. Sources that already use 3
            // bytes per pixel are never converted, and a converted bitmap always uses 4.
            int bytesPerPixel = (ImageBase.bitsPerPixel(bitmap.getPixelFormat())) / 8;

            if (bitmap.getPixelFormat() != pixelFormat && bytesPerPixel != 3) {
                bitmap = convertFormat(bitmap, pixelFormat);
                bytesPerPixel = 4;
            }

            BitmapData bitmapData = bitmap.lockRegion(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    1, bitmap.getPixelFormat());

            ColorValue cv = new ColorValue(bitmap.getWidth(), bitmap.getHeight());

            // noalpha is the number of pixel bytes in a row, and amount is the padding per row in
            // the locked data.
            int noalpha = bitmap.getWidth() * bytesPerPixel;
            int amount = bitmapData.getStride() - noalpha;
            int count = bitmapData.getStride() * bitmapData.getHeight();

            byte[] bkpixels;
            // With no padding the locked bytes go straight into cv.pixels. For 3-byte pixels that
            // fills only the first three quarters of the buffer, and the loop below spreads it
            // out.
            if (amount == 0) {
                bkpixels = cv.pixels;
            } else {
                bkpixels = new byte[count];
            }

            MemoryCopy.copy(bitmapData.getScan0(), bkpixels, 0, count);

            bitmap.unlockRegion(bitmapData);

            // Check for valid alpha
            if (pixelFormat == 139273) {
                if (bkpixels[3] == (byte) 0) {
                    int offset = 3;

                    for (int idx = offset; idx < bkpixels.length; idx += 4) {
                        bkpixels[idx] = (byte) 255;
                    }
                }
            }

            // Reverse from the end to produce ARGB quartet
            if (amount == 0 && bytesPerPixel == 3) {
                // Works from the end so no source triple is overwritten before it is read. Example
                // with 2 pixels, length 8: i = 7 gives k = 8 * 3 / 4 - 1 = 5, so bytes 3..5 move
                // to 4..6 and byte 7 becomes 0xFF. Then i = 3 gives k = 2, the bytes stay in place
                // and byte 3 becomes 0xFF.
                for (int i = bkpixels.length - 1; i > 0; i -= 4) {
                    int k = ((i + 1) * bytesPerPixel) / 4 - 1;

                    bkpixels[i] = (byte) 0xFF;
                    bkpixels[i - 1] = bkpixels[k];
                    bkpixels[i - 2] = bkpixels[k - 1];
                    bkpixels[i - 3] = bkpixels[k - 2];
                }
            }

            // With padded rows each pixel is widened to 4 bytes, and the padding is skipped after
            // each row.
            if (amount > 0) {
                int ccd = 0;
                int pdx = 0;
                for (int y = 0; y < cv.height; y++) {
                    for (int x = 0; x < cv.width; x++) {
                        cv.pixels[pdx + 0] = bkpixels[ccd + 0];
                        cv.pixels[pdx + 1] = bkpixels[ccd + 1];
                        cv.pixels[pdx + 2] = bkpixels[ccd + 2];

                        if (bytesPerPixel == 4) {
                            cv.pixels[pdx + 3] = bkpixels[ccd + 3];
                        } else {
                            cv.pixels[pdx + 3] = (byte) 0xFF;
                        }

                        pdx += 4;
                        ccd += bytesPerPixel;
                    }

                    ccd += amount;
                }
            }

            return cv;
        }

        @Override
        Bitmap encode(ColorValue value) {
            int width = value.width;
            int height = value.height;
            // The alpha state picks the new bitmap's format, then the whole buffer is copied in
            // one block starting at the first scan line.
            value.updateAlphaState();

            Bitmap image = new Bitmap(width, height, value.hasAlpha() ? 2498570 : 139273);

            BitmapData bitmapData =
                    image.lockRegion(new Rectangle2(0, 0, image.getWidth(), image.getHeight()), 2, image.getPixelFormat());

            MemoryCopy.copy(value.pixels, 0, bitmapData.getScan0(), value.pixels.length);

            image.unlockRegion(bitmapData);

            return image;
        }
    }

    private static abstract class PixelFactory {
        /**
         * Returns the source itself when it already has the format. Otherwise it draws the source
         * onto a cleared transparent bitmap of the same size and resolution, then disposes the
         * Graphics.
         */
        static Bitmap convertFormat(Bitmap source, int format) {
            if (source.getPixelFormat() == format) return source;

            final Bitmap target = new Bitmap(source.getWidth(), source.getHeight(), format);
            target.setResolution(PathHelper.getHorizontalResolution(source), PathHelper.getVerticalResolution(source));

            final Graphics graphics = Graphics.fromImage(target);
            graphics.clear(CaseOption.getTransparent().copy());
            graphics.setCompositingMode(1);

            graphics.drawImage(source, 0, 0);
            graphics.dispose();

            return target;
        }

        abstract ColorValue decode(Bitmap image);

        abstract Bitmap encode(ColorValue colorValue);
    }
}
