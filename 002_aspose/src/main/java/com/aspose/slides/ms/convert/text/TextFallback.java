package com.aspose.slides.ms.convert.text;

/**
 * What an encoding does with input it cannot convert: supplies the replacement characters (through
 * a {@link FallbackBuffer}) or refuses with an exception. Base of EncoderFallback and
 * DecoderFallback.
 */
public abstract class TextFallback {

    /**
     * Makes a buffer that gives the replacement for one conversion.
     */
    public abstract FallbackBuffer createFallbackBuffer();

    /**
     * Gets the most characters this fallback can give for one unknown input.
     */
    public abstract int getMaxCharCount();

    /**
     * Whether this fallback refuses unknown input with an exception rather than replacing it.
     */
    boolean isStrict() {
        return false;
    }

    /**
     * The replacement written for characters the encoding cannot represent.
     */
    String charReplacement() {
        return "?";
    }
}
