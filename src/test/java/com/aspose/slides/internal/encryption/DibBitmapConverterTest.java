package com.aspose.slides.internal.encryption;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** A packed device-independent bitmap gets the 14-byte "BM" file header that makes it a .bmp. */
class DibBitmapConverterTest {

    /** BITMAPINFOHEADER (40 bytes) followed by extra bytes of palette and pixels. */
    private static byte[] dib(int width, int height, int bitCount, int imageSize, int extra) {
        ByteBuffer b = ByteBuffer.allocate(40 + extra).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) bitCount)
                .putInt(0).putInt(imageSize).putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int i = 40; i < 40 + extra; i++) {
            b.put(i, (byte) i);
        }
        return b.array();
    }

    private static int int32(byte[] bytes, int at) {
        return ByteBuffer.wrap(bytes, at, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    @Test
    void monochromeBitmapGetsPaletteOffsetAndComputedSize() {
        // 2x2 at 1 bit: rows pad to 32 bits, so 4 bytes a row and 8 in all; with no colour count
        // given the palette has 2 entries of 4 bytes. DIB = 40 + 8 + 8 = 56, file = 14 + 56 = 70,
        // pixels start at 14 + 40 + 8 = 62.
        byte[] src = dib(2, 2, 1, 0, 16);
        byte[] bmp = DibBitmapConverter.dibToBmp(src);
        assertEquals(70, bmp.length);
        assertEquals('B', bmp[0]);
        assertEquals('M', bmp[1]);
        assertEquals(70, int32(bmp, 2));
        assertEquals(0, int32(bmp, 6));
        assertEquals(62, int32(bmp, 10));
        assertArrayEquals(src, Arrays.copyOfRange(bmp, 14, 70));
    }

    @Test
    void trueColourBitmapHasNoPaletteAndTrailingBytesAreDropped() {
        // 3x1 at 24 bits: 9 bytes padded to 12; pixels follow the header at 54.
        byte[] src = dib(3, 1, 24, 0, 20);
        byte[] bmp = DibBitmapConverter.dibToBmp(src);
        assertEquals(14 + 40 + 12, bmp.length);
        assertEquals(54, int32(bmp, 10));
    }

    @Test
    void bitmapShorterThanItsHeaderSaysIsRefused() {
        // imageSize claims 100 bytes of pixels but only 8 follow the palette.
        assertNull(DibBitmapConverter.dibToBmp(dib(2, 2, 1, 100, 16)));
    }
}
