package com.aspose.slides.ms.core.text.chars;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * UTF-7 (RFC 2152) as a java.nio charset, which the platform does not supply, with the rules of
 * the runtime's UTF7Encoding. Encoding: the directly encoded characters (letters, digits, space,
 * tab, CR, LF and '(),-./:?, plus !"#$%&amp;*;&lt;=&gt;@[]^_`{|} when optional characters are
 * allowed) are written as they are, '+' as "+-", anything else as modified base64 of its UTF-16
 * code units after a '+', closed by '-'. Decoding: a byte of 0x80 or more, and a byte other than
 * '-' that ends a base64 run, is not valid UTF-7 and is zero-extended to the character of the same
 * value, as RFC 1642 and the runtime's UTF-7 decoder fallback do.
 */
public final class Utf7Charset extends Charset {

    private static final byte[] BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(
                    java.nio.charset.StandardCharsets.US_ASCII);
    private static final int[] BASE64_VALUES = new int[128];
    private static final String DIRECT_CHARS =
            "\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String OPTIONAL_CHARS = "!\"#$%&*;<=>@[]^_`{|}";

    static {
        java.util.Arrays.fill(BASE64_VALUES, -1);
        for (int i = 0; i < BASE64.length; i++) {
            BASE64_VALUES[BASE64[i]] = i;
        }
    }

    private final boolean[] direct = new boolean[128];

    /**
     * Makes the charset; allowOptionals says whether the optional direct characters are written as
     * they are rather than in base64.
     */
    public Utf7Charset(boolean allowOptionals) {
        super(allowOptionals ? "x-UTF-7-optional-direct" : "UTF-7", null);
        for (int i = 0; i < DIRECT_CHARS.length(); i++) {
            direct[DIRECT_CHARS.charAt(i)] = true;
        }
        if (allowOptionals) {
            for (int i = 0; i < OPTIONAL_CHARS.length(); i++) {
                direct[OPTIONAL_CHARS.charAt(i)] = true;
            }
        }
    }

    /**
     * UTF-7 can carry every Unicode character, so it contains every charset.
     */
    @Override
    public boolean contains(Charset cs) {
        return cs != null;
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new Utf7Decoder(this);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new Utf7Encoder(this);
    }

    private static final class Utf7Decoder extends CharsetDecoder {
        /** Bits collected in a base64 run, or -1 outside one. */
        private int bitCount = -1;
        private int bits;
        /** Whether the base64 run has just begun, so that "+-" gives '+'. */
        private boolean firstByte;

        Utf7Decoder(Charset charset) {
            super(charset, 0.9f, 1.0f);
        }

        @Override
        protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
            while (in.hasRemaining()) {
                int b = in.get(in.position()) & 0xFF;
                if (bitCount < 0) {
                    if (b == '+') {
                        bitCount = 0;
                        bits = 0;
                        firstByte = true;
                    } else {
                        if (!out.hasRemaining()) {
                            return CoderResult.OVERFLOW;
                        }
                        out.put((char) b);
                    }
                } else {
                    int value = b < 0x80 ? BASE64_VALUES[b] : -1;
                    if (value >= 0) {
                        if (bitCount + 6 >= 16 && !out.hasRemaining()) {
                            return CoderResult.OVERFLOW;
                        }
                        firstByte = false;
                        bits = bits << 6 | value;
                        bitCount += 6;
                        if (bitCount >= 16) {
                            out.put((char) (bits >> (bitCount - 16) & 0xFFFF));
                            bitCount -= 16;
                            bits &= (1 << bitCount) - 1;
                        }
                    } else {
                        // Any other byte ends the run; only '-' is taken as its end mark.
                        boolean emit = b != '-' || firstByte;
                        if (emit && !out.hasRemaining()) {
                            return CoderResult.OVERFLOW;
                        }
                        bitCount = -1;
                        firstByte = false;
                        if (b != '-') {
                            out.put((char) b);
                        } else if (emit) {
                            out.put('+');
                        }
                    }
                }
                in.position(in.position() + 1);
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected void implReset() {
            bitCount = -1;
            bits = 0;
            firstByte = false;
        }
    }

    private static final class Utf7Encoder extends CharsetEncoder {
        private final boolean[] direct;
        /** Bits not yet written in a base64 run, or -1 outside one. */
        private int bitCount = -1;
        private int bits;

        Utf7Encoder(Utf7Charset charset) {
            super(charset, 1.5f, 5.0f);
            this.direct = charset.direct;
        }

        @Override
        protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
            while (in.hasRemaining()) {
                char c = in.get(in.position());
                if (c < 0x80 && direct[c]) {
                    int need = 1 + (bitCount >= 0 ? (bitCount > 0 ? 2 : 1) : 0);
                    if (out.remaining() < need) {
                        return CoderResult.OVERFLOW;
                    }
                    closeRun(out);
                    out.put((byte) c);
                } else if (bitCount < 0 && c == '+') {
                    if (out.remaining() < 2) {
                        return CoderResult.OVERFLOW;
                    }
                    out.put((byte) '+');
                    out.put((byte) '-');
                } else {
                    int held = bitCount < 0 ? 0 : bitCount;
                    int need = (bitCount < 0 ? 1 : 0) + (held + 16) / 6;
                    if (out.remaining() < need) {
                        return CoderResult.OVERFLOW;
                    }
                    if (bitCount < 0) {
                        out.put((byte) '+');
                        bitCount = 0;
                        bits = 0;
                    }
                    bits = bits << 16 | c;
                    bitCount += 16;
                    while (bitCount >= 6) {
                        bitCount -= 6;
                        out.put(BASE64[bits >> bitCount & 0x3F]);
                    }
                    bits &= (1 << bitCount) - 1;
                }
                in.position(in.position() + 1);
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected CoderResult implFlush(ByteBuffer out) {
            if (bitCount >= 0) {
                if (out.remaining() < (bitCount > 0 ? 2 : 1)) {
                    return CoderResult.OVERFLOW;
                }
                closeRun(out);
            }
            return CoderResult.UNDERFLOW;
        }

        @Override
        protected void implReset() {
            bitCount = -1;
            bits = 0;
        }

        /** Writes the bits left in an open base64 run, padded with zeros, and the closing '-'. */
        private void closeRun(ByteBuffer out) {
            if (bitCount < 0) {
                return;
            }
            if (bitCount > 0) {
                out.put(BASE64[bits << (6 - bitCount) & 0x3F]);
            }
            out.put((byte) '-');
            bitCount = -1;
            bits = 0;
        }
    }
}
