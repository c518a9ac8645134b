/*
 * Writes a PNG file to a stream, one chunk at a time. The constructor writes the eight-byte
 * signature at once. Callers then call writeHeader, then optionally writeIccProfile and
 * writePalette, then writeData and writeEnd, which is the chunk order the PNG standard requires.
 * The class does not check that order. Every chunk goes through writeChunk, which writes a
 * big-endian length, the 4-byte name, the data and a CRC-32 computed from a table built once per
 * class.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.zlib.ZlibStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

public class PngWriter {
    public PngWriter(SeekableStream outputStream) {
        out = outputStream;
        out.write(signature, 0, signature.length);
    }

    /**
     * Builds the 13-byte IHDR payload: width and height as big-endian ints, the bit depth and
     * colour type, then compression, filter and interlace methods, all zero. Example: width 100 is
     * written as 00 00 00 64.
     */
    public final void writeHeader(int width, int height, int bitDepth, int colorType) {
        MemoryStream ms = new MemoryStream();
        try {
            writeIntTo(width, ms);
            writeIntTo(height, ms);
            ms.writeByte((byte) bitDepth);
            ms.writeByte((byte) colorType);
            ms.writeByte((byte) 0);
            ms.writeByte((byte) 0);
            ms.writeByte((byte) 0);
            writeChunk(ihdrChunk, ms.toArray());
        } finally {
            if (ms != null) ms.dispose();
        }
    }

    /**
     * Keeps only the low 8 bits of each char, which is exact for the ASCII chunk names below.
     */
    private static byte[] asciiBytes(String s) {
        if (s == null) {
            return null;
        }
        final int n = s.length();
        final byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) s.charAt(i);
        }
        return result;
    }

    public final void writeIccProfile(byte[] profile) {
        MemoryStream ms = new MemoryStream();
        try {
            // Lays out the iCCP payload as the PNG standard does: a profile name ended by a zero
            // byte, compression method 0, then the zlib-compressed profile.
            ms.writeByte((byte) 73);
            ms.writeByte((byte) 67);
            ms.writeByte((byte) 67);
            ms.writeByte((byte) 0);
            ms.writeByte((byte) 0);
            ZlibStream zs = new ZlibStream(ms, 0);
            try {
                zs.write(profile, 0, profile.length);
            }
            finally {
                if (zs != null) zs.dispose();
            }
            // ms is read only after the zlib stream's finally block has run.
            writeChunk(iccpChunk, ms.toArray());
        }
        finally {
            if (ms != null) ms.dispose();
        }
    }

    public final void writePalette(byte[] palette) {
        // The bytes are written unchanged, so the caller must supply RGB triples. The length is
        // not checked.
        writeChunk(plteChunk, palette);
    }

    /**
     * Every row is prefixed with filter type 0, so rows are stored unfiltered. The loop stops one
     * row early, and the tail, whether full or partial, is written afterwards. Example with length
     * 10 and stride 4: rows start at 0 and 4, then the last 2 bytes form a short row. With length
     * 8 and stride 4: one row at 0, then a full final row of 4. An empty image writes no rows.
     */
    public final void writeData(byte[] image, int stride) {
        MemoryStream ms = new MemoryStream();
        try {
            ZlibStream zs = new ZlibStream(ms, 0);
            try {
                int rowStart;
                for (rowStart = 0; rowStart < image.length - stride; rowStart += stride) {
                    zs.writeByte((byte) 0);
                    zs.write(image, rowStart, stride);
                }
                int bytesLeft = image.length - rowStart;
                if (bytesLeft > 0) {
                    zs.writeByte((byte) 0);
                    zs.write(image, rowStart, bytesLeft);
                }
            }
            finally {
                if (zs != null) zs.dispose();
            }
            writeChunk(idatChunk, ms.toArray());
        }
        finally {
            if (ms != null) ms.dispose();
        }
    }

    public final void writeEnd() {
        // IEND has no data, so its CRC covers only the name.
        writeChunk(iendChunk, new byte[] { });
    }

    public final void writeInt(int value) {
        writeIntTo(value, out);
    }

    /**
     * Most significant byte first. Example: 0x12345678 is written as 12 34 56 78.
     */
    public static void writeIntTo(int value, SeekableStream stream) {
        stream.writeByte((byte) (value >> 24));
        stream.writeByte((byte) (value >> 16));
        stream.writeByte((byte) (value >> 8));
        stream.writeByte((byte) value);
    }

    /**
     * The length field counts only data. The name is written as exactly 4 bytes, while the CRC
     * covers the whole name array followed by the data, as PNG requires.
     */
    public final void writeChunk(byte[] name, byte[] data) {
        writeInt(data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        int crc = 0;
        long crcValue = 0xffffffffL;
        crcValue = updateCrc(crcValue, name, 0, name.length);
        crcValue = updateCrc(crcValue, data, 0, data.length);
        // The CRC register starts at all ones and is complemented at the end. The result is
        // narrowed to 32 bits before it is written as an int.
        crc = (int) ((crcValue ^ 0xffffffffL) & 0xffffffffL);
        writeInt(crc);
    }

    private static long updateCrc(long crcValue, byte[] data, int offset, int length) {
        long c = crcValue;
        int n;
        for (n = 0; n < length; n++) {
            // One table-driven step per byte: the low byte of c XOR the input byte selects a table
            // entry, which is XORed with c shifted right by 8. Masking keeps every value within 32
            // bits.
            c = (crcTable[(int) (((c & 0xFFFFFFFFL) ^ (data[n + offset] & 0xff)) & 0xff)] ^ ((c & 0xFFFFFFFFL) >> 8)) & 0xFFFFFFFFL;
        }
        return c;
    }

    /**
     * Builds the 256-entry CRC-32 table with the reflected polynomial 0xedb88320: for each byte
     * value, 8 shift steps, XORing the polynomial whenever the low bit is 1.
     */
    private static long[] buildCrcTable() {
        long[] table = new long[256];
        long n = 0L;
        while ((n & 0xFFFFFFFFL) < 256L) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                if ((c & 0xFFFFFFFFL & 1) != 0) {
                    c = (0xedb88320L ^ (c & 0xFFFFFFFFL) >> 1) & 0xFFFFFFFFL;
                } else {
                    c = (c & 0xFFFFFFFFL) >> 1 & 0xFFFFFFFFL;
                }
            }
            table[(int) n] = c;
            n++;
        }
        return table;
    }

    /**
     * The fixed eight-byte PNG file signature, written by the constructor before any chunk.
     */
    private static final byte[] signature = new byte[] {
        (byte) 0x89,
        (byte) 0x50,
        (byte) 0x4e,
        (byte) 0x47,
        (byte) 0x0d,
        (byte) 0x0a,
        (byte) 0x1a,
        (byte) 0x0a };

    private static final byte[] ihdrChunk = asciiBytes("IHDR");
    private static final byte[] iccpChunk = asciiBytes("iCCP");
    private static final byte[] plteChunk = asciiBytes("PLTE");
    private static final byte[] idatChunk = asciiBytes("IDAT");
    private static final byte[] iendChunk = asciiBytes("IEND");

    /**
     * Filled once at class initialisation and shared by every writer.
     */
    private static final long[] crcTable = buildCrcTable();
    private final SeekableStream out;
}
