package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.gif.extensions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.GraphicControlBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The image block of a GIF frame: the image descriptor, an optional local color table and the
 * palette indices of the pixels, LZW-compressed into data sub-blocks.
 */
public class AdobeSegment extends GifBlock {
    /**
     * Image separator that starts the block.
     */
    public static final byte IMAGE_SEPARATOR = (byte) 0x2C;
    /**
     * Codes are at most 12 bits wide, so the code table holds 4096 entries.
     */
    private static final int MAX_CODES = 4096;
    private static final int MAX_CODE_BITS = 12;
    /**
     * Size of the open-addressing table that maps (prefix code, pixel) pairs to codes; a prime
     * somewhat above MAX_CODES keeps the probe chains short.
     */
    private static final int HASH_SIZE = 5003;

    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private final Palette palette;
    private final boolean localColorTable;
    private final boolean interlaced;
    private final byte bitsPerPixel;
    private GraphicControlBlock control;
    private int codeSize;
    private byte[] data;

    /**
     * Initializes a new instance of the {@link AdobeSegment} class.
     *
     * @param left            Left position of the image on the logical screen.
     * @param top             Top position of the image on the logical screen.
     * @param width           Image width in pixels.
     * @param height          Image height in pixels.
     * @param palette         Colors the pixel indices refer to.
     * @param localColorTable True to write the palette as a local color table of this image;
     *                        false when the indices refer to the global color table.
     * @param interlaced      True to store the rows in the four interlace passes.
     * @param bitsPerPixel    Bits per palette index (1-8); the color table has 2^bits entries.
     */
    public AdobeSegment(int left, int top, int width, int height, Palette palette, boolean localColorTable,
                        boolean interlaced, byte bitsPerPixel) {
        if (width < 0 || height < 0)
            throw new ArgumentOutOfRangeException("width", "The image size cannot be negative.");
        if (bitsPerPixel < 0 || bitsPerPixel > 8)
            throw new ArgumentOutOfRangeException("bitsPerPixel", "The bits per pixel must be in 0-8 range.");
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.palette = palette;
        this.localColorTable = localColorTable && palette != null;
        this.interlaced = interlaced;
        this.bitsPerPixel = bitsPerPixel;
    }

    /**
     * Gets the graphic control extension that precedes this image, or null when it has none.
     *
     * @return The graphic control block.
     */
    public GraphicControlBlock getControl() {
        return control;
    }

    /**
     * Gets the LZW minimum code size for the pixel indices: the bits per pixel, but at least 2 as
     * the format requires.
     *
     * @return The minimum code size.
     */
    public int getMinCodeSize() {
        return Math.max(2, bitsPerPixel);
    }

    /**
     * LZW-compresses the palette indices of the image and keeps them as the block's data.
     *
     * @param minCodeSize LZW minimum code size (2-8); every index must be below 2^minCodeSize.
     * @param pixels      Palette indices, row by row from the top left; at least width × height.
     */
    public void writeData(int minCodeSize, int[] pixels) {
        if (pixels == null)
            throw new ArgumentNullException("pixels");
        if (minCodeSize < 2 || minCodeSize > 8)
            throw new ArgumentOutOfRangeException("minCodeSize", "The minimum code size must be in 2-8 range.");
        int count = width * height;
        if (pixels.length < count)
            throw new ArgumentOutOfRangeException("pixels", "Not enough pixels for the image size.");
        int limit = 1 << minCodeSize;
        for (int i = 0; i < count; i++) {
            if (pixels[i] < 0 || pixels[i] >= limit)
                throw new ArgumentOutOfRangeException("pixels", "A pixel index does not fit the code size.");
        }
        this.data = encode(minCodeSize, interlaced ? interlace(pixels) : pixels, count);
        this.codeSize = minCodeSize;
        setModified(true);
    }

