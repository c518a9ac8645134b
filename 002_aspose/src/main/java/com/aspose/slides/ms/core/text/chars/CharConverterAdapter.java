/*
 * Decodes bytes to characters through a CharsetCodec that keeps state between calls. getChars
 * decodes with one long-lived decoder, first prepending the bytes left over from the previous
 * call, and saves whatever stays undecoded in pending. getCharCount counts the same joined input
 * but uses a fresh decoder and leaves pending alone, so counting does not disturb a later
 * getChars.
 */
package com.aspose.slides.ms.core.text.chars;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.Decoder;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;

/**
 * A decoder over a {@link CharsetCodec}: the bytes of a character cut off at the end of one block
 * are kept and decoded with the next block.
 */
public class CharConverterAdapter extends Decoder {

    private final CharsetCodec codec;
    private final CharsetDecoder decoder;
    private byte[] pending = new byte[0];

    public CharConverterAdapter(CharsetCodec codec) {
        this.codec = codec;
        this.decoder = codec.newDecoder();
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        CharsetCodec.checkRange(bytes, index, count);
        // The count includes bytes still pending from the last getChars call.
        return codec.decode(codec.newDecoder(), join(bytes, index, count), false).remaining();
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        CharsetCodec.checkRange(bytes, byteIndex, byteCount);
        ByteBuffer in = join(bytes, byteIndex, byteCount);
        CharBuffer out = codec.decode(decoder, in, false);
        int n = out.remaining();
        if (chars.length - charIndex < n || charIndex < 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "The output char buffer is too small to contain the decoded characters.", "chars");
        }
        out.get(chars, charIndex, n);
        // Bytes that decode left unread in the input, such as the first two bytes of a three-byte
        // UTF-8 character, are kept and joined to the next block.
        pending = new byte[in.remaining()];
        in.get(pending);
        return n;
    }

    private ByteBuffer join(byte[] bytes, int index, int count) {
        if (pending.length == 0) {
            // With nothing pending, the caller's array is wrapped rather than copied.
            return ByteBuffer.wrap(bytes, index, count);
        }
        ByteBuffer all = ByteBuffer.allocate(pending.length + count);
        all.put(pending).put(bytes, index, count);
        all.flip();
        return all;
    }
}
