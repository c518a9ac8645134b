/*
 * Holds a whole PNG in memory so it can be parsed and decoded more than once. The constructor
 * reads every byte. parseChunks fills header, palette, transparency and dpi and records CRC
 * mismatches; until it runs, those stay null or zero. decode and getMetadata each open a fresh
 * javax.imageio reader over the same bytes, so both can be called repeatedly until release drops
 * the bytes, after which both fail. A recorded CRC mismatch stops decode only in strict mode.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.convert.MetadataWrapper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * The bytes of one PNG image with its parsed header, palette, transparency and physical pixel
 * size chunks; the pixels are decoded on request by the JDK's javax.imageio PNG reader. In strict
 * mode a chunk whose CRC does not match its data makes decoding fail.
 */
public class PngStream {
    /**
     * The bytes every PNG stream must start with; parseChunks compares them one by one.
     */
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    /**
     * The image header (IHDR) values.
     */
    public static final class Header {
        public final int width;
        public final int height;
        public final int bitDepth;
        public final int colorType;
        public final int bitsPerPixel;

        Header(int width, int height, int bitDepth, int colorType) {
            this.width = width;
            this.height = height;
            this.bitDepth = bitDepth;
            this.colorType = colorType;
            // Bit depth times samples per pixel: color type 6 at depth 16 gives 64, and palette
            // type 3 at depth 8 gives 8.
            this.bitsPerPixel = bitDepth * channels(colorType);
        }

        /**
         * Types 2 (RGB), 4 (gray and alpha) and 6 (RGBA) carry several samples; gray, palette and
         * any unknown type count as one.
         */
        private static int channels(int colorType) {
            switch (colorType) {
                case 2:
                    return 3;
                case 4:
                    return 2;
                case 6:
                    return 4;
                default:
                    return 1;
            }
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getBitDepth() {
            return bitDepth;
        }

        public int getColorType() {
            return colorType;
        }
    }

    private final String name;
    private byte[] data;
    private boolean strict;
    /**
     * Type of the first chunk whose CRC failed; later mismatches leave it unchanged.
     */
    private String badChunk;
    private byte[] palette;
    private byte[] transparency;
    /**
     * Stays zero unless a pHYs chunk gives its size in meters; 3780 pixels per meter becomes
     * 96.012 dpi.
     */
    private double[] dpi = {0, 0};
    public Header header;