    /**
     * Writes the image separator, the image descriptor, the local color table when there is one,
     * the minimum code size and the compressed data in sub-blocks.
     *
     * @param stream Stream to write the block to.
     */
    @Override
    public void writeTo(FontSource stream) {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (data == null)
            throw new ImageOutputException("The image data has not been encoded.");

        stream.writeByte(IMAGE_SEPARATOR);
        stream.write(ByteConverter.uint16ToBytes(left), 0, 2);
        stream.write(ByteConverter.uint16ToBytes(top), 0, 2);
        stream.write(ByteConverter.uint16ToBytes(width), 0, 2);
        stream.write(ByteConverter.uint16ToBytes(height), 0, 2);

        // Bit 7 local color table, bit 6 interlace, bits 0-2 the table size as 2^(n+1) entries.
        int tableBits = Math.max(1, (int) bitsPerPixel);
        int packed = 0;
        if (localColorTable)
            packed |= 0x80 | (tableBits - 1);
        if (interlaced)
            packed |= 0x40;
        stream.writeByte((byte) packed);

        if (localColorTable) {
            // The table always holds 2^bits entries; missing ones are written black.
            int[] colors = palette.getColors();
            byte[] table = new byte[3 << tableBits];
            for (int i = 0; i < Math.min(colors.length, 1 << tableBits); i++) {
                table[i * 3] = (byte) (colors[i] >> 16);
                table[i * 3 + 1] = (byte) (colors[i] >> 8);
                table[i * 3 + 2] = (byte) colors[i];
            }
            stream.write(table, 0, table.length);
        }

        stream.writeByte((byte) codeSize);
        GifUtils.writeSubBlocksTo(data, stream);
    }

    /**
     * Reorders the rows into the interlace passes: every 8th row from 0, every 8th from 4, every
     * 4th from 2, then every 2nd from 1.
     */
    private int[] interlace(int[] pixels) {
        int[] result = new int[width * height];
        int target = 0;
        int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
        for (int[] pass : passes) {
            for (int row = pass[0]; row < height; row += pass[1]) {
                System.arraycopy(pixels, row * width, result, target, width);
                target += width;
            }
        }
        return result;
    }

    /**
     * Variable-length LZW as GIF uses it: codes start one bit wider than the minimum code size,
     * grow up to 12 bits, and are packed least significant bit first. A clear code starts the
     * stream and is sent again whenever the code table is full; an end code closes it.
     */
    public static byte[] encode(int minCodeSize, int[] pixels, int count) {
        final int clearCode = 1 << minCodeSize;
        final int endCode = clearCode + 1;
        int[] hashKeys = new int[HASH_SIZE];
        int[] hashCodes = new int[HASH_SIZE];
        Arrays.fill(hashKeys, -1);

        BitWriter out = new BitWriter();
        int bits = minCodeSize + 1;
        int nextCode = endCode + 1;
        out.write(clearCode, bits);
        if (count == 0) {
            out.write(endCode, bits);
            return out.toByteArray();
        }

        int prefix = pixels[0];
        for (int i = 1; i < count; i++) {
            int pixel = pixels[i];
            // The key is the prefix code (below 4096) followed by the 8-bit pixel index.
            int key = (prefix << 8) | pixel;
            int slot = (key % HASH_SIZE);
            int found = -1;
            while (hashKeys[slot] != -1) {
                if (hashKeys[slot] == key) {
                    found = hashCodes[slot];
                    break;
                }
                slot = (slot + 1) % HASH_SIZE;
            }
            if (found >= 0) {
                prefix = found;
                continue;
            }

            out.write(prefix, bits);
            if (nextCode < MAX_CODES) {
                // The decoder adds its entry one code later, so the width grows once the next
                // free code has reached the current width's range.
                if (nextCode >= (1 << bits) && bits < MAX_CODE_BITS)
                    bits++;
                hashKeys[slot] = key;
                hashCodes[slot] = nextCode++;
            } else {
                // Table full: send a clear code at the current width and start over.
                out.write(clearCode, bits);
                Arrays.fill(hashKeys, -1);
                bits = minCodeSize + 1;
                nextCode = endCode + 1;
            }
            prefix = pixel;
        }

        out.write(prefix, bits);
        if (nextCode < MAX_CODES && nextCode >= (1 << bits) && bits < MAX_CODE_BITS)
            bits++;
        out.write(endCode, bits);
        return out.toByteArray();
    }

    /**
     * Packs codes least significant bit first into bytes.
     */
    private static final class BitWriter {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int buffer;
        private int bufferBits;

        void write(int code, int bits) {
            buffer |= code << bufferBits;
            bufferBits += bits;
            while (bufferBits >= 8) {
                bytes.write(buffer & 0xFF);
                buffer >>>= 8;
                bufferBits -= 8;
            }
        }

        byte[] toByteArray() {
            if (bufferBits > 0) {
                bytes.write(buffer & 0xFF);
                buffer = 0;
                bufferBits = 0;
            }
            return bytes.toByteArray();
        }
    }
}
