package com.aspose.slides.internal.text;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.text.CharsetEncoding;
import com.aspose.slides.ms.convert.text.Decoder;
import com.aspose.slides.ms.convert.text.DecoderFallback;
import com.aspose.slides.ms.convert.text.Encoder;
import com.aspose.slides.ms.convert.text.EncoderFallback;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * A character encoding (the runtime's Encoding): turns strings and characters into bytes and back,
 * and gives the well-known encodings and those of a code page or name. Every concrete encoding
 * extends {@link EncodingHolder}, the name another part of the code gives this same type, so each
 * is usable under both names.
 */
public abstract class Encodings implements Cloneable {

    /** Code page number of the encoding. */
    protected int codePage;
    /** Name for mail agent body tags. */
    protected String bodyName;
    /** Name registered with IANA. */
    protected String webName;
    /** Name for mail agent header tags. */
    protected String headerName;
    /** Human-readable description. */
    protected String displayName;
    /** Whether mail and news clients can show this encoding. */
    protected boolean isMailNewsDisplay;
    /** Whether mail and news clients can save with this encoding. */
    protected boolean isMailNewsSave;
    /** Whether browsers can show this encoding. */
    protected boolean isBrowserDisplay;
    /** Whether browsers can save with this encoding. */
    protected boolean isBrowserSave;
    /** Windows code page closest to this encoding. */
    protected int windowsCodePage;

    private EncoderFallback encoderFallback = EncoderFallback.replacementFallback();
    private DecoderFallback decoderFallback = DecoderFallback.replacementFallback();

    /**
     * Makes an encoding for the given code page.
     */
    protected Encodings(int codePage) {
        if (codePage < 0) {
            throw new ArgumentOutOfRangeException("codePage");
        }
        this.codePage = codePage;
        this.windowsCodePage = codePage;
    }

    // ---- the well-known encodings ----

    /**
     * UTF-8, whose preamble is the byte order mark.
     */
    public static Encodings getUtf8() {
        return EncodingHolder.getUtf8();
    }

    /**
     * UTF-8, the same as getUtf8.
     */
    public static Encodings utf8() {
        return EncodingHolder.getUtf8();
    }

    /**
     * UTF-16 little endian.
     */
    public static Encodings getUnicode() {
        return EncodingHolder.getUnicode();
    }

    /**
     * UTF-16 big endian.
     */
    public static Encodings getBigEndianUnicode() {
        return EncodingHolder.getBigEndianUnicode();
    }

    /**
     * 7-bit ASCII; other characters become '?'.
     */
    public static Encodings getAscii() {
        return EncodingHolder.ascii();
    }

    /**
     * 7-bit ASCII, the same as getAscii.
     */
    public static Encodings ascii() {
        return EncodingHolder.ascii();
    }

    /**
     * 7-bit ASCII, the same as getAscii.
     */
    public static Encodings getAsciiEncoding() {
        return EncodingHolder.ascii();
    }

    /**
     * The default encoding: UTF-8 without a byte order mark.
     */
    public static Encodings getDefault() {
        return EncodingHolder.getDefault();
    }

    /**
     * The default encoding, the same as getDefault.
     */
    public static Encodings getDefaultEncoding() {
        return EncodingHolder.getDefault();
    }

    /**
     * The default encoding, the same as getDefault.
     */
    public static Encodings getEncoding() {
        return EncodingHolder.getDefault();
    }

    /**
     * The default encoding, the same as getDefault.
     */
    public static Encodings getInstance() {
        return EncodingHolder.getDefault();
    }

    /**
     * The ANSI code page encoding, Windows-1252.
     */
    public static Encodings getAnsi() {
        return EncodingHolder.getAnsi();
    }

    /**
     * The ANSI code page encoding, Windows-1252, where every character takes one byte.
     */
    public static Encodings getSingleByte() {
        return EncodingHolder.getAnsi();
    }

    /**
     * The single-byte encoding, the same as getSingleByte.
     */
    public static Encodings getSingleByteEncoding() {
        return EncodingHolder.getAnsi();
    }

    /**
     * UTF-16 little endian, the encoding office documents use for passwords and wide strings.
     */
    public static Encodings getCompatible() {
        return EncodingHolder.getUnicode();
    }

    /**
     * The encoding XML is written in: UTF-8 with a byte order mark.
     */
    public static Encodings getXmlEncoding() {
        return EncodingHolder.getUtf8();
    }

    /**
     * The encoding plain text is written in: the default encoding.
     */
    public static Encodings getTextEncoding() {
        return EncodingHolder.getDefault();
    }

    /**
     * The encoding of a code page number.
     */
    public static Encodings getEncoding(int codePage) {
        return EncodingHolder.getEncoding(codePage);
    }

    /**
     * The encoding of a name such as "utf-8" or "windows-1252".
     */
    public static Encodings getEncoding(String name) {
        return EncodingHolder.getEncoding(name);
    }

    /**
     * Converts bytes from one encoding to another.
     */
    public static byte[] convert(Encodings srcEncoding, Encodings dstEncoding, byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return convert(srcEncoding, dstEncoding, bytes, 0, bytes.length);
    }

    /**
     * Converts count bytes from index from one encoding to another.
     */
    public static byte[] convert(Encodings srcEncoding, Encodings dstEncoding, byte[] bytes, int index, int count) {
        if (srcEncoding == null || dstEncoding == null) {
            throw new ArgumentNullException(srcEncoding == null ? "srcEncoding" : "dstEncoding");
        }
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return dstEncoding.getBytes(srcEncoding.getChars(bytes, index, count));
    }

    // ---- the core every encoding supplies ----

    /**
     * Gets how many bytes encoding count characters from index gives.
     */
    public abstract int getByteCount(char[] chars, int index, int count);

    /**
     * Encodes charCount characters from charIndex into bytes at byteIndex; returns the number of
     * bytes written.
     */
    public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

    /**
     * Gets how many characters decoding count bytes from index gives.
     */
    public abstract int getCharCount(byte[] bytes, int index, int count);

    /**
     * Decodes byteCount bytes from byteIndex into chars at charIndex; returns the number of
     * characters written.
     */
    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    /**
     * Gets the most bytes that charCount characters can give.
     */
    public abstract int getMaxByteCount(int charCount);

    /**
     * Gets the most characters that byteCount bytes can give.
     */
    public abstract int getMaxCharCount(int byteCount);

    // ---- built on the core ----

    /**
     * Gets how many bytes the characters give.
     */
    public int getByteCount(char[] chars) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        return getByteCount(chars, 0, chars.length);
    }

    /**
     * Gets how many bytes the string gives.
     */
    public int getByteCount(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        char[] chars = s.toCharArray();
        return getByteCount(chars, 0, chars.length);
    }

    /**
     * Encodes all the characters.
     */
    public byte[] getBytes(char[] chars) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        return getBytes(chars, 0, chars.length);
    }

    /**
     * Encodes count characters from index.
     */
    public byte[] getBytes(char[] chars, int index, int count) {
        byte[] result = new byte[getByteCount(chars, index, count)];
        getBytes(chars, index, count, result, 0);
        return result;
    }

    /**
     * Encodes the string.
     */
    public byte[] getBytes(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        return getBytes(s.toCharArray());
    }

    /**
     * Encodes charCount characters of the string from charIndex into bytes at byteIndex; returns the
     * number of bytes written.
     */
    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        return getBytes(s.toCharArray(), charIndex, charCount, bytes, byteIndex);
    }

    /**
     * Encodes the string; the same as getBytes(String).
     */
    public byte[] encode(String s) {
        return getBytes(s);
    }

    /**
     * Encodes the string; the same as getBytes(String).
     */
    public byte[] toBytes(String s) {
        return getBytes(s);
    }

    /**
     * Gets how many characters the bytes give.
     */
    public int getCharCount(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return getCharCount(bytes, 0, bytes.length);
    }

    /**
     * Decodes all the bytes.
     */
    public char[] getChars(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return getChars(bytes, 0, bytes.length);
    }

    /**
     * Decodes count bytes from index.
     */
    public char[] getChars(byte[] bytes, int index, int count) {
        char[] result = new char[getCharCount(bytes, index, count)];
        getChars(bytes, index, count, result, 0);
        return result;
    }

    /**
     * Decodes all the bytes into a string.
     */
    public String getString(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return getString(bytes, 0, bytes.length);
    }

    /**
     * Decodes count bytes from index into a string.
     */
    public String getString(byte[] bytes, int index, int count) {
        return new String(getChars(bytes, index, count));
    }

    /**
     * Decodes all the bytes into a string; the same as getString(byte[]).
     */
    public String decode(byte[] bytes) {
        return getString(bytes);
    }

    /**
     * Decodes count bytes from index into a string; the same as getString(byte[], int, int).
     */
    public String decode(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    /**
     * Gets the larger of the most bytes count characters can give and the most characters count
     * bytes can give: room enough for either conversion of count units.
     */
    public int getMaxCount(int count) {
        return Math.max(getMaxByteCount(count), getMaxCharCount(count));
    }

    /**
     * Gets a decoder that keeps state between blocks of bytes. This base one decodes each block on
     * its own; encodings with multi-byte characters give their own.
     */
    public Decoder getDecoder() {
        final Encodings encoding = this;
        return new Decoder() {
            @Override
            public int getCharCount(byte[] bytes, int index, int count) {
                return encoding.getCharCount(bytes, index, count);
            }

            @Override
            public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
                return encoding.getChars(bytes, byteIndex, byteCount, chars, charIndex);
            }
        };
    }

    /**
     * Gets an encoder that keeps state between blocks of characters. This base one encodes each
     * block on its own; encodings that can keep state give their own.
     */
    public Encoder getEncoder() {
        final Encodings encoding = this;
        return new Encoder() {
            @Override
            public int getByteCount(char[] chars, int index, int count, boolean flush) {
                return encoding.getByteCount(chars, index, count);
            }

            @Override
            public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
                return encoding.getBytes(chars, charIndex, charCount, bytes, byteIndex);
            }
        };
    }

    /**
     * Gets the bytes that mark the start of text in this encoding (a byte order mark), or none.
     */
    public byte[] getPreamble() {
        return new byte[0];
    }

    /**
     * Gets the code page number.
     */
    public int getCodePage() {
        return codePage;
    }

    /**
     * Gets the name registered with IANA, such as "utf-8".
     */
    public String getName() {
        return webName;
    }

    /**
     * Gets the human-readable description.
     */
    public String getEncodingName() {
        return displayName;
    }

    /**
     * Whether every character takes one byte.
     */
    public boolean isSingleByte() {
        return false;
    }

    /**
     * Gets the fallback for bytes that cannot be decoded.
     */
    public EncoderFallback getEncoderFallback() {
        return encoderFallback;
    }

    /**
     * Sets the fallback for bytes that cannot be decoded.
     */
    public void setEncoderFallback(EncoderFallback value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        encoderFallback = value;
    }

    /**
     * Gets the fallback for characters that cannot be encoded.
     */
    public DecoderFallback getDecoderFallback() {
        return decoderFallback;
    }

    /**
     * Sets the fallback for characters that cannot be encoded.
     */
    public void setDecoderFallback(DecoderFallback value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        decoderFallback = value;
    }

    /**
     * Sets both fallbacks.
     */
    protected void setFallbacks(DecoderFallback decoderFallback, EncoderFallback encoderFallback) {
        setDecoderFallback(decoderFallback);
        setEncoderFallback(encoderFallback);
    }

    /**
     * Makes a copy of this encoding whose fallbacks can be changed on their own.
     */
    @Override
    public Encodings clone() {
        try {
            return (Encodings) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Encodings)) {
            return false;
        }
        Encodings that = (Encodings) obj;
        return getClass() == that.getClass() && codePage == that.codePage
                && encoderFallback.equals(that.encoderFallback) && decoderFallback.equals(that.decoderFallback);
    }

    @Override
    public int hashCode() {
        return codePage + encoderFallback.hashCode() + decoderFallback.hashCode();
    }
}
