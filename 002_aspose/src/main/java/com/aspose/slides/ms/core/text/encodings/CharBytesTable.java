package com.aspose.slides.ms.core.text.encodings;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * The HZ (RFC 1843) code of every BMP character, two table bytes per character at ch * 2 and
 * ch * 2 + 1. A zero first byte means a one-byte code, held in the second byte; otherwise both
 * bytes are a GB2312 code with the high bits cleared, written inside a "~{" ... "~}" block. '~'
 * itself is the two bytes "~~". Built when the class loads from the platform's "GB2312" charset;
 * a character that charset cannot encode gets the one-byte code '?'.
 */
final class CharBytesTable {

    /** The table for the HZ encoding. */
    static final CharBytesTable DEFAULT = new CharBytesTable(Charset.forName("GB2312"));

    final byte[] bytes;

    private CharBytesTable(Charset gb2312) {
        CharsetEncoder encoder = gb2312.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        bytes = new byte[0x10000 * 2];
        ByteBuffer out = ByteBuffer.allocate(8);
        for (int ch = 0; ch < 0x10000; ch++) {
            int at = ch * 2;
            if (ch == '~') {
                bytes[at] = '~';
                bytes[at + 1] = '~';
                continue;
            }
            if (ch < 0x80) {
                bytes[at + 1] = (byte) ch;
                continue;
            }
            bytes[at + 1] = '?';
            if (Character.isSurrogate((char) ch)) {
                continue;
            }
            encoder.reset();
            out.clear();
            CoderResult result = encoder.encode(CharBuffer.wrap(new char[] {(char) ch}), out, true);
            if (result.isError() || encoder.flush(out).isError()) {
                continue;
            }
            out.flip();
            if (out.remaining() == 2) {
                int first = out.get() & 0xFF;
                int second = out.get() & 0xFF;
                // GB2312 rows and cells are 0xA1..0xFE; HZ carries them as 0x21..0x7E.
                if (first >= 0xA1 && first <= 0xFE && second >= 0xA1 && second <= 0xFE) {
                    bytes[at] = (byte) (first & 0x7F);
                    bytes[at + 1] = (byte) (second & 0x7F);
                }
            }
        }
    }
}
