package com.aspose.slides.ms.convert.text;

/**
 * UTF-16 under another name some callers use; all behaviour is in {@link UnicodeEncoding}.
 */
public class Utf16Encoding extends UnicodeEncoding {

    public Utf16Encoding() {
        super();
    }
}
