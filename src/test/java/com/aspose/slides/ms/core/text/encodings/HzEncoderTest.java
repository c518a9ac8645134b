package com.aspose.slides.ms.core.text.encodings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** HZ (RFC 1843): GB2312 codes with the high bits cleared, between "~{" and "~}". */
class HzEncoderTest {

    private static String encode(HzEncoder encoder, String text, boolean flush) {
        char[] chars = text.toCharArray();
        byte[] out = new byte[chars.length * 4 + 6];
        int n = encoder.getBytes(chars, 0, chars.length, out, 0, flush);
        return new String(out, 0, n, StandardCharsets.US_ASCII);
    }

    @Test
    void chineseRunIsShiftedAndTildeIsDoubled() {
        // U+4E2D U+6587 are GB2312 D6D0 CEC4, carried as "VP" "ND".
        assertEquals("A~{VPND~}~~B", encode(new HzEncoder(), "A\u4e2d\u6587~B", true));
    }

    @Test
    void openBlockCarriesIntoTheNextCallUntilFlush() {
        HzEncoder encoder = new HzEncoder();
        assertEquals("~{VP", encode(encoder, "\u4e2d", false));
        assertEquals("ND~}", encode(encoder, "\u6587", true));
        // After the flush the encoder starts unshifted again.
        assertEquals("~{VP~}", encode(encoder, "\u4e2d", true));
    }
}
