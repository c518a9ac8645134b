/*
 * Writes strings to a record stream either as bare encoded bytes or as a 32-bit byte count
 * followed by those bytes. The code-page variants resolve an encoding from a code page number and
 * delegate to the encoding-based ones, so both paths share the same output. Every method throws
 * ArgumentNullException for a null writer, value or encoding.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class StringRecordWriter {
    public static void writeRaw(CipherOutputStream writer, String value, EncodingHolder encoding) {
        if (writer == null)
            throw new ArgumentNullException("writer");
        if (value == null)
            throw new ArgumentNullException("value");
        if (encoding == null)
            throw new ArgumentNullException("encoding");

        // An empty string encodes to no bytes and writes nothing.
        byte[] bytes = encoding.getBytes(value);
        if (bytes.length > 0)
            writer.write(bytes);
    }

    public static void writeRawWithCodePage(CipherOutputStream writer, String value, int codePage) {
        if (writer == null)
            throw new ArgumentNullException("writer");
        if (value == null)
            throw new ArgumentNullException("value");

        writeRaw(writer, value, EncodingHolder.getEncoding(codePage));
    }

    public static void writePrefixed(CipherOutputStream writer, String value, EncodingHolder encoding) {
        if (writer == null)
            throw new ArgumentNullException("writer");
        if (value == null)
            throw new ArgumentNullException("value");
        if (encoding == null)
            throw new ArgumentNullException("encoding");

        // The prefix counts encoded bytes, not characters: in a single-byte code page "Ab" gives a
        // prefix of 2 followed by 2 bytes, and an empty string writes only a prefix of 0.
        byte[] bytes = encoding.getBytes(value);
        writer.writeUInt32(TypeConverter.toUInt32(bytes.length, 9));
        if (bytes.length > 0)
            writer.write(bytes);
    }

    public static void writePrefixedWithCodePage(CipherOutputStream writer, String value, int codePage) {
        if (writer == null)
            throw new ArgumentNullException("writer");
        if (value == null)
            throw new ArgumentNullException("value");

        writePrefixed(writer, value, EncodingHolder.getEncoding(codePage));
    }
}
