/*
 * Implements a UTF-8 text encoding: counting and converting calls each build a fresh converter
 * from the core text package and delegate to it, while getDecoder and getEncoder return stateful
 * adapters around those converters. Constructor flags choose the fallbacks and whether getPreamble
 * emits three bytes or none.
 */
package com.aspose.slides.ms.convert.text;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.Internal;

@Internal
public class Utf8Encoding extends EncodingHolder {
    static final int CODE_PAGE = 65001;
    /**
     * Decides only what getPreamble returns; it is compared in equals but not passed to any
     * converter.
     */
    private boolean nativeOrder;

    public Utf8Encoding() {
        this(false, false);
    }

    public Utf8Encoding(boolean nativeOrder) {
        this(nativeOrder, false);
    }

    public Utf8Encoding(boolean nativeOrder, boolean throwOnIncorrect) {
        super(CODE_PAGE);

        this.nativeOrder = nativeOrder;

        // True installs exception fallbacks on both sides; false installs replacement fallbacks,
        // which the shorter constructors always choose.
        if (throwOnIncorrect) {
            setFallbacks(DecoderFallback.exceptionFallback(), EncoderFallback.exceptionFallback());
        } else {
            setFallbacks(DecoderFallback.replacementFallback(), EncoderFallback.replacementFallback());
        }

        this.bodyName = "utf-8";
        this.webName = "utf-8";
        this.headerName = "utf-8";
        this.displayName = "Unicode (UTF-8)";
        this.isMailNewsDisplay = true;
        this.isMailNewsSave = true;
        this.isBrowserDisplay = true;
        this.isBrowserSave = true;
        this.windowsCodePage = 1200;
    }
    
    @Override
    public int getByteCount(char[] chars, int index, int count) {
        // Char-to-byte calls pass the decoder fallback into Utf8CharConverter, as getBytes does,
        // so counting and converting share settings.
        return new com.aspose.slides.ms.core.text.chars.Utf8CharConverter(getDecoderFallback()).getByteCount(chars, index, count);
    }
    
    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return new com.aspose.slides.ms.core.text.chars.Utf8CharConverter(getDecoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }
    
    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        // Byte-to-char calls use a Utf8ByteConverter built from the encoder fallback, matching
        // getChars.
        return new com.aspose.slides.ms.core.text.bytes.Utf8ByteConverter(getEncoderFallback()).getCharCount(bytes, index, count);
    }
    
    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new com.aspose.slides.ms.core.text.bytes.Utf8ByteConverter(getEncoderFallback()).getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Decoder getDecoder() {
        // Each call returns a new adapter wrapping its own converter, so separate decoders share
        // no state.
        return new Utf8Decoder(getDecoderFallback());
    }
    
    @Override
    public com.aspose.slides.ms.convert.text.Encoder getEncoder() {
        return new Utf8EncoderFallbackBuffer(getEncoderFallback());
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
           throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }

        // Three bytes per char plus three spare: 4 chars give (4+1)*3 = 15.
        return (charCount + 1)*3;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
           throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }

        // At most one char per byte plus one: 0 gives 1, 5 gives 6.
        return byteCount + 1;
    }
    
    @Override
    public byte[] getPreamble() {
        // Each call returns a new array, so a caller may change it without affecting later calls.
        if (this.nativeOrder) {
            return new byte[] { (byte) 0xef, (byte) 0xbb, (byte) 0xbf };
        }
        return new byte[] { };
    }

    @Override
	public boolean equals(Object value) {
		Utf8Encoding that = value instanceof Utf8Encoding ? (Utf8Encoding) value : null;
	    // Unlike the UTF-7 class, the code page is compared as well; a subclass instance passes
	    // the instanceof test.
	    return that != null && codePage == that.codePage && nativeOrder == that.nativeOrder && getEncoderFallback().equals(that.getEncoderFallback()) && getDecoderFallback().equals(that.getDecoderFallback());
	}

    @Override
    public int hashCode() {
	    // Uses only the inherited hash; nativeOrder is not mixed in, unlike the UTF-7 class.
	    return super.hashCode();
    }

    @Internal
    private static class Utf8EncoderFallbackBuffer extends com.aspose.slides.ms.core.text.bytes.ByteConverterAdapter {
        protected Utf8EncoderFallbackBuffer(EncoderFallback fallback) {
            super(new com.aspose.slides.ms.core.text.bytes.Utf8ByteConverter(fallback));
        }
    }
    
    @Internal
    private static class Utf8Decoder extends com.aspose.slides.ms.core.text.chars.CharConverterAdapter {
       
        private Utf8Decoder(DecoderFallback decoderFallback) {
            super (new com.aspose.slides.ms.core.text.chars.Utf8CharConverter(decoderFallback));
        }
    }
}
