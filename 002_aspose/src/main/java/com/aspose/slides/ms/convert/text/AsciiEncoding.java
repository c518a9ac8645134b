package com.aspose.slides.ms.convert.text;

import java.nio.charset.StandardCharsets;

/**
 * 7-bit ASCII (the runtime's ASCIIEncoding): characters above 127 become '?', and so do bytes
 * above 127 when decoding.
 */
public class AsciiEncoding extends CharsetEncoding {

    public AsciiEncoding() {
        super(20127, StandardCharsets.US_ASCII);
    }
}
