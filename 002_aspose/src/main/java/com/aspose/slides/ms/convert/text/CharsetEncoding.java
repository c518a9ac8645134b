/*
 * Serves one code page through a java.nio charset. The constructor derives the web, body and
 * header names from the code page or the charset, and gives US-ASCII '?' replacements. Every
 * conversion, count and max method builds a fresh CharsetCodec around the charset and a fallback
 * held by the base class, then delegates to it. getDecoder and getEncoder wrap such a codec in
 * adapters, and getPreamble picks a byte order mark by code page.
 */
package com.aspose.slides.ms.convert.text;

import com.aspose.slides.ms.core.text.bytes.ByteConverterAdapter;
import com.aspose.slides.ms.core.text.chars.CharConverterAdapter;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * An encoding served by a java.nio charset (UTF-16, ASCII, Latin-1, the Windows and other code
 * pages). Characters the charset cannot hold go to the fallbacks.
 */
public class CharsetEncoding extends EncodingHolder {

    private final Charset charset;

    /**
     * Makes the encoding of the code page, served by the charset.
     */
    public CharsetEncoding(int codePage, Charset charset) {
        super(codePage);
        this.charset = charset;
        // Listed code pages get fixed names; any other uses the lowercased charset name, so code
        // page 28591 with charset ISO-8859-1 gives "iso-8859-1".
        this.webName = webNameOf(codePage, charset);
        this.bodyName = this.webName;
        this.headerName = this.webName;
        this.displayName = charset.displayName(Locale.ROOT);
        // Only US-ASCII gets '?' in both directions; other charsets keep whatever fallbacks the
        // base class set.
        if (charset.name().equals("US-ASCII")) {
            setFallbacks(DecoderFallback.replacement("?"), EncoderFallback.replacement("?"));
        }
    }

    private static String webNameOf(int codePage, Charset charset) {
        switch (codePage) {
            case 1200:
                return "utf-16";
            case 1201:
                return "utf-16BE";
            case 12000:
                return "utf-32";
            case 12001:
                return "utf-32BE";
            case 20127:
                return "us-ascii";
            case 932:
                return "shift_jis";
            case 936:
                return "gb2312";
            case 949:
                return "ks_c_5601-1987";
            case 950:
                return "big5";
            default:
                return charset.name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * A new codec is made on each call, so fallbacks changed after construction take effect on the
     * next conversion.
     */
    private CharsetCodec encoding() {
        return new CharsetCodec(charset, getDecoderFallback());
    }

    private CharsetCodec decoding() {
        return new CharsetCodec(charset, getEncoderFallback());
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        return encoding().getByteCount(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return encoding().getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return decoding().getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return decoding().getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        return encoding().getMaxByteCount(charCount);
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        return decoding().getMaxCharCount(byteCount);
    }

    /**
     * The adapter gets its own codec, so its fallback is fixed at the moment getDecoder is called.
     */
    @Override
    public Decoder getDecoder() {
        return new CharConverterAdapter(decoding());
    }

    @Override
    public Encoder getEncoder() {
        return new ByteConverterAdapter(encoding());
    }

    /**
     * Gets the byte order mark of the UTF-16 and UTF-32 encodings; the others have none.
     */
    @Override
    public byte[] getPreamble() {
        // The marks are the little-endian and big-endian UTF-16 and UTF-32 byte order marks.
        switch (codePage) {
            case 1200:
                return new byte[] { (byte) 0xFF, (byte) 0xFE };
            case 1201:
                return new byte[] { (byte) 0xFE, (byte) 0xFF };
            case 12000:
                return new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0 };
            case 12001:
                return new byte[] { 0, 0, (byte) 0xFE, (byte) 0xFF };
            default:
                return new byte[0];
        }
    }

    @Override
    public boolean isSingleByte() {
        // A charset counts as single-byte only when its encoder reports exactly one byte per
        // character at most, as US-ASCII does.
        return charset.newEncoder().maxBytesPerChar() == 1.0f;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && charset.equals(((CharsetEncoding) obj).charset);
    }

    @Override
    public int hashCode() {
        // XOR of both hashes keeps the hash consistent with equals, which needs both the base
        // state and the charset to match.
        return super.hashCode() ^ charset.hashCode();
    }
}
