/*
 * Identifies image formats from their leading bytes and reads each format's pixel size and
 * resolution. getImageType runs the byte-array checks in a fixed order and returns a numeric code.
 * getImageTypeName maps that code to a name, and getImageSizeByType maps it to a size reader. The
 * SeekableStream checks rewind to position 0 when they finish, so detectImageType can run them one
 * after another on the same stream. The file also builds bitmap file bytes from a DIB held in a
 * stream, and shrinks a size to fit a fixed pixel-area budget.
 */
package com.aspose.slides.internal.imagedetect;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.util.BinaryReader;
import com.aspose.slides.internal.util.ByteSearch;
import com.aspose.slides.internal.util.ByteSwap;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class ImageFormatDetector {
    /**
     * Byte pattern searched for by findGifOffset; it is not used by isGif.
     */
    private static final byte[] gifSignature = new byte[] {
            (byte) 71, (byte) 73, (byte) 70, (byte) 56, (byte) 57, (byte) 97
    };

    /**
     * readPngSize switches on positions in this list: 11, 12 and 13 must stay IHDR, pHYs and IEND,
     * so inserting or removing an entry before them breaks PNG chunk handling.
     */
    private static final NameIndex knownFormats = new NameIndex(
            "bmp", "emf", "jpg", "jpeg", "png", "wmf", "pict", "pct", "gif", "tif", "tiff", "IHDR", "pHYs", "IEND");

    /**
     * True for codes 1 and 2, which getImageTypeName maps to emf and wmf.
     */
    public static boolean isMetafile(byte[] data) {
        return isMetafileType(getImageType(data));
    }

    /**
     * Null or empty input returns 0 without reading anything. The first check that matches wins,
     * so for data that passes several checks the order decides the code. Both WMF variants yield 2
     * and EMF yields 1.
     */
    public static int getImageType(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }

        // If any check throws a RuntimeException, for example from reading past the end of a short
        // array, the remaining checks are skipped and 0 is returned.
        try {
            if (isStandardWmf(data)) {
                return 2;
            }
            if (isPlaceableWmf(data)) {
                return 2;
            }
            if (isEmf(data)) {
                return 1;
            }
            if (isJpeg(data)) {
                return 4;
            }
            if (isPng(data)) {
                return 5;
            }
            if (isBmp(data)) {
                return 6;
            }
            if (isPict(data)) {
                return 3;
            }
            if (isGif(data)) {
                return 7;
            }
            if (isTiff(data)) {
                return 8;
            }
        } catch (RuntimeException ignored) {
        }

        return 0;
    }

    /**
     * Inverse of the codes from getImageType, except 0. Code 0 and any other unlisted value throw,
     * so callers must handle the 0 case before calling.
     */
    public static String getImageTypeName(int imageType) {
        switch (imageType) {
        case 5:
            return "png";
        case 4:
            return "jpeg";
        case 7:
            return "gif";
        case 6:
            return "bmp";
        case 1:
            return "emf";
        case 2:
            return "wmf";
        case 8:
            return "tif";
        case 3:
            return "pict";
        default:
            throw new InvalidOperationException("Cannot convert image type to string.");
        }
    }

    public static boolean isTiff(byte[] data) {
        return TiffReader.isValidTiff(data);
    }

    public static boolean isJpeg(byte[] data) {
        // Only the first 16-bit value is compared; nothing after it is read.
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader extraBr = new StreamReader(ms);
            int marker = extraBr.readUInt16();
            return ((marker & 0xFFFF) & 0xFFFFFFFFL) == 0xD8FFL;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public static boolean isPng(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            // The first eight bytes must match two fixed 32-bit constants. A mismatch in the first
            // skips the second read.
            if (((br.readUInt32() & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x474E5089L) {
                return false;
            }
            if (((br.readUInt32() & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x0A1A0A0DL) {
                return false;
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
        return true;
    }

    public static boolean isBmp(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            int i = br.readUInt16();
            if (((i & 0xFFFF) & 0xFFFFFFFFL) != 0x4D42L) {
                return false;
            }

            // Reads file size, skips a reserved 32-bit field, then reads the data offset. An
            // offset larger than a nonzero file size is rejected; a file size of 0 disables this
            // check.
            long fileFize = br.readUInt32();
            br.readUInt32();
            long dataOffset = br.readUInt32();
            if (((fileFize & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0 && ((dataOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL) > ((fileFize & 0xFFFFFFFFL) & 0xFFFFFFFFL)) {
                return false;
            }

            final long minHeaderSizeOs2 = 12;
            final long minHeaderSizeNew = 16;

            // A header size of exactly 12 selects the short layout. Any other value below 16 is
            // rejected. For example, 40 passes and 14 fails.
            long headerSize = br.readUInt32();
            boolean isOs2Header = headerSize == minHeaderSizeOs2;
            if (!isOs2Header && ((headerSize & 0xFFFFFFFFL) & 0xFFFFFFFFL) < ((minHeaderSizeNew) & 0xFFFFFFFFL)) {
                return false;
            }

            // The short layout stores its dimensions in one 32-bit read; the other layout uses two
            // 32-bit values. Either way this lines the reader up on the planes field.
            if (isOs2Header) {
                br.readUInt32();
            } else {
                br.readInt32();
                br.readInt32();
            }

            // The planes value must be exactly 1, and bits per pixel must be one of 1, 4, 8, 16,
            // 24 or 32. Any other value rejects the data.
            int planes = br.readUInt16();
            if (((planes & 0xFFFF) & 0xFFFFFFFFL) != 1) {
                return false;
            }

            int bpp = br.readUInt16();

            if (((bpp & 0xFFFF) & 0xFFFFFFFFL) != 1
                    && ((bpp & 0xFFFF) & 0xFFFFFFFFL) != 4
                    && ((bpp & 0xFFFF) & 0xFFFFFFFFL) != 8
                    && ((bpp & 0xFFFF) & 0xFFFFFFFFL) != 16
                    && ((bpp & 0xFFFF) & 0xFFFFFFFFL) != 24
                    && ((bpp & 0xFFFF) & 0xFFFFFFFFL) != 32) {
                return false;
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
        return true;
    }

    public static boolean isGif(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            int signature = br.readInt32();

            // Only the low 24 bits of the first 32-bit value are compared, so the remaining 8 bits
            // can be anything.
            return (signature & 0x00FFFFFF) == 0x00464947;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * The single-element array is an out parameter and is set to -1 first. The search only runs
     * when isPng accepts the data, so non-PNG input returns false with offset -1. Otherwise the
     * first match position in the whole array is stored.
     */
    public static boolean findGifOffset(byte[] imgData, int[] offset) {
        offset[0] = -1;
        if (!isPng(imgData)) {
            return false;
        }

        offset[0] = ByteSearch.indexOf(imgData, 0, imgData.length, gifSignature);
        return offset[0] != -1;
    }

    public static boolean isPict(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            // Skips the first ten bytes. The sixth 16-bit value is then byte-swapped before it is
            // compared.
            br.readUInt16();
            br.readUInt16();
            br.readUInt16();
            br.readUInt16();
            br.readUInt16();

            int value = ByteSwap.swap16(br.readUInt16());

            // A swapped value of 0x0111 is enough to accept the data. A value of 0x0011 needs one
            // more swapped word, equal to 0x02FF.
            if (((value & 0xFFFF) & 0xFFFFFFFFL) == 0x0111) {
                return true;
            }

            if (((value & 0xFFFF) & 0xFFFFFFFFL) == 0x0011) {
                value = ByteSwap.swap16(br.readUInt16());
                return ((value & 0xFFFF) & 0xFFFFFFFFL) == 0x02FF;
            }

            return false;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public static boolean isStandardWmf(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            // The first 16-bit value must be 0 or 1 and the second must be 9. Twelve bytes are
            // then skipped, and the 16-bit value at byte 16 must be 0.
            int value = br.readInt16();
            if (value != 1 && value != 0) {
                return false;
            }

            value = br.readInt16();
            if (value != 9) {
                return false;
            }

            br.readInt16();
            br.readInt32();
            br.readInt16();
            br.readInt32();
            value = br.readInt16();
            return value == 0;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Same test as the byte-array overload, but it reads every field instead of returning early.
     * Reads start at the stream's current position. The final rewind goes to absolute position 0,
     * not to where the read began.
     */
    public static boolean isStandardWmf(SeekableStream ms) {
        boolean isWmf = true;
        StreamReader br = new StreamReader(ms);
        int value = br.readInt16();
        if (value != 1 && value != 0) {
            isWmf = false;
        }

        value = br.readInt16();
        if (value != 9) {
            isWmf = false;
        }

        br.readInt16();
        br.readInt32();
        br.readInt16();
        br.readInt32();
        value = br.readInt16();
        if (value != 0) {
            isWmf = false;
        }

        // Rewinding lets the next detector in detectImageType start from the beginning again.
        ms.setPosition(0L);

        return isWmf;
    }

    public static boolean isPlaceableWmf(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            // The first 32-bit value must equal a fixed constant, and the following 16-bit value
            // must be 0.
            long value = br.readUInt32();
            if (((value & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x9AC6CDD7L) {
                return false;
            }

            value = br.readInt16();
            if (value != 0) {
                return false;
            }

        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
        return true;
    }

    /**
     * Same test as the byte-array overload, reading both fields without exiting early and then
     * rewinding the stream to 0.
     */
    public static boolean isPlaceableWmf(SeekableStream ms) {
        boolean isWmf = true;

        StreamReader br = new StreamReader(ms);
        long value = br.readUInt32();
        if (((value & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x9AC6CDD7L) {
            isWmf = false;
        }

        value = br.readInt16();
        if (value != 0) {
            isWmf = false;
        }

        ms.setPosition(0L);

        return isWmf;
    }

    public static boolean isEmf(byte[] data) {
        MemoryStream ms = new MemoryStream(data);
        try {
            StreamReader br = new StreamReader(ms);
            // The first 32-bit value must be 1. The reader then jumps to absolute byte 40, whose
            // 32-bit value must match a fixed constant.
            long value = br.readUInt32();
            if (((value & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x1) {
                return false;
            }

            br.getStream().setPosition(40L);

            value = br.readUInt32();
            if (((value & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x464D4520) {
                return false;
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
        return true;
    }

    /**
     * Same test as the byte-array overload. The seek to 40 is absolute, so the result is only
     * meaningful when the stream starts at the data. The stream is rewound to 0 afterwards.
     */
    public static boolean isEmf(SeekableStream ms) {
        boolean isEmf = true;

        StreamReader br = new StreamReader(ms);
        long value = br.readUInt32();
        if (((value & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x1) {
            isEmf = false;
        }

        br.getStream().setPosition(40L);

        value = br.readUInt32();
        if (((value & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x464D4520) {
            isEmf = false;
        }

        ms.setPosition(0L);

        return isEmf;
    }

    public static boolean isMetafileType(int imageType) {
        return imageType == 2 || imageType == 1;
    }

    // Looks for an EMF+ header comment record right after the EMF header.
    public static int detectJpegType(SeekableStream ms) {
        // isEmf leaves the stream at 0, so the reads below start from the beginning. The second
        // 32-bit value is used as an absolute offset to jump to.
        if (isEmf(ms)) {
            StreamReader br = new StreamReader(ms);
            br.readUInt32();
            long ifd0Offset = br.readUInt32();
            br.getStream().setPosition(ifd0Offset & 0xFFFFFFFFL);
            long numberOfEntries = br.readUInt32();
            // Results are 0 when the data is not EMF, and 3 when it is EMF but any later check
            // fails. Otherwise bit 0 of the final 16-bit value picks 5 when set and 4 when clear.
            // The stream is not rewound after any of these paths.
            if (((numberOfEntries & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0x46) {
                return 3;
            }

            br.readInt32();
            br.readInt32();
            if (br.readInt32() == 0x2B464D45) {
                int offsetDirectory = br.readUInt16();
                if (((offsetDirectory & 0xFFFF) & 0xFFFFFFFFL) != 0x4001) {
                    return 3;
                }

                int offsetType = br.readUInt16();
                if (((offsetType & 0xFFFF) & 1) == 1) {
                    return 5;
                }

                return 4;
            }

            return 3;
        }

        return 0;
    }

    /**
     * Uses its own numbering rather than getImageType's: 1 and 2 for the two WMF checks, otherwise
     * whatever detectJpegType returns. Each WMF check rewinds to 0, so the next check sees the
     * start of the stream.
     */
    public static int detectImageType(SeekableStream ms) {
        if (isStandardWmf(ms)) {
            return 1;
        }
        if (isPlaceableWmf(ms)) {
            return 2;
        }

        return detectJpegType(ms);
    }

    public static int getStreamImageType(SeekableStream ms) {
        ms.setPosition(0L);
        return detectImageType(ms);
    }

    public static byte[] toBitmapFile(StreamReader input, int dataSize) {
        // The DIB header is parsed only for its header size. The position is then restored so the
        // copied payload begins with the header itself.
        int headerStartPos = (int) input.getStream().getPosition();

        DibHeader dibHeader = new DibHeader();
        dibHeader.read(input);
        input.getStream().setPosition(headerStartPos);

        // The 14 extra bytes hold the file header written in front of the DIB. Because + binds
        // tighter than &, the sum is masked to an unsigned 32-bit value. For example, dataSize
        // 1000 gives a 1014-byte array and fileSize 1014, with dataOffset set to 54 plus the
        // parsed header size.
        byte[] result = new byte[14 + dataSize];
        MemoryStream outStream = new MemoryStream(result);
        try {
            ByteBufferWriter writer = new ByteBufferWriter(outStream);
            BitmapFileHeader fileHeader = new BitmapFileHeader();
            fileHeader.fileSize = 14 + dataSize & 0xFFFFFFFFL;
            fileHeader.dataOffset = 54 + dibHeader.getHeaderSize() & 0xFFFFFFFFL;
            fileHeader.write(writer);
            writer.flush();

            // Copies dataSize bytes from the restored position into result at offset 14, right
            // after the file header written through outStream.
            input.readInto(result, 14, dataSize);
        } finally {
            if (outStream != null) {
                outStream.dispose();
            }
        }

        return result;
    }

    public static byte[] buildBitmapWithPalette(StreamReader input, int dataOffset, int dataSize) {
        int headerStartPos = (int) input.getStream().getPosition();

        DibHeader dibHeader = new DibHeader();
        dibHeader.read(input);

        boolean isTopDown = dibHeader.topDown;
        // The header is counted as 40 bytes, plus getHeaderSize bytes of palette read right after
        // it. For example, 64 palette bytes and dataSize 1000 give 104 here, a 1118-byte result
        // and a pixel data offset of 118.
        int headerAndPaletteSize = 40 + dibHeader.getHeaderSize();
        byte[] paletteData = input.readBytes(dibHeader.getHeaderSize());
        // dataOffset is relative to where the header started, not to the stream's beginning.
        input.getStream().setPosition(headerStartPos + dataOffset);

        byte[] result = new byte[14 + headerAndPaletteSize + dataSize];
        MemoryStream outStream = new MemoryStream(result);
        try {
            ByteBufferWriter writer = new ByteBufferWriter(outStream);
            BitmapFileHeader fileHeader = new BitmapFileHeader();
            fileHeader.fileSize = 14 + headerAndPaletteSize + dataSize & 0xFFFFFFFFL;
            fileHeader.dataOffset = 14 + headerAndPaletteSize & 0xFFFFFFFFL;
            fileHeader.write(writer);

            dibHeader.writeTo(writer);
            writer.write(paletteData);
            writer.flush();

            // Pixel bytes go right after the rewritten header and palette.
            input.readInto(result, 14 + headerAndPaletteSize, dataSize);
        } finally {
            if (outStream != null) {
                outStream.dispose();
            }
        }

        // A top-down header discards the assembled bytes and returns an empty array, so callers
        // must treat length 0 as "not built".
        if (isTopDown) {
            return new byte[0];
        }

        return result;
    }

    public static ImageSize readDibSize(byte[] imageData) {
        MemoryStream ms = new MemoryStream(imageData);
        try {
            // Skips the 14-byte file header so the DIB header is read directly.
            ms.setPosition(14L);
            StreamReader br = new StreamReader(ms);

            DibHeader dibHeader = new DibHeader();
            dibHeader.read(br);

            // The absolute value turns a negative height, used for top-down rows, into a positive
            // size. Pixels-per-meter values become DPI, so 3780 gives about 96.01.
            return ImageSize.create(
                    dibHeader.width, IndexMath.abs(dibHeader.height),
                    pixelsPerMeterToDpi(dibHeader.xPixelsPerMeter),
                    pixelsPerMeterToDpi(dibHeader.yPixelsPerMeter));
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public static ImageSize readGifSize(byte[] gifData) {
        MemoryStream ms = new MemoryStream(gifData);
        try {
            // The width and height are the two 16-bit values right after the 6-byte signature. GIF
            // input reports 0 DPI.
            ms.setPosition(6L);
            StreamReader br = new StreamReader(ms);

            int width = br.readUInt16() & 0xFFFF;
            int height = br.readUInt16() & 0xFFFF;

            return ImageSize.create(width, height, 0.0, 0.0);
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public static ImageSize readPngSize(byte[] pngData) {
        MemoryStream inStream = new MemoryStream(pngData);
        try {
            BinaryReader reader = new BinaryReader(inStream);
            // Skips the 8-byte signature. Each pass then reads a chunk's length and 4-byte type.
            inStream.setPosition(8L);
            int width = 0;
            int height = 0;
            double xDpi = 0;
            double yDpi = 0;

            boolean done = false;
            // The loop ends at pHYs, at IEND or at the end of the data. A pHYs chunk before IHDR
            // would therefore leave width and height at 0.
            while (!done && inStream.getPosition() < inStream.getLength()) {
                long chunkI = reader.readUInt32();
                String s = StringExtensions.fromBytes(reader.readBytes(4));

                // Check for known chunks (see PNG specs for details).
                switch(knownFormats.indexOf(s)) {
                    case 12: // pHYs
                        int densityUnitsPerMeterX = (int) reader.readUInt32();
                        int densityUnitsPerMeterY = (int) reader.readUInt32();
                        short units = (short) (reader.readByte() & 0xFF);
                        // Only unit 1 converts the densities. Any other unit leaves both DPI
                        // values at 0.
                        if (units == 1) {
                            xDpi = pixelsPerMeterToDpi(densityUnitsPerMeterX);
                            yDpi = pixelsPerMeterToDpi(densityUnitsPerMeterY);
                        }
                        done = true;
                        break;

                    case 11: // IHDR
                        width = reader.readInt32();
                        height = reader.readInt32();
                        // Steps back over the 8 bytes just read, so the shared skip below, which
                        // measures from the end of the type field, lands on the next chunk. For
                        // example, a 13-byte IHDR whose type ends at offset 16 moves to 16 + 13 +
                        // 4 = 33.
                        inStream.seek(-8L, 1);
                        break;

                    case 13: // IEND
                        done = true;
                        break;

                    default:
                        break;
                }
                // Seek past the current chunk.
                inStream.seek((chunkI & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL, 1);
            }

            return ImageSize.create(width, height, xDpi, yDpi);
        } finally {
            if (inStream != null) {
                inStream.dispose();
            }
        }
    }

    public static ImageSize readJpegSize(byte[] jpegData) {
        MemoryStream inStream = new MemoryStream(jpegData);
        try {
            BinaryReader reader = new BinaryReader(inStream);
            // The first 16-bit value is skipped without checking it.
            reader.readUInt16();
            int temp = reader.readUInt16();

            PointF dpi = PointF.EMPTY.copy();
            // Loops over segments until a marker in 0xFFC0 to 0xFFCF is found, excluding 0xFFC4
            // and 0xFFC8. Segments that processJpegSegment does not consume are skipped by their
            // own length minus the 2 length bytes just read.
            while ((((temp & 0xFFFF) & 0xFFFFFFFFL) & 0xFFF0) != 0xFFC0 || ((temp & 0xFFFF) & 0xFFFFFFFFL) == 0xFFC4 ||
                    ((temp & 0xFFFF) & 0xFFFFFFFFL) == 0xFFC8) {
                // The DPI travels through a one-element array so the helpers can replace it. It is
                // copied back into dpi after each segment.
                PointF[] dpiArr = new PointF[] { dpi };
                if (!processJpegSegment(temp, reader, dpiArr)) {
                    inStream.seek((reader.readUInt16() & 0xFFFF) - 2, 1);
                }
                dpiArr[0].copyTo(dpi);
                temp = reader.readUInt16();
            }
            // Skips the 2-byte length and one more byte, then reads height before width.
            inStream.seek(3L, 1);
            int height = reader.readUInt16() & 0xFFFF;
            int width = reader.readUInt16() & 0xFFFF;

            return ImageSize.create(width, height, dpi.getX(), dpi.getY());
        } finally {
            if (inStream != null) {
                inStream.dispose();
            }
        }
    }

    /**
     * Reads the JPEG segment and returns true if it is a JFIF (APP0) or EXIF (APP1) segment.
     */
    private static boolean processJpegSegment(int temp, BinaryReader reader, PointF[] dpi) {
        if ((temp & 0xFFFF) == 0xFFE0) {
            readJfifDensity(reader, dpi);
            return true;
        }
        if ((temp & 0xFFFF) == 0xFFE1) {
            readExifResolution(reader, dpi);
            return true;
        }
        return false;
    }

    /**
     * Consumes exactly one segment after its marker: 2 length bytes, 7 skipped bytes, 1 units byte
     * and two 16-bit densities, 14 bytes in all. The final seek skips the rest, length minus 14.
     */
    private static void readJfifDensity(BinaryReader reader, PointF[] dpi) {
        int length = reader.readUInt16();
        reader.getStream().seek(5 + 2, 1);
        short units = (short) (reader.readByte() & 0xFF);
        int x = reader.readUInt16();
        int y = reader.readUInt16();

        switch (units) {
        case 1:
            dpi[0] = new PointF(x & 0xFFFF, y & 0xFFFF);
            break;

        // Unit 2 treats the values as per centimetre and multiplies by 2.54, so 38 becomes about
        // 96.52. Any unit other than 1 or 2 leaves the DPI unchanged.
        case 2:
            double cmPerInch = 2.54;
            dpi[0] = new PointF((float) ((x & 0xFFFF) * cmPerInch), (float) ((y & 0xFFFF) * cmPerInch));
            break;
        }

        reader.getStream().seek((length & 0xFFFF) - 2 - 5 - 2 - 1 - 4, 1);
    }

    private static void readExifResolution(BinaryReader reader, PointF[] dpi) {
        // Keeps the position of the length field so that, however far TiffReader reads, the stream
        // ends exactly at the segment's end.
        long startPos = reader.getStream().getPosition();
        int length = reader.readUInt16();
        if (StringExtensions.isEqual(StringExtensions.fromBytes(reader.readBytes(6)), "Exif")) {
            TiffReader tiffReader = new TiffReader(reader);
            // A resolution is taken only when both axes are positive; otherwise the earlier value
            // is kept.
            if (tiffReader.getXResolution() > 0 && tiffReader.getYResolution() > 0) {
                dpi[0] = new PointF((float) tiffReader.getXResolution(), (float) tiffReader.getYResolution());
            }
        }

        reader.getStream().setPosition(startPos + (length & 0xFFFF));
    }

    public static ImageSize readTiffSize(byte[] imageData) {
        TiffReader reader = new TiffReader(imageData);
        return ImageSize.create(
                reader.getWidth(), reader.getHeight(), reader.getXResolution(), reader.getYResolution());
    }

    public static ImageSize readPictSize(byte[] imageData) {
        MemoryStream inStream = new MemoryStream(imageData);
        try {
            StreamReader reader = new StreamReader(inStream);
            reader.readUInt16();
            // After skipping one 16-bit value, reads four byte-swapped values in y0, x0, y1, x1
            // order. They are passed on as unsigned numbers, with the differences x1 minus x0 and
            // y1 minus y0 converted from points to EMU.
            int y0 = ByteSwap.swap16(reader.readUInt16());
            int x0 = ByteSwap.swap16(reader.readUInt16());
            int y1 = ByteSwap.swap16(reader.readUInt16());
            int x1 = ByteSwap.swap16(reader.readUInt16());

            return ImageSize.create(
                    x0 & 0xFFFF, y0 & 0xFFFF, x1 & 0xFFFF, y1 & 0xFFFF,
                    UnitConverter.pointsToEmu((x1 & 0xFFFF) - (x0 & 0xFFFF)),
                    UnitConverter.pointsToEmu((y1 & 0xFFFF) - (y0 & 0xFFFF)));
        } finally {
            if (inStream != null) {
                inStream.dispose();
            }
        }
    }

    public static ImageSize getImageSize(byte[] imageData) {
        return getImageSizeByType(imageData, getImageType(imageData));
    }

    /**
     * Codes with no size reader here, including the metafile codes 1 and 2 and 0, fall back to 100
     * by 100 at 96 DPI.
     */
    public static ImageSize getImageSizeByType(byte[] data, int type) {
        switch (type) {
        case 4:
            return readJpegSize(data);

        case 5:
            return readPngSize(data);

        case 6:
            return readDibSize(data);

        case 8:
            return readTiffSize(data);

        case 3:
            return readPictSize(data);

        case 7:
            return readGifSize(data);

        default:
            return ImageSize.create(100, 100, 96.0, 96.0);
        }
    }

    public static Graphics wrapStream(ImageBase src) {
        return Graphics.fromImage(src);
    }

    /**
     * The budget is 8 * 1024 * 1024 = 8,388,608 pixels of area. Sizes at or below it come back
     * unchanged, which includes any zero dimension.
     */
    public static ShapeContext createSizeWithinLimit(float width, float height) {
        if (width * height <= 8 * 1024 * 1024) {
            return new ShapeContext(width, height);
        }

        ShapeContext size = new ShapeContext();
        double aspectRatio = width / height;
        // Keeps the aspect ratio while fitting the area. For example, 4000 by 4000 gives
        // floor(sqrt(8388608)) = 2896, so the width is 2896.5 and the height is 2896.5 / 1 + 0.5 =
        // 2897.0.
        size.setWidth((float) (IndexMath.floor(Math.sqrt(8 * 1024 * 1024 * aspectRatio)) + 0.5));
        size.setHeight((float) (size.getWidth() / aspectRatio + 0.5));
        return size;
    }

    public static double pixelsPerMeterToDpi(int resolution) {
        // Divides by inches per meter, so 3780 pixels per meter becomes about 96.01 DPI and 0
        // stays 0.
        return resolution / 39.37007874015748;
    }
}
