package com.aspose.slides.ms.core.text.bytes;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.EncoderFallback;
import com.aspose.slides.ms.core.text.chars.Utf7Charset;

/**
 * UTF-7 conversion both ways over {@link Utf7Charset}, optional direct characters in base64. The
 * fallback deals with input that cannot be converted (for UTF-7, bytes outside the code).
 */
public class Utf7ByteConverter extends CharsetCodec {

    public Utf7ByteConverter(EncoderFallback fallback) {
        super(new Utf7Charset(false), fallback);
    }
}
