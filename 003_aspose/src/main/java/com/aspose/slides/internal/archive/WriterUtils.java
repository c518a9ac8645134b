package com.aspose.slides.internal.archive;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.text.Encodings;

/**
 * Writes the bytes of a string into a macro project stream, by code page or by a given encoding,
 * without a length prefix or terminator; the counterpart of {@link StringDecoder}.
 */
class WriterUtils {

    public static void writeEncodedString(ByteBufferWriter writer, String value, Encodings encoding) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }

        byte[] bytes = encoding.getBytes(value);
        if (bytes.length > 0) {
            writer.write(bytes);
        }
    }

    public static void writeString(ByteBufferWriter writer, String value, int codePage) {
        writeEncodedString(writer, value, Encodings.getEncoding(codePage));
    }
}
