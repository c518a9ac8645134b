package com.aspose.slides.ms.convert.text;

/**
 * UTF-16 under another name some callers use; all behaviour is in {@link UnicodeEncoding}.
 */
public class Utf16Encoding extends UnicodeEncoding {

    public Utf16Encoding() {
        super();
    }

    /**
     * The default UTF-16 encoding: little endian, with a byte order mark as preamble. It hides the
     * default encoding of the base class, which is UTF-8.
     */
    public static EncodingHolder getDefault() {
        return getUnicode();
    }
}
