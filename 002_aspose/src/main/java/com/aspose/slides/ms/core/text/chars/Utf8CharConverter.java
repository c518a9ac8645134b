package com.aspose.slides.ms.core.text.chars;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.DecoderFallback;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 conversion both ways, with the given fallback for input that cannot be converted.
 */
public class Utf8CharConverter extends CharsetCodec {

    public Utf8CharConverter(DecoderFallback fallback) {
        super(StandardCharsets.UTF_8, fallback);
    }
}
