/*
 * Static helpers for reading record bodies from a BinaryReader. They peek a value without
 * consuming it, decode a length-checked run of bytes with a code page or an encoding, and collect
 * bytes up to a terminator.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class RecordHelper {
    public static int peekUInt16(BinaryReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }

        final int value = reader.readUInt16();
        // Seeks back the two bytes just read, relative to the current position, so the next read
        // sees the same value. This requires a seekable base stream.
        reader.getBaseStream().seek(-2, 1);
        return value;
    }

    public static byte peekByte(BinaryReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }

        final byte value = reader.readByte();
        reader.getBaseStream().seek(-1, 1);
        return value;
    }

    public static String readStringAt(BinaryReader reader, int recordSize, int codepage) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }

        return CodePageDecoder.decodeCodePage(readRecordBytes(reader, recordSize), codepage);
    }  

    public static String readStringWithEncoding(BinaryReader reader, int recordSize, EncodingHolder encoding) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }

        return CodePageDecoder.decode(readRecordBytes(reader, recordSize), encoding);
    }

    private static byte[] readRecordBytes(BinaryReader reader, int recordSize) {
        final long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // Rejects negative sizes and sizes beyond the bytes left in the stream. For example, a
        // size of 10 with 6 bytes remaining throws InvalidRecordException instead of producing a
        // short read.
        if (recordSize < 0 || recordSize > remaining) {
            throw new InvalidRecordException();
        }
        return reader.readBytes(recordSize);
    }

    /**
     * Reads one byte at a time with no length limit. The terminator is consumed but not included
     * in the result.
     */
    public static byte[] readBytesUntil(BinaryReader reader, byte terminator) {
        final List<Byte> result = new List<Byte>();

        byte current = reader.readByte();
        while (current != terminator) {
            result.addItem(current);
            current = reader.readByte();
        }

        return Util.toByteArray(result);
    }
}
