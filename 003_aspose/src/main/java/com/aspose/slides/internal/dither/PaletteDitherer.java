/*
 * Compares two bitmaps of equal size pixel by pixel and, in its relaxed modes, writes an 8-bit
 * difference map. compareImages drives the work: loadImages turns both bitmaps into BMP byte
 * buffers, writeBitmapHeader builds the empty output BMP, and computeSmoothness fills the shared
 * colorBuffer with a smoothed colour per image and a per-pixel tolerance. For each pixel inside
 * the region, findMatch looks for a colour within tolerance in the other image, first at the same
 * spot and then in growing rings. Mismatches either end the comparison at once or are painted into
 * the output buffer, which saveBuffers writes out as PNG files with both inputs.
 */
package com.aspose.slides.internal.dither;

import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.SystemProperties;
import com.aspose.slides.ms.System.XmlSource;

public final class PaletteDitherer {
    /**
     * When true, a mismatch does not end the scan: the pixel is marked, scanning goes on, and the
     * three buffers are saved at the end.
     */
    private boolean relaxed = false;
    /**
     * Behaves like relaxed inside the scan, but the buffers are saved only when some pixel failed
     * to match.
     */
    private boolean fallback = false;
    /**
     * When true, mismatching pixels skip neighbour marking, and the whole output is rebuilt by
     * computeDifferences before saving.
     */
    private boolean postProcess = false;
    /**
     * Ring count used by findMatch; zero means only the same position is checked.
     */
    private final int searchRadius;
    /**
     * Scales both the fixed part and the range-based part of the tolerance in computeSmoothness.
     */
    private final double strength;
    /**
     * Only pixels for which containsPoint is true are compared; all others count as matching.
     */
    private final Region image;
    /**
     * Each buffer holds a whole BMP file; path is where save writes its PNG.
     */
    private BitmapBuffer firstBuffer = new BitmapBuffer();
    private BitmapBuffer secondBuffer = new BitmapBuffer();
    private BitmapBuffer outputBuffer = new BitmapBuffer();
    /**
     * Index 0 to 127 runs from white towards red and 128 to 255 from white towards blue, so an
     * output byte picks both a side and an intensity.
     */
    private CaseOption[] palette;
    /**
     * Three ints per pixel: slot 0 and 1 hold the smoothed colours of the first and second image,
     * slot 2 the tolerance.
     */
    private int[] colorBuffer;
    /**
     * Bytes per pixel of the target format used by loadImages; the masking keeps the value
     * unsigned in 32 bits.
     */
    private long bytesPerPixel = (ImageBase.bitsPerPixel(137224) & 4294967295L) / 8L & 4294967295L;


    /**
     * Paths are only used by saveBuffers, so they must be set before any comparison that saves.
     */
    public final void setFileNames(String first, String second, String output) {
        this.firstBuffer.path = first;
        this.secondBuffer.path = second;
        this.outputBuffer.path = output;
    }


    /**
     * Needs to be called before compareImages; the constructor may already have turned it on from
     * a system property.
     */
    public final void setRelaxed(boolean value) {
        this.relaxed = value;
    }

    /**
     * Takes the search radius from getMode and the strength from getDuration of the region.
     */
    public PaletteDitherer(Region image) {
        int searchRadius = image.getMode();
        double strength = image.getDuration();
        this.searchRadius = searchRadius;
        this.strength = strength;
        this.image = image;

        // Example: i = 0 gives white at 0 and 128; i = 127 gives (255, 1, 1) at 127 and (1, 1,
        // 255) at 255.
        this.palette = new CaseOption[256];
        for (int i = 0; i < 128; i++) {
            this.palette[i] = new CaseOption();
            this.palette[i + 128] = new CaseOption();
            CaseOption.fromRgb(255, 255 - i * 2, 255 - i * 2).copyTo(this.palette[i]);
            CaseOption.fromRgb(255 - i * 2, 255 - i * 2, 255).copyTo(this.palette[i + 128]);
        }

        // Any non-empty value of this property turns on relaxed mode.
        if (!StringExtensions.isNullOrEmpty(SystemProperties.getProperty("testSaveCompareResult"))) {
            this.relaxed = true;
        }
    }

