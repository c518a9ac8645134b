package com.aspose.slides.ms.convert.text;

/**
 * Fallback of an encoding (the runtime's DecoderFallback): replaces what cannot be converted, or
 * refuses it with an exception. Subclasses supply their own buffers.
 */
public abstract class DecoderFallback extends TextFallback {

    private static final DecoderFallback REPLACEMENT = new ReplacementFallback("\uFFFD");
    private static final DecoderFallback EXCEPTION = new ExceptionFallback();

    /**
     * The fallback that puts a replacement character in place of what cannot be converted.
     */
    public static DecoderFallback replacementFallback() {
        return REPLACEMENT;
    }

    /**
     * The fallback that throws on what cannot be converted.
     */
    public static DecoderFallback exceptionFallback() {
        return EXCEPTION;
    }

    /**
     * A fallback that puts the given string in place of what cannot be converted.
     */
    static DecoderFallback replacement(String replacement) {
        return new ReplacementFallback(replacement);
    }

    private static final class ReplacementFallback extends DecoderFallback {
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

    private static final class ExceptionFallback extends DecoderFallback {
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
