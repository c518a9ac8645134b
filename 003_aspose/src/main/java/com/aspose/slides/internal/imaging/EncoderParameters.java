package com.aspose.slides.internal.imaging;

/**
 * The values passed to an image encoder (the runtime's EncoderParameters): an array of
 * parameters that callers fill in, one slot by default.
 */
public class EncoderParameters {
    private final EncoderParameter[] params;

    public EncoderParameters() {
        this(1);
    }

    public EncoderParameters(int count) {
        params = new EncoderParameter[count];
    }

    public EncoderParameter[] getParams() {
        return params;
    }
}