    /**
     * Returns true when every pixel in the region finds a match in both directions; throws
     * ApplicationException on a size mismatch or an empty image.
     */
    public final boolean compareImages(Bitmap firstBitmap, Bitmap secondBitmap) {
        if (firstBitmap.width() != secondBitmap.width() || firstBitmap.height() != secondBitmap.height()) {
            throw new ApplicationException(StringExtensions.format("Wrong image size ({0}x{1} / {2}x{3})", (firstBitmap.width()), (firstBitmap.height())
                    , (secondBitmap.width()), (secondBitmap.height())));
        }

        // Both sizes are equal here, so this catches only a zero width or height.
        if (firstBitmap.width() < 1 || firstBitmap.height() < 1) {
            throw new ApplicationException(StringExtensions.format("Wrong image size ({0}x{1} / {2}x{3})", (firstBitmap.width()), (firstBitmap.height())
                    , (secondBitmap.width()), (secondBitmap.height())));
        }

        // The layout from loadImages sets firstBuffer width and height, which the header, the
        // colorBuffer size and the loops all rely on.
        loadImages(firstBitmap, secondBitmap);
        writeBitmapHeader(firstBuffer.width, firstBuffer.height);
        computeSmoothness(firstBuffer, 0);
        computeSmoothness(secondBuffer, 1);

        boolean result = true;

        // The masking reads width and height as unsigned 32-bit values.
        for (int y = 0; y < (firstBuffer.height & 4294967295L); y++) {
            for (int x = 0; x < (firstBuffer.width & 4294967295L); x++) {
                // Outside the region the output gets 255, the darkest blue entry, but only in the
                // modes that may save it.
                if (!this.image.containsPoint(x, y)) {
                    if (relaxed || fallback) {
                        writeOutputByte(x, y, (byte) 255);
                    }
                } else {
                    // The match must hold both ways: slot 0, the smoothed first image, is searched
                    // in the second image, and slot 1 in the first.
                    if (!findMatch(x, y, 0, secondBuffer) || !findMatch(x, y, 1, firstBuffer)) {
                        // In strict mode the first mismatch ends the comparison, and nothing is
                        // saved.
                        if (!relaxed && !fallback) {
                            return false;
                        }
                        result = false;
                        // 127 is the strongest red entry of the palette.
                        writeOutputByte(x, y, (byte) 127);
                        if (!postProcess) {
                            // Mark untouched neighbours of a mismatching pixel
                            for (int offsetX = IndexMath.max(0, x - 1); offsetX <= IndexMath.min(x + (1), (firstBuffer.width & 4294967295L) - (1)); offsetX++) {
                                for (int offsetY = IndexMath.max(0, y - 1); offsetY <= IndexMath.min(y + (1), (firstBuffer.height & 4294967295L) - 1); offsetY++) {
                                    if (offsetX != x || offsetY != y) {
                                        // Neighbours in row 0 or column 0 are not marked; only
                                        // bytes still 0 are changed, so earlier 127 or 63 marks
                                        // are kept.
                                        if (offsetX > 0 && offsetY > 0) {
                                            if ((this.readOutputByte(offsetX, offsetY) & 255) == 0)
                                                writeOutputByte(offsetX, offsetY, (byte) 63);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Outputs are saved in relaxed mode every time, but in fallback mode only after a
        // mismatch.
        if (relaxed || (fallback && !result)) {
            if (postProcess) {
                computeDifferences();
            }

            saveBuffers();
        }
        return result;
    }

    /**
     * Reads width and height from the BMP info header at offsets 18 and 22, then rounds the row
     * size up to a multiple of 4 as BMP requires. Example: width 5 with 3 bytes per pixel gives
     * 15, padded to 16.
     */
    private void computeLayout(BitmapBuffer buffer) {
        buffer.width = (XmlSource.readInt32(buffer.data, 18));
        buffer.height = (XmlSource.readInt32(buffer.data, 22));
        buffer.stride = (buffer.width & 4294967295L) * (bytesPerPixel & 4294967295L) & 4294967295L;

        if (((buffer.stride & 4294967295L) % 4L & 4294967295L) > 0) {
            buffer.stride = (buffer.stride & 4294967295L) + ((4L - (buffer.stride & 4294967295L) % (4L) & 4294967295L) & 4294967295L) & 4294967295L;
        }

        // BMP rows are stored bottom-up, so the offset points at the top row
        buffer.dataOffset = (XmlSource.readInt32(buffer.data, 10) & 4294967295L) +
                (((buffer.height & 4294967295L) - 1L & 4294967295L) * (buffer.stride & 4294967295L) & 4294967295L) & 4294967295L;
    }

    // Builds an 8-bit palettized BMP that holds the difference map
    private void writeBitmapHeader(long width, long height) {
        // One byte per pixel, so the stride starts at the width and is padded to a multiple of 4
        // below.
        outputBuffer.width = width;
        outputBuffer.height = height;
        outputBuffer.stride = width;
        // 54 header bytes plus 4 bytes for each of the 256 palette entries gives 1078.
        outputBuffer.dataOffset = 54 + (((palette.length & 4294967295L) * 4L & 4294967295L)) & 4294967295L;

        if (((outputBuffer.stride & 4294967295L) % 4L & 4294967295L) > 0L) {
            outputBuffer.stride = (outputBuffer.stride & 4294967295L) + ((4L - (outputBuffer.stride & 4294967295L) % 4L & 4294967295L) & 4294967295L) & 4294967295L;
        }

        // Example: width 10 and height 2 give stride 12 and size 1078 + 24 = 1102.
        long size = (outputBuffer.dataOffset & 4294967295L) + (((height & 4294967295L) * (outputBuffer.stride & 4294967295L)) & 4294967295L) & 4294967295L;
        outputBuffer.data = new byte[(int) (size & 4294967295L)];
        // Fields are written at their fixed BMP header offsets: file signature, file size, pixel
        // data offset, then the info header.
        byte[] iden = XmlSource.toBytes(19778);

        System.arraycopy(iden, 0, outputBuffer.data, 0, iden.length);
        System.arraycopy(XmlSource.toBytes(size), 0, outputBuffer.data, 2, XmlSource.toBytes(size).length);
        System.arraycopy(XmlSource.toBytes(outputBuffer.dataOffset & 4294967295L), 0, outputBuffer.data, 10, XmlSource.toBytes(outputBuffer.dataOffset & 4294967295L).length);
        // Offset 14 is the info-header size, 26 the plane count and 28 the bit depth; 38 and 42
        // take the resolution values, 46 and 50 the palette counts.
        outputBuffer.data[14] = 40;
        System.arraycopy(XmlSource.toBytes(width), 0, outputBuffer.data, 18, XmlSource.toBytes(width).length);
        System.arraycopy(XmlSource.toBytes(height), 0, outputBuffer.data, 22, XmlSource.toBytes(height).length);
        outputBuffer.data[26] = 1;
        outputBuffer.data[28] = 8;
        System.arraycopy(XmlSource.toBytes(3780), 0, outputBuffer.data, 38, XmlSource.toBytes(3780).length);
        System.arraycopy(XmlSource.toBytes(3780), 0, outputBuffer.data, 42, XmlSource.toBytes(3780).length);
        System.arraycopy(XmlSource.toBytes(palette.length & 4294967295L), 0, outputBuffer.data, 46, XmlSource.toBytes(palette.length & 4294967295L).length);
        System.arraycopy(XmlSource.toBytes(palette.length & 4294967295L), 0, outputBuffer.data, 50, XmlSource.toBytes(palette.length & 4294967295L).length);

        // Each palette entry fills 4 bytes after the 54-byte header, in the byte order
        // XmlSource.toBytes gives an ARGB int.
        final int paletteOffset = 54;
        byte[] paletteBytes;
        for (int i = 0; i < palette.length; i++) {
            paletteBytes = XmlSource.toBytes(palette[i].toArgb());
            System.arraycopy(paletteBytes, 0, outputBuffer.data, paletteOffset + i * 4, paletteBytes.length);
        }

        // Now points at the last stored row, which is the top row of the picture; with the example
        // above it is 1102 - 12 = 1090.
        outputBuffer.dataOffset = ((size & 4294967295L) - (outputBuffer.stride & 4294967295L)) & 4294967295L;
    }

    /**
     * The array serves as an in-out slot: when the format differs, the bitmap is redrawn into a
     * new one of targetDepth with the same resolution, it replaces source[0], and the method
     * returns true.
     */
    private static boolean convertDepth(Bitmap[] source, int targetDepth) {
        if (source[0] != null && source[0].getPixelFormat() != targetDepth) {
            Bitmap bitmap = new Bitmap(source[0].width(), source[0].height(), targetDepth);
            bitmap.setResolution(PathHelper.getHorizontalResolution(source[0]),
                    PathHelper.getVerticalResolution(source[0]));
            Graphics g = Graphics.fromImage(bitmap);
            try {
                g.drawImage(source[0], 0, 0);
            } finally {
                if (g != null) {
                    g.dispose();
                }
            }
            source[0] = bitmap;
            return true;
        }
        return false;
    }

    /**
     * Both images are brought to one pixel format so that getColor can read them with one byte
     * layout.
     */
    private void loadImages(Bitmap first, Bitmap second) {
        Bitmap[] bitmaps = new Bitmap[1];
        {
            bitmaps[0] = first;
            convertDepth(bitmaps, 137224);
            first = bitmaps[0];
        }

        bitmaps = new Bitmap[1];
        {
            bitmaps[0] = second;
            convertDepth(bitmaps, 137224);
            second = bitmaps[0];
        }

        MemoryStream stream = new MemoryStream();
        try {
            // The finally block disposes whichever bitmap was saved: the converted copy, or the
            // caller's own bitmap when no conversion was needed.
            first.save(stream, ImageFormat.getBmp());
            this.firstBuffer.data = stream.toArray();
            stream.close();
        } finally {
            if (stream != null) {
                stream.dispose();
            }

            if (first != null) {
                first.dispose();
            }
        }

        stream = new MemoryStream();
        try {
            second.save(stream, ImageFormat.getBmp());
            this.secondBuffer.data = stream.toArray();
            stream.close();
        } finally {
            if (stream != null) {
                stream.dispose();
            }

            if (second != null) {
                second.dispose();
            }
        }

        // Layout is read from the saved BMP bytes, not from the Bitmap objects.
        computeLayout(firstBuffer);
        computeLayout(secondBuffer);
    }

    /**
     * Rows are reached by subtracting y strides from the top-row offset; bytes are stored blue,
     * green, red, so offset + 2 is red.
     */
    private CaseOption getColor(BitmapBuffer buffer, int x, int y) {
        long offset = ((((buffer.dataOffset & 4294967295L) - ((buffer.stride & 4294967295L) * y & 4294967295L) & 4294967295L) & 4294967295L) + (x * (bytesPerPixel & 4294967295L) & 4294967295L) & 4294967295L);
        return CaseOption.fromRgb(buffer.data[(int)((offset & 4294967295L) + 2 & 4294967295L)] & 255, buffer.data[(int)((offset & 4294967295L) + 1 & 4294967295L)] & 255, buffer.data[(int)offset] & 255);
    }

    /**
     * The masking turns a negative offset into a large one, so any offset past the end returns the
     * last byte instead of throwing.
     */
    private byte readOutputByte(int x, int y) {
        long offset = (((outputBuffer.dataOffset & 4294967295L) - ((outputBuffer.stride & 4294967295L) * y & 4294967295L) & 4294967295L) + (x & 4294967295L) & 4294967295L);
        return offset > outputBuffer.data.length - 1? outputBuffer.data[outputBuffer.data.length - 1] : outputBuffer.data[(int)(offset)];
    }

    /**
     * Offsets outside the array are ignored without error.
     */
    private void writeOutputByte(int x, int y, byte value) {
        long offset = (((outputBuffer.dataOffset & 4294967295L) - ((outputBuffer.stride & 4294967295L) * y & 4294967295L) & 4294967295L) + (x & 4294967295L) & 4294967295L);
        if (offset < outputBuffer.data.length) {
            outputBuffer.data[(int)offset] = value;
        }
    }

    /**
     * The output buffer holds a full BMP built by writeBitmapHeader, so all three buffers can be
     * decoded and written as PNG.
     */
    private void saveBuffers() {
        this.outputBuffer.save();
        this.firstBuffer.save();
        this.secondBuffer.save();
    }

    /**
     * Repaints every pixel: outside the region 255, inside a red shade when the first image is
     * brighter, a blue shade otherwise.
     */
    private void computeDifferences() {
        for (int y = 0; y < (firstBuffer.height & 4294967295L); y++)
            for (int x = 0; x < (firstBuffer.width & 4294967295L); x++) {
                if (!this.image.containsPoint(x, y))
                    writeOutputByte(x, y, (byte) 255);
                else {
                    CaseOption firstColor = getColor(firstBuffer, x, y);
                    CaseOption secondColor = getColor(secondBuffer, x, y);
                    // The sum of channel differences is at most 765, so dividing by 6 keeps it in
                    // 0 to 127; example: differences 30, 60, 90 give 180 / 6 = 30.
                    byte deltaColor = (byte) ((IndexMath.abs((firstColor.red() & 255) - (secondColor.red() & 255)) +
                            IndexMath.abs((firstColor.green() & 255) - (secondColor.green() & 255)) +
                            IndexMath.abs((firstColor.blue() & 255) - (secondColor.blue() & 255))) / 6);
                    // Adding 128 moves the same intensity into the blue half of the palette.
                    if (firstColor.getBrightness() > secondColor.getBrightness()) {
                        writeOutputByte(x, y, deltaColor);
                    } else {
                        writeOutputByte(x, y, (byte) (deltaColor + (1 << 7)));
                    }
                }
            }
    }


    // Searches growing rings around (x, y) for a pixel within the stored tolerance
    private boolean findMatch(int x, int y, int channel, BitmapBuffer buffer) {
        // A searchRadius of 0 means only this check runs.
        if (isWithinTolerance(channel, buffer, x, y, x, y))
            return true;

        int width = (int) (buffer.width);
        int height = (int) (buffer.height);

        // For one ring i the top and bottom rows take columns x - i to x + i - 1, the left column
        // the rows between, and the right column rows y - i to y + i. Example: x = y = 5, i = 1
        // checks (4,4), (5,4), (4,6), (5,6), (4,5) and (6,4) to (6,6), the 8 surrounding cells.
        for (int i = 1; i <= searchRadius; i++) {
            int endIndex = x + i;
            if (endIndex > width) {
                endIndex = width - 1;
            }

            if (y - i >= 0) {
                for (int j = ((x - i < 0) ? 0 : x - i); j < endIndex; j++) {

                    if (isWithinTolerance(channel, buffer, x, y, j, y - i))
                        return true;
                }
            }

            if (y + i < height) {
                for (int j = ((x - i < 0) ? 0 : x - i); j < endIndex; j++) {
                    if (isWithinTolerance(channel, buffer, x, y, j, y + i))
                        return true;
                }
            }

            // Corners are left to the row loops and the right column, so this side only covers the
            // inner rows.
            if (x - i >= 0) {
                endIndex = (y + i - 1 >= height) ? height - 1 : y + i - 1;
                for (int j = ((y - i + 1 < 0) ? 0 : y - i + 1); j <= endIndex; j++) {
                    if (isWithinTolerance(channel, buffer, x, y, x - i, j))
                        return true;
                }
            }

            // The right column includes both corners that the row loops leave out.
            if (x + i < width) {
                endIndex = (y + i + 1 >= height) ? height - 1 : y + i + 1;
                for (int j = ((y - i < 0) ? 0 : y - i); j < endIndex; j++) {
                    if (isWithinTolerance(channel, buffer, x, y, x + i, j))
                        return true;
                }
            }
        }

        return false;
    }

    // Stores a smoothed color per pixel and a tolerance derived from the local color range
    private void computeSmoothness(BitmapBuffer buffer, int channel) {
        // The array is made once per instance and never cleared, so slot 2 keeps the per-channel
        // maximum of every pass made so far.
        if (this.colorBuffer == null) {
            this.colorBuffer = new int[(int) (((buffer.width & 4294967295L) * (buffer.height & 4294967295L) & 4294967295L) * 3 & 4294967295L)];
        }

        // Index math in setChannel and setPixel uses firstBuffer width, which matches this buffer
        // because compareImages checked both sizes.
        for (int x = 0; x < (buffer.width & 4294967295L); x++)
            for (int y = 0; y < (buffer.height & 4294967295L); y++) {

                CaseOption color = getColor(buffer, x, y);
                int minRed = color.red() & 255;
                int maxRed = minRed;
                int currentRed = minRed;
                // Centre weight 12, four side neighbours weight 2, four diagonals weight 1, giving
                // a total weight of 24.
                int red = currentRed * 12;

                int minGreen = color.green() & 255;
                int maxGreen = minGreen;
                int currentGreen = minGreen;
                int green = currentGreen * 12;

                int minBlue = color.blue() & 255;
                int maxBlue = minBlue;
                int currentBlue = minBlue;
                int blue = currentBlue * 12;

                byte r;
                byte g;
                byte b;

                // A missing neighbour at the image edge is replaced by the centre value with the
                // same weight, so the weighted sum always divides by 24; min and max only use
                // neighbours that exist.
                if (x > 0) {
                    CaseOption neighborColor = getColor(buffer, x - 1, y);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255) * 2;
                    green += (g & 255) * 2;
                    blue += (b & 255) * 2;

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                } else {
                    red += currentRed * 2;
                    green += currentGreen * 2;
                    blue += currentBlue * 2;
                }

                if (x < (buffer.width & 4294967295L) - 1) {
                    CaseOption neighborColor = getColor(buffer, x + 1, y);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255) * 2;
                    green += (g & 255) * 2;
                    blue += (b & 255) * 2;

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                } else {
                    red += currentRed * 2;
                    green += currentGreen * 2;
                    blue += currentBlue * 2;
                }

                if (y > 0) {
                    CaseOption neighborColor = getColor(buffer, x, y - 1);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255) * 2;
                    green += (g & 255) * 2;
                    blue += (b & 255) * 2;

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                } else {
                    red += currentRed * 2;
                    green += currentGreen * 2;
                    blue += currentBlue * 2;
                }

                if (y < (buffer.height & 4294967295L) - 1) {
                    CaseOption neighborColor = getColor(buffer, x, y + 1);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255) * 2;
                    green += (g & 255) * 2;
                    blue += (b & 255) * 2;

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                } else {
                    red += currentRed * 2;
                    green += currentGreen * 2;
                    blue += currentBlue * 2;
                }

                // Diagonal neighbours count once; the same edge replacement applies.
                if (x > 0 && y > 0){
                    CaseOption neighborColor = getColor(buffer, x - 1, y - 1);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255);
                    green += (g & 255);
                    blue += (b & 255);

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                }
                else {
                    red += currentRed;
                    green += currentGreen;
                    blue += currentBlue;
                }

                if (x < (buffer.width & 4294967295L) - 1 && y > 0){
                    CaseOption neighborColor = getColor(buffer, x + 1, y - 1);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255);
                    green += (g & 255);
                    blue += (b & 255);

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                }
                else {
                    red += currentRed;
                    green += currentGreen;
                    blue += currentBlue;
                }

                if (x > 0 && y < (buffer.height & 4294967295L) - 1){
                    CaseOption neighborColor = getColor(buffer, x - 1, y + 1);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255);
                    green += (g & 255);
                    blue += (b & 255);

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                }
                else {
                    red += currentRed;
                    green += currentGreen;
                    blue += currentBlue;
                }

                if (x < (buffer.width & 4294967295L) - 1 &&  y < (buffer.height & 4294967295L) - 1){
                    CaseOption neighborColor = getColor(buffer, x + 1, y + 1);
                    r = (byte) (neighborColor.red() & 255);
                    g = (byte) (neighborColor.green() & 255);
                    b = (byte) (neighborColor.blue() & 255);

                    red += (r & 255);
                    green += (g & 255);
                    blue += (b & 255);

                    if (minRed > (r & 255)) minRed = r & 255;
                    if (maxRed < (r & 255)) maxRed = r & 255;

                    if (minGreen > (g & 255)) minGreen = g & 255;
                    if (maxGreen < (g & 255)) maxGreen = g & 255;

                    if (minBlue > (b & 255)) minBlue = b & 255;
                    if (maxBlue < (b & 255)) maxBlue = b & 255;
                }
                else {
                    red += currentRed;
                    green += currentGreen;
                    blue += currentBlue;
                }


                int value = 0xFF;
                // Example for red: centre and neighbours 100 except the left one at 124 give 1200
                // + 248 + 600 + 400 = 2448, and 2448 / 24 = 102.
                int cellArea = 24;

                red /= cellArea;
                green /= cellArea;
                blue /= cellArea;

                // Tolerance is a fixed part plus a part that grows with the local colour range.
                // Example: strength 0.3 gives base 25 and factor 2.2; a red range of 24 adds 26,
                // so red tolerance is 51, capped at 255.
                int baseOffset = (int) (value * strength / 3.0);
                float factor = (float) strength * 4.0F + 1.0F;
                int maxRedRange = (int) ((maxRed - minRed) * factor / 2.0F);
                int maxGreenRange = (int) ((maxGreen - minGreen) * factor / 2.0F);
                int maxBlueRange = (int) ((maxBlue - minBlue) * factor / 2.0F);

                int deltaRed = baseOffset + maxRedRange;
                int deltaGreen = baseOffset + maxGreenRange;
                int deltaBlue = baseOffset + maxBlueRange;

                if (deltaRed > 255) deltaRed = 255;
                if (deltaGreen > 255) deltaGreen = 255;
                if (deltaBlue > 255) deltaBlue = 255;

                // Packs the three smoothed values as red in the low byte, then green, then blue.
                int pixelValue = (red | (green << 8) | (blue << 16));

                // Slot 2 keeps the larger tolerance per channel, so a pixel uses the looser value
                // of the two images.
                setChannel(x, y, channel, pixelValue);
                int currentChannel = getPixel(x, y);
                setPixel(x, y,
                        IndexMath.max(currentChannel & 255, deltaRed) |
                                IndexMath.max((currentChannel & 65280) >> 8, deltaGreen) << 8 |
                                IndexMath.max((currentChannel & 16711680) >> 16, deltaBlue) << 16);
            }
    }


    /**
     * Reads slot 2, the packed tolerance for the pixel.
     */
    private int getPixel(int x, int y) {
        return colorBuffer[(int) ((((y * (firstBuffer.width & 4294967295L) & 4294967295L) + x) * 3L) + 2L)];
    }

    private void setPixel(int x, int y, int value) {
        colorBuffer[(int) ((((y * (firstBuffer.width & 4294967295L) & 4294967295L) + x) * 3L) + 2L)] = value;
    }

    /**
     * Reads slot 0 or 1, the packed smoothed colour of one image.
     */
    private int getChannel(int x, int y, int channel) {
        return colorBuffer[(int) ((((y * (firstBuffer.width & 4294967295L) & 4294967295L) + x) * 3L) + channel)];
    }

    private void setChannel(int x, int y, int channel, int value) {
        colorBuffer[(int) ((((y * (firstBuffer.width & 4294967295L) & 4294967295L) + x) * 3L) + channel)] = value;
    }

    /**
     * The pixel at (px, py) matches when each of its channels lies within the stored tolerance of
     * the smoothed colour stored for (x, y). Example: smoothed red 102 with tolerance 51 accepts
     * red from 51 to 153.
     */
    private boolean isWithinTolerance(int channel, BitmapBuffer buffer, int x, int y, int px, int py) {
        CaseOption comparePixel = getColor(buffer, px, py);
        int diff = getChannel(x, y, channel);
        int tolerance = getPixel(x, y);

        int r = diff & 255;
        int g = (diff & 65280) >> 8;
        int b = (diff & 16711680) >> 16;
        int tr = tolerance & 255;
        int tg = (tolerance & 65280) >> 8;
        int tb = (tolerance & 16711680) >> 16;
        return (comparePixel.red() & 255) >= r - tr && (comparePixel.red() & 255) <= r + tr &&
                (comparePixel.green() & 255) >= g - tg && (comparePixel.green() & 255) <= g + tg &&
                (comparePixel.blue() & 255) >= b - tb && (comparePixel.blue() & 255) <= b + tb;
    }


    /**
     * Holds one BMP file as bytes, plus the layout values that computeLayout or writeBitmapHeader
     * derive from it.
     */
    private static class BitmapBuffer {
        public long width;
        public long height;
        public long stride;
        public long dataOffset;
        public byte[] data;
        public String path;

        /**
         * Decodes the BMP bytes with ImageBase and writes them as PNG to path; both the decoded
         * image and the stream are disposed even if saving fails.
         */
        public final void save() {
            MemoryStream stream = new MemoryStream(data);
            try {
                ImageBase codec = ImageBase.fromStream(stream);
                try {
                    codec.save(path, ImageFormat.getPng());
                } finally {
                    if (codec != null) {
                        codec.dispose();
                    }
                }
            } finally {

                if (stream != null) {
                    stream.dispose();
                }
            }
        }
    }
}
