/*
 * Reads Windows icon and cursor files through the javax.imageio reader interface. The first query
 * on an input reads the directory and the raw bytes of every entry into a cached list, and each
 * later size, type or read call takes its entry from that list by index. An entry that starts with
 * the PNG signature is decoded by ImageIO. Any other entry is decoded here as an uncompressed
 * bitmap with an optional AND mask. Calling setInput drops the cache, so the next call reads the
 * directory of the new input.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icon;

import com.aspose.slides.ms.convert.RasterNotSupportedException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads Windows icon (ICO) files: each directory entry is one image, stored either as PNG data
 * (decoded by javax.imageio) or as a device-independent bitmap with an AND mask, decoded here
 * into ARGB pixels.
 */
public class IconImageReader extends ImageReader {
    /**
     * Raw bytes of each directory entry in directory order, or null until the directory of the
     * current input has been read.
     */
    private List<byte[]> entries;

    public IconImageReader(ImageReaderSpi originator) {
        super(originator);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        // The cached entries belong to the previous input, so they are cleared and the next query
        // reads the new input's directory.
        entries = null;
    }

    /**
     * Reads the icon directory and the data of every entry; the stream position is kept.
     */
    private List<byte[]> readDirectory() throws IOException {
        if (entries != null) {
            return entries;
        }
        if (!(input instanceof ImageInputStream)) {
            throw new IllegalStateException("Input not set");
        }
        ImageInputStream stream = (ImageInputStream) input;
        // The mark and the reset in the finally block put the caller's position back, even when
        // reading fails.
        stream.mark();
        try {
            // Entry offsets count from the start of the icon, taken here as the current stream
            // position.
            long start = stream.getStreamPosition();
            stream.setByteOrder(java.nio.ByteOrder.LITTLE_ENDIAN);
            int reserved = stream.readUnsignedShort();
            int type = stream.readUnsignedShort();
            int count = stream.readUnsignedShort();
            // The icon header has a reserved word of 0 and type 1 for icons or 2 for cursors.
            if (reserved != 0 || (type != 1 && type != 2)) {
                throw new IIOException("Not an icon stream");
            }
            int[] sizes = new int[count];
            long[] offsets = new long[count];
            for (int i = 0; i < count; i++) {
                // Each 16-byte directory entry starts with 8 bytes (size, colors, planes, bit
                // count) that are skipped here, followed by the data size and its offset.
                stream.skipBytes(8);
                sizes[i] = stream.readInt();
                offsets[i] = stream.readUnsignedInt();
            }
            List<byte[]> result = new ArrayList<byte[]>(count);
            // The data is read only after the whole directory has been read, because entries may
            // lie anywhere after it.
            for (int i = 0; i < count; i++) {
                byte[] data = new byte[sizes[i]];
                stream.seek(start + offsets[i]);
                stream.readFully(data);
                result.add(data);
            }
            entries = result;
            return result;
        } finally {
            stream.reset();
        }
    }

    private byte[] entry(int imageIndex) throws IOException {
        List<byte[]> list = readDirectory();
        if (imageIndex < 0 || imageIndex >= list.size()) {
            throw new IndexOutOfBoundsException("imageIndex");
        }
        return list.get(imageIndex);
    }

