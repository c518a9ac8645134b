package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** YCbCr to four-byte conversion through the converter's convert entry. */
class YcbcrToCmykTest {

    @Test
    void rowsFollowTheSourceStrideAndTheDestinationOffset() {
        // One pixel per row, two rows; each source row has one padding byte after its 3 samples.
        YcbcrToCmyk converter = new YcbcrToCmyk(1, 2, 4, PixelFormat.yCbCr(), new Rectangle2(0, 0, 1, 2),
                PixelFormat.cmyk(), 4);
        byte[] source = {0, (byte) 128, (byte) 128, 7, (byte) 255, (byte) 128, (byte) 128, 7};
        byte[] dest = new byte[12];
        Arrays.fill(dest, (byte) 0x55);

        converter.convert(new Rectangle2(0, 0, 1, 2), source, 0, dest, 4);

        // Black (y 0) gives four zero bytes, white (y 255) four 255 bytes; the 4 bytes before the
        // output offset stay as they were.
        byte[] expected = {0x55, 0x55, 0x55, 0x55, 0, 0, 0, 0, -1, -1, -1, -1};
        assertArrayEquals(expected, dest);
    }
}
