package com.aspose.slides.ms.core.text.encodings;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * The GB18030 encoding table: a 16-bit code for every BMP character, built when the class loads by
 * encoding each character with the platform's "GB18030" charset.
 * <p>
 * The code of character c is codes[rows[c &gt;&gt; 8] &gt;&gt; 4].charAt((rows[c &gt;&gt; 8] &amp; 15)
 * * 256 + (c &amp; 255)). A code whose high byte is above 0x80 is a two-byte sequence (high byte
 * first). Any other code is 0x2000 plus the linear index of a four-byte sequence, counted from the
 * base of the character's range: 33469 for the private use area U+E000..U+F8FF, 37801 for
 * U+F900..U+FFFF, 0 below. U+FFFD as code means the character has no two- or four-byte sequence
 * that this form can carry (ASCII, surrogates, and the few characters whose four-byte sequence lies
 * outside their range).
 */
final class Gb18030EncodeTable {

    private static final char NO_CODE = '\uFFFD';
    private static final int FOUR_BYTE_CODE_BASE = 0x2000;
    private static final int MAX_FOUR_BYTE_CODE = 0x80FF;

    static final short[] rows;
    static final String[] codes;

    static {
        CharsetEncoder encoder = Charset.forName("GB18030").newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        char[] all = new char[0x10000];
        for (int c = 0; c < all.length; c++) {
            all[c] = codeOf(encoder, (char) c);
        }
        // One block of 256 codes per high byte, 16 blocks per string.
        rows = new short[256];
        for (int high = 0; high < rows.length; high++) {
            rows[high] = (short) high;
        }
        codes = new String[16];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = new String(all, i * 4096, 4096);
        }
    }

    private Gb18030EncodeTable() {
    }

    private static char codeOf(CharsetEncoder encoder, char c) {
        if (Character.isSurrogate(c)) {
            return NO_CODE;
        }
        encoder.reset();
        ByteBuffer out = ByteBuffer.allocate(8);
        CoderResult result = encoder.encode(CharBuffer.wrap(new char[] {c}), out, true);
        if (result.isError() || encoder.flush(out).isError()) {
            return NO_CODE;
        }
        out.flip();
        if (out.remaining() == 2) {
            return (char) ((out.get() & 0xFF) << 8 | out.get() & 0xFF);
        }
        if (out.remaining() != 4) {
            return NO_CODE;
        }
        int b1 = out.get() & 0xFF;
        int b2 = out.get() & 0xFF;
        int b3 = out.get() & 0xFF;
        int b4 = out.get() & 0xFF;
        int linear = (((b1 - 0x81) * 10 + b2 - 0x30) * 126 + b3 - 0x81) * 10 + b4 - 0x30;
        int base = c >= 0xE000 && c < 0xF900 ? 33469 : c >= 0xF900 ? 37801 : 0;
        int code = linear - base + FOUR_BYTE_CODE_BASE;
        if (code < FOUR_BYTE_CODE_BASE || code > MAX_FOUR_BYTE_CODE) {
            return NO_CODE;
        }
        return (char) code;
    }
}
