package com.aspose.slides.ms.core.text.encodings;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * The GB18030 decoding tables: the character of every two-byte sequence and of every four-byte
 * sequence in the BMP part of the code space. They are built when the class loads, by decoding each
 * sequence with the platform's "GB18030" charset; a sequence the charset does not map gives
 * U+FFFD.
 * <p>
 * Two-byte sequences: twoByteRows[lead] holds (string &lt;&lt; 4) | block, and the character of
 * lead, trail is twoByteChars[string].charAt(block * 191 + trail - 0x40), for trail 0x40..0xFE.
 * Rows that are no lead byte (0x00..0x80, 0xFF) point at a block of U+FFFD.
 * <p>
 * Four-byte sequences: the linear index ((b1 - 0x81) * 10 + b2 - 0x30) * 1260 + (b3 - 0x81) * 10
 * + b4 - 0x30 (0 is 81 30 81 30) is split into row = index &gt;&gt; 8 and column = index &amp; 255;
 * fourByteRows[row] holds (string &lt;&lt; 4) | block and the character is
 * fourByteChars[string].charAt(block * 256 + column). Indexes past the BMP part give U+FFFD.
 */
final class Gb18030DecodeTable {

    private static final char NO_CHAR = '\uFFFD';
    private static final int TWO_BYTE_BLOCK = 191;
    private static final int FOUR_BYTE_BLOCK = 256;
    private static final int BLOCKS_PER_STRING = 16;
    /** The last four-byte linear index in the BMP part: 84 31 A4 39, U+FFFF. */
    private static final int LAST_BMP_LINEAR = 39419;

    static final short[] twoByteRows;
    static final String[] twoByteChars;
    static final short[] fourByteRows;
    static final String[] fourByteChars;

    static {
        CharsetDecoder decoder = Charset.forName("GB18030").newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);

        // Block 0 is all U+FFFD; block k (1..126) holds the trail bytes of lead byte 0x80 + k.
        int twoByteBlocks = 127;
        char[] two = new char[twoByteBlocks * TWO_BYTE_BLOCK];
        java.util.Arrays.fill(two, 0, TWO_BYTE_BLOCK, NO_CHAR);
        byte[] pair = new byte[2];
        for (int lead = 0x81; lead <= 0xFE; lead++) {
            int base = (lead - 0x80) * TWO_BYTE_BLOCK;
            for (int trail = 0x40; trail <= 0xFE; trail++) {
                pair[0] = (byte) lead;
                pair[1] = (byte) trail;
                two[base + trail - 0x40] = decodeOne(decoder, pair);
            }
        }
        twoByteRows = new short[256];
        for (int lead = 0; lead < twoByteRows.length; lead++) {
            int block = lead >= 0x81 && lead <= 0xFE ? lead - 0x80 : 0;
            twoByteRows[lead] = rowValue(block);
        }
        twoByteChars = split(two, twoByteBlocks, TWO_BYTE_BLOCK);

        int fourByteBlocks = LAST_BMP_LINEAR / FOUR_BYTE_BLOCK + 1;
        char[] four = new char[fourByteBlocks * FOUR_BYTE_BLOCK];
        byte[] quad = new byte[4];
        for (int linear = 0; linear < four.length; linear++) {
            if (linear > LAST_BMP_LINEAR) {
                four[linear] = NO_CHAR;
                continue;
            }
            int rest = linear;
            quad[3] = (byte) (rest % 10 + 0x30);
            rest /= 10;
            quad[2] = (byte) (rest % 126 + 0x81);
            rest /= 126;
            quad[1] = (byte) (rest % 10 + 0x30);
            quad[0] = (byte) (rest / 10 + 0x81);
            four[linear] = decodeOne(decoder, quad);
        }
        fourByteRows = new short[fourByteBlocks];
        for (int row = 0; row < fourByteRows.length; row++) {
            fourByteRows[row] = rowValue(row);
        }
        fourByteChars = split(four, fourByteBlocks, FOUR_BYTE_BLOCK);
    }

    private Gb18030DecodeTable() {
    }

    /**
     * Decodes one complete sequence to its single BMP character, or U+FFFD when the charset
     * reports it as malformed or unmapped, or gives anything but one character.
     */
    private static char decodeOne(CharsetDecoder decoder, byte[] sequence) {
        decoder.reset();
        CharBuffer out = CharBuffer.allocate(4);
        CoderResult result = decoder.decode(ByteBuffer.wrap(sequence), out, true);
        if (result.isError() || decoder.flush(out).isError()) {
            return NO_CHAR;
        }
        out.flip();
        return out.remaining() == 1 ? out.get() : NO_CHAR;
    }

    private static short rowValue(int block) {
        return (short) ((block / BLOCKS_PER_STRING) << 4 | block % BLOCKS_PER_STRING);
    }

    private static String[] split(char[] all, int blocks, int blockSize) {
        int stringSize = BLOCKS_PER_STRING * blockSize;
        String[] strings = new String[(blocks + BLOCKS_PER_STRING - 1) / BLOCKS_PER_STRING];
        for (int i = 0; i < strings.length; i++) {
            int start = i * stringSize;
            strings[i] = new String(all, start, Math.min(stringSize, all.length - start));
        }
        return strings;
    }
}
