package com.aspose.slides.ms.convert.text;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Converts between characters and bytes in one java.nio charset, handling what the charset cannot
 * convert the way the runtime's encodings do: through a fallback that replaces it or throws.
 * Encodings, encoders and decoders are built on it.
 */
public class CharsetCodec {

    private final Charset charset;
    private final TextFallback fallback;

    /**
     * Makes a codec for the charset; fallback says what becomes of input it cannot convert, in
     * either direction.
     */
    public CharsetCodec(Charset charset, TextFallback fallback) {
        if (charset == null) {
            throw new ArgumentNullException("charset");
        }
        this.charset = charset;
        this.fallback = fallback != null ? fallback : DecoderFallback.replacementFallback();
    }

    /**
     * Gets the charset this codec converts with.
     */
    public Charset getCharset() {
        return charset;
    }

    /**
     * Gets how many bytes the characters give.
     */
    public int getByteCount(char[] chars, int index, int count) {
        checkRange(chars, "chars", index, count);
        return encode(newEncoder(), CharBuffer.wrap(chars, index, count), true).remaining();
    }

    /**
     * Encodes the characters into bytes at byteIndex and returns the number of bytes written.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        checkRange(chars, "chars", charIndex, charCount);
        ByteBuffer out = encode(newEncoder(), CharBuffer.wrap(chars, charIndex, charCount), true);
        return copyOut(out, bytes, byteIndex);
    }

    /**
     * Gets how many characters the bytes give.
     */
    public int getCharCount(byte[] bytes, int index, int count) {
        checkRange(bytes, index, count);
        return decode(newDecoder(), ByteBuffer.wrap(bytes, index, count), true).remaining();
    }