    /**
     * Reads all bytes of input; a null input gives an empty stream, which parseChunks rejects.
     */
    public PngStream(InputStream input, String name) {
        this.name = name;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (input != null) {
            try {
                byte[] buffer = new byte[8192];
                int n;
                // A read into a non-empty buffer returns at least one byte or -1, so n <= 0 means
                // the end.
                while ((n = input.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new PngDecodeException("Cannot read " + name + ": " + e.getMessage(), e);
            }
        }
        data = bytes.toByteArray();
    }

    public void setStrict(boolean value) {
        strict = value;
    }

    /**
     * Big-endian: bytes 00 00 01 00 give 256. A set top bit yields a negative int, hence the
     * length check below and the unsigned mask for pHYs.
     */
    private static int be32(byte[] d, int pos) {
        return (d[pos] & 0xFF) << 24 | (d[pos + 1] & 0xFF) << 16 | (d[pos + 2] & 0xFF) << 8 | (d[pos + 3] & 0xFF);
    }

    /**
     * Reads the signature and walks the chunks up to IEND, keeping IHDR, PLTE, tRNS and pHYs and
     * noting the first chunk with a wrong CRC.
     */
    public void parseChunks() {
        // The signature plus one empty chunk (4 length, 4 type, 4 CRC bytes), so 20 bytes at
        // least.
        if (data.length < SIGNATURE.length + 12) {
            throw new PngDecodeException("Not a PNG stream: " + name);
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (data[i] != SIGNATURE[i]) {
                throw new PngDecodeException("Not a PNG stream: " + name);
            }
        }
        int pos = SIGNATURE.length;
        // Each chunk takes 12 bytes plus its data; if fewer than 12 remain the walk just stops, so
        // a missing IEND is not an error.
        while (pos + 12 <= data.length) {
            int length = be32(data, pos);
            // The long sum keeps a huge length from wrapping the int and passing the check.
            if (length < 0 || pos + 12 + (long) length > data.length) {
                throw new PngDecodeException("Truncated chunk in " + name);
            }
            // ISO-8859-1 maps each byte to one char, so the type is always four characters.
            String type = new String(data, pos + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int start = pos + 8;
            CRC32 crc = new CRC32();
            // Per PNG, the CRC covers the type and data but not the length field.
            crc.update(data, pos + 4, length + 4);
            if ((int) crc.getValue() != be32(data, start + length) && badChunk == null) {
                badChunk = type;
            }
            if ("IHDR".equals(type)) {
                // Width and height are the first two words, then bit depth and color type bytes; a
                // later IHDR would replace this one.
                header = new Header(be32(data, start), be32(data, start + 4), data[start + 8] & 0xFF, data[start + 9] & 0xFF);
            } else if ("PLTE".equals(type)) {
                // Copied so the values survive release dropping the data.
                palette = java.util.Arrays.copyOfRange(data, start, start + length);
            } else if ("tRNS".equals(type)) {
                transparency = java.util.Arrays.copyOfRange(data, start, start + length);
            } else if ("pHYs".equals(type) && length >= 9 && data[start + 8] == 1) {
                // Pixels per meter to dots per inch.
                dpi = new double[] {(be32(data, start) & 0xFFFFFFFFL) * 0.0254, (be32(data, start + 4) & 0xFFFFFFFFL) * 0.0254};
            } else if ("IEND".equals(type)) {
                // IEND ends the walk; any bytes after it are ignored.
                break;
            }
            // Past the 8 header bytes, the data and the 4 CRC bytes: IHDR of length 13 at position
            // 8 leads to position 33.
            pos = start + length + 4;
        }
        // Chunks alone are not enough; without IHDR there are no dimensions.
        if (header == null) {
            throw new PngDecodeException("No IHDR chunk in " + name);
        }
    }

    public MetadataWrapper getMetadata() {
        // Reads the JDK metadata anew on each call; the header is null if parseChunks has not run.
        return new MetadataWrapper(header, palette, transparency, dpi, decodeMetadata());
    }

    private javax.imageio.metadata.IIOMetadata decodeMetadata() {
        try {
            ImageReader reader = openReader();
            try {
                return reader.getImageMetadata(0);
            } finally {
                // Disposing in finally frees the reader whether or not reading failed.
                reader.dispose();
            }
        } catch (IOException e) {
            throw new PngDecodeException("Cannot read the metadata of " + name + ": " + e.getMessage(), e);
        }
    }

    private ImageReader openReader() throws IOException {
        // After release no reader can be opened.
        if (data == null) {
            throw new PngDecodeException("The stream " + name + " was released");
        }
        ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
        // The first registered PNG reader is used.
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("png");
        if (!readers.hasNext()) {
            throw new PngDecodeException("No PNG decoder available");
        }
        ImageReader reader = readers.next();
        // Seek forward only, and metadata kept because getImageMetadata needs it.
        reader.setInput(input, true, false);
        return reader;
    }

    /**
     * Decodes the pixels. In strict mode a chunk with a wrong CRC fails decoding.
     */
    public BufferedImage decode() {
        // Checked before any decoding; outside strict mode the bytes go to the JDK reader as they
        // are.
        if (strict && badChunk != null) {
            throw new PngDecodeException("CRC mismatch in the " + badChunk + " chunk of " + name);
        }
        try {
            ImageReader reader = openReader();
            try {
                return reader.read(0);
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            throw new PngDecodeException("Cannot decode " + name + ": " + e.getMessage(), e);
        }
    }

    /**
     * Drops the encoded bytes; the parsed chunk values stay.
     */
    public void release() {
        // Afterwards decode and getMetadata throw, while header, palette, transparency and dpi
        // stay readable.
        data = null;
    }
}
