package com.aspose.slides.ms.convert.text;

/**
 * Fallback of an encoding (the runtime's EncoderFallback): replaces what cannot be converted, or
 * refuses it with an exception. Subclasses supply their own buffers.
 */
public abstract class EncoderFallback extends TextFallback {

    private static final EncoderFallback REPLACEMENT = new ReplacementFallback("\uFFFD");
    private static final EncoderFallback EXCEPTION = new ExceptionFallback();

    /**
     * The fallback that puts a replacement character in place of what cannot be converted.
     */
    public static EncoderFallback replacementFallback() {
        return REPLACEMENT;
    }

    /**
     * The fallback that throws on what cannot be converted.
     */
    public static EncoderFallback exceptionFallback() {
        return EXCEPTION;
    }

    /**
     * A fallback that puts the given string in place of what cannot be converted.
     */
    static EncoderFallback replacement(String replacement) {
        return new ReplacementFallback(replacement);
    }

    private static final class ReplacementFallback extends EncoderFallback {
        private final String replacement;

        ReplacementFallback(String replacement) {
            this.replacement = replacement;
        }

        @Override
        public FallbackBuffer createFallbackBuffer() {
            return new FallbackBuffer.Replacement(replacement);
        }

        @Override
        public int getMaxCharCount() {
            return replacement.length();
        }

        @Override
        String charReplacement() {
            return replacement;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ReplacementFallback && replacement.equals(((ReplacementFallback) obj).replacement);
        }

        @Override
        public int hashCode() {
            return replacement.hashCode();
        }
    }

    private static final class ExceptionFallback extends EncoderFallback {
        @Override
        public FallbackBuffer createFallbackBuffer() {
            return new FallbackBuffer.Strict();
        }

        @Override
        public int getMaxCharCount() {
            return 0;
        }

        @Override
        boolean isStrict() {
            return true;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ExceptionFallback;
        }

        @Override
        public int hashCode() {
            return 654;
        }
    }
}
