package com.aspose.slides.ms.core.text.bytes;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.EncoderFallback;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 conversion both ways, with the given fallback for input that cannot be converted.
 */
public class Utf8ByteConverter extends CharsetCodec {

    public Utf8ByteConverter(EncoderFallback fallback) {
        super(StandardCharsets.UTF_8, fallback);
    }
}
