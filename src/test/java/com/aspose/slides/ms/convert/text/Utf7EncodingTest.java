package com.aspose.slides.ms.convert.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import org.junit.jupiter.api.Test;

/** UTF-7 (RFC 2152) through the encoding of code page 65000. */
class Utf7EncodingTest {

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    void encodesTheRfcExamples() {
        Utf7Encoding utf7 = new Utf7Encoding();
        // RFC 2152: "A<NOT IDENTICAL TO><ALPHA>." and the Japanese word for "Japanese". A base64
        // run is always closed by '-' (optional before '.' in the RFC, always written here).
        assertArrayEquals(ascii("A+ImIDkQ-."), utf7.getBytes("A\u2262\u0391."));
        assertArrayEquals(ascii("+ZeVnLIqe-"), utf7.getBytes("\u65e5\u672c\u8a9e"));
        // '+' itself is written as "+-".
        assertArrayEquals(ascii("1+-1"), utf7.getBytes("1+1"));
    }

    @Test
    void decodesShiftedRunsAndDirectChars() {
        Utf7Encoding utf7 = new Utf7Encoding();
        assertEquals("Hi Mom -\u263a-!", utf7.getString(ascii("Hi Mom -+Jjo--!")));
        assertEquals("A\u2262\u0391.", utf7.getString(ascii("A+ImIDkQ.")));
        assertEquals("1+1", utf7.getString(ascii("1+-1")));
    }

    @Test
    void byteAbove127DecodesToTheCharOfTheSameValue() {
        // The UTF-7 decoder fallback hands back the unknown byte as a char.
        assertEquals("A\u00e9", new Utf7Encoding().getString(new byte[] {0x41, (byte) 0xE9}));
    }

    @Test
    void maxCountsAndNegativeArguments() {
        Utf7Encoding utf7 = new Utf7Encoding();
        assertEquals(14, utf7.getMaxByteCount(4));
        assertEquals(1, utf7.getMaxCharCount(0));
        assertEquals(10, utf7.getMaxCharCount(10));
        assertThrows(ArgumentOutOfRangeException.class, () -> utf7.getMaxByteCount(-1));
        assertThrows(ArgumentOutOfRangeException.class, () -> utf7.getMaxCharCount(-1));
    }
}
