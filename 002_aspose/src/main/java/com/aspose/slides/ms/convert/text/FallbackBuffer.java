package com.aspose.slides.ms.convert.text;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Holds the characters a fallback gives in place of bytes that could not be decoded (the
 * runtime's DecoderFallbackBuffer): fallback loads them, getNextChar hands them out one by one.
 */
public abstract class FallbackBuffer {

    /**
     * Loads the replacement for the unknown bytes found at index; false when there is none.
     */
    public abstract boolean fallback(byte[] bytesUnknown, int index);

    /**
     * Loads the replacement for a character at index that an encoding cannot represent (the
     * runtime's EncoderFallbackBuffer.Fallback); false when there is none. The character is passed
     * on as its two UTF-16 little endian bytes.
     */
    public boolean fallback(char charUnknown, int index) {
        return fallback(new byte[] {(byte) charUnknown, (byte) (charUnknown >> 8)}, index);
    }

    /**
     * Gives the next replacement character, or 0 when none is left.
     */
    public abstract char getNextChar();

    /**
     * Steps back one character; false when that is not possible.
     */
    public abstract boolean movePrevious();

    /**
     * Gets the number of replacement characters not yet handed out.
     */
    public abstract int getRemaining();

    /**
     * Drops what is left of the current replacement.
     */
    public abstract void reset();

    /**
     * A buffer giving a fixed replacement string for each run of unknown bytes.
     */
    static final class Replacement extends FallbackBuffer {
        private final String replacement;
        private int next = -1;
        private int count = -1;

        Replacement(String replacement) {
            this.replacement = replacement;
        }

        @Override
        public boolean fallback(byte[] bytesUnknown, int index) {
            if (bytesUnknown == null) {
                throw new ArgumentNullException("bytesUnknown");
            }
            if (count >= 1) {
                throw new ArgumentException("Recursive fallback not allowed for bytes.");
            }
            if (replacement.length() == 0) {
                return false;
            }
            count = replacement.length();
            next = -1;
            return true;
        }

        @Override
        public char getNextChar() {
            count--;
            next++;
            if (count < 0) {
                return 0;
            }
            return replacement.charAt(next);
        }

        @Override
        public boolean movePrevious() {
            if (count >= -1 && next >= 0) {
                next--;
                count++;
                return true;
            }
            return false;
        }

        @Override
        public int getRemaining() {
            return count < 0 ? 0 : count;
        }

        @Override
        public void reset() {
            count = -1;
            next = -1;
        }
    }

    /**
     * A buffer that refuses unknown bytes with an exception.
     */
    static final class Strict extends FallbackBuffer {
        @Override
        public boolean fallback(byte[] bytesUnknown, int index) {
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < bytesUnknown.length && i < 20; i++) {
                hex.append('[').append(String.format("%02X", bytesUnknown[i] & 0xFF)).append(']');
            }
            throw new ArgumentException("Unable to translate bytes " + hex + " at index " + index
                    + " from specified code page to Unicode.");
        }

        @Override
        public boolean fallback(char charUnknown, int index) {
            throw new ArgumentException(String.format(
                    "Unable to translate Unicode character \\u%04X at index %d to specified code page.",
                    (int) charUnknown, index));
        }

        @Override
        public char getNextChar() {
            return 0;
        }

        @Override
        public boolean movePrevious() {
            return false;
        }

        @Override
        public int getRemaining() {
            return 0;
        }

        @Override
        public void reset() {
            // Nothing is ever loaded, so there is nothing to drop.
        }
    }
}
