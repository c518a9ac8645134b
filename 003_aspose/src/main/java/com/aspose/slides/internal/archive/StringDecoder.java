package com.aspose.slides.internal.archive;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.Encodings;

/**
 * Turns the bytes of a string read from a macro project stream into text, by code page or by a
 * given encoding.
 */
class StringDecoder {

    public static String decodeBytes(byte[] bytes, Encodings encoding) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }

        return encoding.getString(bytes);
    }

    public static String bytesToString(byte[] bytes, int codePage) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        return decodeBytes(bytes, Encodings.getEncoding(codePage));
    }
}
