package com.aspose.slides.internal.imaging;

/**
 * One value passed to an image encoder (the runtime's EncoderParameter): its category and a
 * number.
 */
public class EncoderParameter {
    private final Encoder encoder;
    private final long value;

    public EncoderParameter(Encoder encoder, long value) {
        this.encoder = encoder;
        this.value = value;
    }

    public Encoder getEncoder() {
        return encoder;
    }

    public long getValue() {
        return value;
    }
}
