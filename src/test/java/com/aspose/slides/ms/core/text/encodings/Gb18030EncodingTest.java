package com.aspose.slides.ms.core.text.encodings;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** GB18030 (code page 54936): one-, two- and four-byte forms, both ways. */
class Gb18030EncodingTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    void asciiAndTwoByteCharsUseTheTable() {
        Gb18030Encoding gb = new Gb18030Encoding();
        // 'A' stays one byte; U+4E2D is GB2312 row D6 cell D0; U+20AC is A2E3 in GB18030.
        assertArrayEquals(bytes(0x41, 0xD6, 0xD0, 0xA2, 0xE3), gb.getBytes("A\u4e2d\u20ac"));
        assertEquals("A\u4e2d\u20ac", gb.getString(bytes(0x41, 0xD6, 0xD0, 0xA2, 0xE3)));
    }

    @Test
    void bmpCharsOutsideTheTwoByteSetTakeFourBytes() {
        Gb18030Encoding gb = new Gb18030Encoding();
        // U+0080 is linear index 0: 81 30 81 30. U+00A5 is index 35: 81 30 84 36.
        // U+AC00 lies in the linear run from U+9FA6 (index 19043): index 22205 = 82 37 CF 35.
        byte[] expected = bytes(0x81, 0x30, 0x81, 0x30, 0x81, 0x30, 0x84, 0x36, 0x82, 0x37, 0xCF, 0x35);
        assertArrayEquals(expected, gb.getBytes("\u0080\u00a5\uac00"));
        assertEquals("\u0080\u00a5\uac00", gb.getString(expected));
    }

    @Test
    void supplementaryCodePointsStartAt90308130() {
        Gb18030Encoding gb = new Gb18030Encoding();
        // U+10000 is 90 30 81 30; U+1F600 is 189000 + 0xF600 = 251976 = 94 39 FC 36.
        byte[] expected = bytes(0x90, 0x30, 0x81, 0x30, 0x94, 0x39, 0xFC, 0x36);
        String text = "\ud800\udc00\ud83d\ude00";
        assertArrayEquals(expected, gb.getBytes(text));
        assertEquals(text, gb.getString(expected));
        assertEquals(8, gb.getByteCount(text));
        assertEquals(4, gb.getCharCount(expected));
    }
}