    /**
     * Decodes the bytes into characters at charIndex and returns the number of characters written.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        checkRange(bytes, byteIndex, byteCount);
        CharBuffer out = decode(newDecoder(), ByteBuffer.wrap(bytes, byteIndex, byteCount), true);
        return copyOut(out, chars, charIndex);
    }

    /**
     * Gets the most bytes that charCount characters can give.
     */
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }
        long max = (long) Math.ceil(newEncoder().maxBytesPerChar()) * ((long) charCount + 1);
        if (max > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("charCount", "Too many characters.");
        }
        return (int) max;
    }

    /**
     * Gets the most characters that byteCount bytes can give.
     */
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }
        long perByte = (long) Math.ceil(newDecoder().maxCharsPerByte());
        long max = Math.max(1, perByte) * ((long) byteCount + 1) * Math.max(1, fallback.getMaxCharCount());
        if (max > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("byteCount", "Too many bytes.");
        }
        return (int) max;
    }

    /**
     * Makes a java.nio encoder for this codec's charset that reports every problem, so that the
     * fallback can deal with it.
     */
    public CharsetEncoder newEncoder() {
        return charset.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
    }

    /**
     * Makes a java.nio decoder for this codec's charset that reports every problem, so that the
     * fallback can deal with it.
     */
    public CharsetDecoder newDecoder() {
        return charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
    }

    /**
     * Encodes what the input holds with the given encoder. Unless endOfInput is set, an unfinished
     * surrogate pair at the end is left in the input. Returns the bytes, ready to read.
     */
    public ByteBuffer encode(CharsetEncoder encoder, CharBuffer in, boolean endOfInput) {
        int start = in.position();
        ByteBuffer out = ByteBuffer.allocate(
                Math.max(16, (int) (in.remaining() * encoder.averageBytesPerChar()) + 16));
        while (true) {
            CoderResult result = encoder.encode(in, out, endOfInput);
            if (result.isUnderflow()) {
                break;
            }
            if (result.isOverflow()) {
                out = grow(out, 0);
                continue;
            }
            int at = in.position();
            if (fallback.isStrict()) {
                throw new ArgumentException(String.format(
                        "Unable to translate Unicode character \\u%04X at index %d to specified code page.",
                        (int) in.get(at), at - start));
            }
            in.position(at + result.length());
            byte[] replacement = replacementBytes();
            out = grow(out, replacement.length);
            out.put(replacement);
        }
        if (endOfInput) {
            while (encoder.flush(out).isOverflow()) {
                out = grow(out, 0);
            }
        }
        out.flip();
        return out;
    }

    /**
     * Decodes what the input holds with the given decoder. Unless endOfInput is set, the bytes of
     * an unfinished character at the end are left in the input. Returns the characters, ready to
     * read.
     */
    public CharBuffer decode(CharsetDecoder decoder, ByteBuffer in, boolean endOfInput) {
        int start = in.position();
        CharBuffer out = CharBuffer.allocate(
                Math.max(16, (int) (in.remaining() * decoder.averageCharsPerByte()) + 16));
        while (true) {
            CoderResult result = decoder.decode(in, out, endOfInput);
            if (result.isUnderflow()) {
                break;
            }
            if (result.isOverflow()) {
                out = grow(out, 0);
                continue;
            }
            int at = in.position();
            byte[] unknown = new byte[result.length()];
            in.get(unknown);
            FallbackBuffer buffer = fallback.createFallbackBuffer();
            if (buffer.fallback(unknown, at - start)) {
                while (buffer.getRemaining() > 0) {
                    out = grow(out, 1);
                    out.put(buffer.getNextChar());
                }
            }
            buffer.reset();
        }
        if (endOfInput) {
            while (decoder.flush(out).isOverflow()) {
                out = grow(out, 0);
            }
        }
        out.flip();
        return out;
    }

    private byte[] replacementBytes() {
        String replacement = fallback.charReplacement();
        CharsetEncoder encoder = charset.newEncoder();
        if (!encoder.canEncode(replacement)) {
            replacement = "?";
        }
        return toArray(charset.encode(replacement));
    }

    private static byte[] toArray(ByteBuffer buffer) {
        byte[] result = new byte[buffer.remaining()];
        buffer.get(result);
        return result;
    }

    private static ByteBuffer grow(ByteBuffer buffer, int needed) {
        if (buffer.remaining() >= needed && needed > 0) {
            return buffer;
        }
        ByteBuffer larger = ByteBuffer.allocate(buffer.capacity() * 2 + needed + 16);
        buffer.flip();
        larger.put(buffer);
        return larger;
    }

    private static CharBuffer grow(CharBuffer buffer, int needed) {
        if (buffer.remaining() >= needed && needed > 0) {
            return buffer;
        }
        CharBuffer larger = CharBuffer.allocate(buffer.capacity() * 2 + needed + 16);
        buffer.flip();
        larger.put(buffer);
        return larger;
    }

    private static int copyOut(ByteBuffer out, byte[] bytes, int byteIndex) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        int n = out.remaining();
        if (bytes.length - byteIndex < n) {
            throw new ArgumentException("The output byte buffer is too small to contain the encoded data.", "bytes");
        }
        out.get(bytes, byteIndex, n);
        return n;
    }

    private static int copyOut(CharBuffer out, char[] chars, int charIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException("charIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        int n = out.remaining();
        if (chars.length - charIndex < n) {
            throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
        }
        out.get(chars, charIndex, n);
        return n;
    }

    /**
     * Checks that index and count lie within the characters, the way the runtime does.
     */
    public static void checkRange(char[] chars, String name, int index, int count) {
        if (chars == null) {
            throw new ArgumentNullException(name);
        }
        checkIndexCount(chars.length, index, count);
    }

    /**
     * Checks that index and count lie within the bytes, the way the runtime does.
     */
    public static void checkRange(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        checkIndexCount(bytes.length, index, count);
    }

    private static void checkIndexCount(int length, int index, int count) {
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        if (length - index < count) {
            throw new ArgumentOutOfRangeException("count", "Index and count must refer to a location within the buffer.");
        }
    }
}