    private static boolean isPng(byte[] data) {
        // Only the first four signature bytes are compared, and the length check keeps a short
        // entry from being taken as PNG.
        return data.length >= 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    private static int le16(byte[] d, int pos) {
        return (d[pos] & 0xFF) | (d[pos + 1] & 0xFF) << 8;
    }

    private static int le32(byte[] d, int pos) {
        // Combines two little-endian halves, so bytes 01 02 03 04 give 0x04030201.
        return le16(d, pos) | le16(d, pos + 2) << 16;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return readDirectory().size();
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        byte[] data = entry(imageIndex);
        // For a bitmap entry, the width is the header's field at offset 4 and is read without
        // decoding.
        return isPng(data) ? decode(data).getWidth() : le32(data, 4);
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        byte[] data = entry(imageIndex);
        // The stored height counts both the color rows and the mask rows, so it is halved: 64
        // gives 32. abs also accepts a negative, top-down height.
        return isPng(data) ? decode(data).getHeight() : Math.abs(le32(data, 8)) / 2;
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        // Called only to check the index; every image is reported as the same single ARGB type.
        entry(imageIndex);
        List<ImageTypeSpecifier> types = new ArrayList<ImageTypeSpecifier>(1);
        types.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB));
        return types.iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) {
        return null;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        return decode(entry(imageIndex));
    }

    private static BufferedImage decode(byte[] data) throws IOException {
        if (isPng(data)) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) {
                throw new IIOException("Bad PNG icon image");
            }
            return image;
        }
        return decodeBitmap(data);
    }

    /**
     * Decodes an uncompressed bottom-up DIB whose stored height covers the color rows and the
     * 1-bit AND mask rows; set mask bits make pixels transparent (32-bit pixels carry alpha).
     */
    private static BufferedImage decodeBitmap(byte[] d) throws IOException {
        int headerSize = le32(d, 0);
        int width = le32(d, 4);
        int height = Math.abs(le32(d, 8)) / 2;
        int bpp = le16(d, 14);
        int compression = le32(d, 16);
        if (compression != 0 || (bpp != 1 && bpp != 4 && bpp != 8 && bpp != 24 && bpp != 32)) {
            throw new RasterNotSupportedException("Unsupported icon bitmap: " + bpp + " bits, compression " + compression);
        }
        int colorsUsed = le32(d, 32);
        // A depth of 8 bits or less uses the color-count field, or 2^bpp when that field is 0: 4
        // bpp with 0 gives 16 entries. Deeper pixels carry their color directly.
        int paletteSize = bpp <= 8 ? (colorsUsed != 0 ? colorsUsed : 1 << bpp) : 0;
        int[] palette = new int[paletteSize];
        int pos = headerSize;
        for (int i = 0; i < paletteSize; i++, pos += 4) {
            // Palette entries are stored blue, green, red, unused and are made fully opaque.
            palette[i] = 0xFF000000 | (d[pos + 2] & 0xFF) << 16 | (d[pos + 1] & 0xFF) << 8 | (d[pos] & 0xFF);
        }
        // Rows are padded to 4 bytes: width 10 at 4 bpp gives (40+31)/32*4 = 8 bytes.
        int stride = (width * bpp + 31) / 32 * 4;
        // The mask has 1 bit per pixel, so width 10 still takes one 4-byte row.
        int maskStride = (width + 31) / 32 * 4;
        int maskStart = pos + stride * height;
        // The mask is used only when the entry holds every mask row, which avoids reading past its
        // end.
        boolean hasMask = maskStart + maskStride * height <= d.length;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            // Rows are stored bottom-up, so image row y is stored row height-1-y, in both the
            // color data and the mask.
            int row = pos + (height - 1 - y) * stride;
            int maskRow = maskStart + (height - 1 - y) * maskStride;
            for (int x = 0; x < width; x++) {
                int argb;
                switch (bpp) {
                    case 32:
                        argb = (d[row + x * 4 + 3] & 0xFF) << 24 | (d[row + x * 4 + 2] & 0xFF) << 16
                                | (d[row + x * 4 + 1] & 0xFF) << 8 | (d[row + x * 4] & 0xFF);
                        break;
                    case 24:
                        argb = 0xFF000000 | (d[row + x * 3 + 2] & 0xFF) << 16 | (d[row + x * 3 + 1] & 0xFF) << 8
                                | (d[row + x * 3] & 0xFF);
                        break;
                    default:
                        int bit = x * bpp;
                        // Pixels are packed from the high bit. At 4 bpp with x=1, bit is 4, the
                        // shift is 8-4-4=0 and the mask is 15, which gives the low nibble.
                        int index = ((d[row + bit / 8] & 0xFF) >> (8 - bpp - bit % 8)) & ((1 << bpp) - 1);
                        // An index beyond the palette becomes opaque black.
                        argb = index < paletteSize ? palette[index] : 0xFF000000;
                        break;
                }
                // 32-bit pixels keep their own alpha; at other depths a set mask bit makes the
                // pixel fully transparent.
                if (bpp != 32 && hasMask && ((d[maskRow + x / 8] >> (7 - x % 8)) & 1) != 0) {
                    argb = 0;
                }
                image.setRGB(x, y, argb);
            }
        }
        return image;
    }
}
