package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import org.junit.jupiter.api.Test;

/** ICC profile data is big-endian; the tag reader turns it into numbers and scaled arrays. */
class IccTagReaderTest {

    private static TagReader reader(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new TagReader(FontSource.fromJava(new ByteArrayInputStream(data)));
    }

    @Test
    void readsBigEndianIntegersAndSignature() {
        // "mntr" is the display device class signature; then a uint16 and a uint32 above 2^31.
        TagReader r = reader('m', 'n', 't', 'r', 0x12, 0x34, 0xFF, 0x00, 0x00, 0x01);
        assertEquals(0x6D6E7472L, r.readUInt32());
        assertEquals(0x1234, r.readUInt16());
        assertEquals(0xFF000001L, r.readUInt32());
        assertEquals(10, r.getPosition2());
    }

    @Test
    void readsScaledArrays() {
        TagReader r = reader(
                0xFF, 0x00,                          // uInt8 array: 255/255, 0/255
                0xFF, 0xFF, 0x80, 0x00,              // uInt16 array: 65535/65535, 32768/65535
                0x00, 0x01, 0x80, 0x00,              // s15Fixed16 1.5
                0xFF, 0xFF, 0x80, 0x00);             // s15Fixed16 -0.5
        assertArrayEquals(new float[] {1f, 0f}, r.readUInt8Array(2));
        assertArrayEquals(new float[] {1f, 32768f / 65535f}, r.readUInt16Array(2), 1e-7f);
        assertArrayEquals(new float[] {1.5f, -0.5f}, r.readU16Fixed16Array(2));
    }
}
