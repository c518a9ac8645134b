package com.aspose.slides.ms.core.text.chars;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.DecoderFallback;

/**
 * UTF-7 conversion both ways over {@link Utf7Charset}; allowOptionals says whether the optional
 * direct characters are written as they are. The fallback deals with input that cannot be
 * converted.
 */
public class Utf7CharConverter extends CharsetCodec {

    public Utf7CharConverter(boolean allowOptionals, DecoderFallback fallback) {
        super(new Utf7Charset(allowOptionals), fallback);
    }
}
