/*
 * Static helpers over a BinaryReader. They peek at a value without consuming it, decode a fixed
 * number of bytes either by code page number or by an Encodings instance, and collect the bytes
 * that come before a terminator.
 */
package com.aspose.slides.internal.archive;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;

class ReaderUtils {

    public static int peekShort(BinaryReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }

        // Peeking needs a seekable stream, because the position is moved back by the number of
        // bytes just read.
        int value = reader.readInt16();
        // step back relative to the current position
        reader.getStream().seek(-2L, 1);
        return value;
    }

    public static byte peekByte(BinaryReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }

        byte value = reader.readByte();
        // step back relative to the current position
        reader.getStream().seek(-1L, 1);
        return value;
    }

    /**
     * Reads exactly lengthInBytes bytes and leaves the conversion to StringDecoder, using the
     * given code page number.
     */
    public static String readString(BinaryReader reader, int lengthInBytes, int codePage) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }

        return StringDecoder.bytesToString(reader.readBytes(lengthInBytes), codePage);
    }

    public static String readEncodedString(BinaryReader reader, int lengthInBytes, Encodings encoding) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }

        return StringDecoder.decodeBytes(reader.readBytes(lengthInBytes), encoding);
    }

    /**
     * Reads one byte at a time until it meets the terminator. The terminator is consumed but left
     * out of the result, so a terminator as the first byte gives an empty array.
     */
    public static byte[] readUntil(BinaryReader reader, byte terminator) {
        List<Byte> buffer = new List<Byte>();
        byte b = reader.readByte();
        // Both bytes go through the same conversion, so the loop stops at the first byte equal to
        // the terminator.
        while (ValueConverter.toInt32(Byte.valueOf(b), 6) != ValueConverter.toInt32(Byte.valueOf(terminator), 6)) {
            buffer.addItem(b);
            b = reader.readByte();
        }
        return ValueHelper.toByteArray(buffer);
    }
}
