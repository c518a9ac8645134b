package com.aspose.slides.ms.core.text.bytes;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.Encoder;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;

/**
 * An encoder over a {@link CharsetCodec}: a surrogate pair cut off at the end of one block is kept
 * and encoded with the next block, unless flush ends the input.
 */
public class ByteConverterAdapter extends Encoder {

    private final CharsetCodec codec;
    private CharsetEncoder encoder;
    private char[] pending = new char[0];

    public ByteConverterAdapter(CharsetCodec codec) {
        this.codec = codec;
        this.encoder = codec.newEncoder();
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        CharsetCodec.checkRange(chars, "chars", index, count);
        return codec.encode(codec.newEncoder(), join(chars, index, count), flush).remaining();
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        CharsetCodec.checkRange(chars, "chars", charIndex, charCount);
        CharBuffer in = join(chars, charIndex, charCount);
        ByteBuffer out = codec.encode(encoder, in, flush);
        int n = out.remaining();
        if (bytes.length - byteIndex < n || byteIndex < 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "The output byte buffer is too small to contain the encoded data.", "bytes");
        }
        out.get(bytes, byteIndex, n);
        pending = new char[in.remaining()];
        in.get(pending);
        if (flush) {
            encoder = codec.newEncoder();
        }
        return n;
    }

    /**
     * Drops a surrogate kept from the last block and starts the next block afresh.
     */
    @Override
    public void flush() {
        pending = new char[0];
        encoder = codec.newEncoder();
    }

    private CharBuffer join(char[] chars, int index, int count) {
        if (pending.length == 0) {
            return CharBuffer.wrap(chars, index, count);
        }
        CharBuffer all = CharBuffer.allocate(pending.length + count);
        all.put(pending).put(chars, index, count);
        all.flip();
        return all;
    }
}
