/*
 * Implements a UTF-7 text encoding: each counting and converting call builds a fresh converter
 * from the core text package and delegates to it, while getDecoder and getEncoder return stateful
 * adapters around the same converters. The nativeOrder flag fixed at construction is passed to the
 * char converters and takes part in equals and hashCode. The constructor installs a private
 * encoder fallback whose buffer replays one unknown byte as one char.
 */
package com.aspose.slides.ms.convert.text;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.Internal;

@Internal
public class Utf7Encoding extends EncodingHolder {
    static final int CODE_PAGE = 65000;
    /**
     * Set once in the constructor; passed to each Utf7CharConverter built here and compared in
     * equals.
     */
    private boolean nativeOrder;

    public Utf7Encoding() {
        this(false);
    }

    public Utf7Encoding(boolean nativeOrder) {
        super(65000);
        this.nativeOrder = nativeOrder;
        webName = "utf-7";
        displayName = "Unicode (UTF-7)";
        bodyName = "utf-7";
        isBrowserDisplay = true;
        isBrowserSave = true;
        headerName = "utf-7";
        windowsCodePage = 1200;
        // Replaces the inherited encoder fallback, so getCharCount, getChars and getEncoder, which
        // read getEncoderFallback, receive Utf7EncoderFallback unless another is set later.
        setEncoderFallback(new Utf7EncoderFallback());
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        // A new converter per call keeps no state between calls; it takes nativeOrder and the
        // decoder fallback, as getBytes does, so counting and converting use the same settings.
        return new com.aspose.slides.ms.core.text.chars.Utf7CharConverter(nativeOrder, getDecoderFallback()).getByteCount(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return new com.aspose.slides.ms.core.text.chars.Utf7CharConverter(nativeOrder, getDecoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        // Byte-to-char calls build a Utf7ByteConverter from the encoder fallback, as getChars
        // does.
        return new com.aspose.slides.ms.core.text.bytes.Utf7ByteConverter(getEncoderFallback()).getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new com.aspose.slides.ms.core.text.bytes.Utf7ByteConverter(getEncoderFallback()).getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Decoder getDecoder() {
        // Unlike the one-shot methods, the returned decoder wraps one converter for its whole
        // life, so any state it keeps carries across calls on that decoder.
        return new Utf7Decoder(nativeOrder, getDecoderFallback());
    }

    @Override
    public com.aspose.slides.ms.convert.text.Encoder getEncoder() {
        return new Utf7EncoderFallbackBuffer(getEncoderFallback());
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        } else {
            // Worst-case bound of three bytes per char plus two; 4 chars give 4*3+2 = 14.
            return charCount * 3 + 2;
        }
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        } else {
            // Zero bytes still report room for one char: 0 gives 1, while 5 gives 5.
            return byteCount == 0 ? 1 : byteCount;
        }
    }

    @Override
    public int hashCode() {
        int hc = super.hashCode();
        // Negating separates the hashes of instances that differ only in nativeOrder; a super hash
        // of 0 stays 0.
        return nativeOrder ? -hc : hc;
    }

    @Override
    public boolean equals(Object obj) {
        Utf7Encoding that = obj instanceof Utf7Encoding ? (Utf7Encoding)obj : null;
        // Compares nativeOrder and both fallbacks but not the code page; a subclass instance
        // passes the instanceof test.
        return that != null && nativeOrder == that.nativeOrder && getDecoderFallback().equals(that.getDecoderFallback()) && getEncoderFallback().equals(that.getEncoderFallback());
    }

    @Internal
    private static class Utf7Decoder extends com.aspose.slides.ms.core.text.chars.CharConverterAdapter {
        private Utf7Decoder(boolean byteOrder, DecoderFallback decoderFallback) {
            super(new com.aspose.slides.ms.core.text.chars.Utf7CharConverter(byteOrder, decoderFallback));
        }
    }

    @Internal
    private static class Utf7EncoderFallbackBuffer extends com.aspose.slides.ms.core.text.bytes.ByteConverterAdapter {
        private Utf7EncoderFallbackBuffer(EncoderFallback fallback) {
            super(new com.aspose.slides.ms.core.text.bytes.Utf7ByteConverter(fallback));
        }
    }

    /**
     * Installed by the constructor; a maximum of 1 matches its buffer, which yields one char per
     * fallback.
     */
    private static class Utf7EncoderFallback extends EncoderFallback {
        private Utf7EncoderFallback() {
        }

        @Override
        public int getMaxCharCount() {
            return 1;
        }

        @Override
        public FallbackBuffer createFallbackBuffer() {
            return new Utf7Encoding.Utf7DecoderFallbackBuffer();
        }
    }

    /**
     * remaining is -1 when idle, 1 right after fallback, 0 once the char is read, and negative
     * again after further reads; maxIndex bounds movePrevious.
     */
    private static class Utf7DecoderFallbackBuffer extends FallbackBuffer {
        private char fallbackChar = 0;
        private int remaining = -1;
        private int maxIndex;

        private Utf7DecoderFallbackBuffer() {
        }

        @Override
        public void reset() {
            // Only remaining is reset; fallbackChar and maxIndex are overwritten by the next
            // fallback.
            this.remaining = -1;
        }

        @Override
        public int getRemaining() {
            return this.remaining > 0 ? this.remaining : 0;
        }

        @Override
        public boolean fallback(byte[] bytesUnknown, int index) {
            if (bytesUnknown == null) {
                throw new ArgumentNullException("bytesUnknown");
            } else if (index >= 0 && bytesUnknown.length >= index) {
                // remaining stays 0 or more until the char has been read and one more read drains
                // it to -1, so a fallback before that or a reset throws.
                if (this.remaining >= 0) {
                    throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Can't have recursive fallbacks");
                } else if (bytesUnknown.length != 1) {
                    throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Only possible fallback case should be 1 unknown byte");
                } else {
                    // The mask gives the unsigned byte value 0..255; a zero byte returns false and
                    // leaves the buffer idle.
                    this.fallbackChar = (char)(bytesUnknown[0] & 255);
                    if (this.fallbackChar == 0) {
                        return false;
                    } else {
                        this.remaining = 1;
                        this.maxIndex = 1;
                        return true;
                    }
                }
            } else {
                throw new ArgumentOutOfRangeException("index");
            }
        }

        @Override
        public char getNextChar() {
            // Post-decrement: the first read returns the char and leaves 0, the next returns 0 and
            // leaves -1, and later reads keep lowering remaining.
            return this.remaining-- > 0 ? this.fallbackChar : 0;
        }

        @Override
        public boolean movePrevious() {
            // Steps back only from a non-negative state: after one read, 0 becomes 1 and true is
            // returned; a second call makes 2, above maxIndex, so false.
            if (this.remaining >= 0) {
                ++this.remaining;
            }

            return this.remaining >= 0 && this.remaining <= this.maxIndex;
        }
    }
}
