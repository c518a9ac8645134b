/*
 * Spreads 2-bit samples, four per input byte, into one output byte per sample, row by row. It
 * either keeps the raw 0..3 values or stretches them toward 0..255.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

class Depth2Unpacker extends Unpacker {
    public Depth2Unpacker(int numScanlines, int pixelsPerLine, boolean convertPixelsToGrayscale)
    {
        super(numScanlines, pixelsPerLine, convertPixelsToGrayscale);
    }

    @Override
    public byte[] unpack(byte[] in)
    {
        int offset = 0;
        ByteStream d = new ByteStream();
        try {
            for (int i = 0; i < height; i++) {
                // Starting shift at 0 makes each row load a fresh byte, so every row begins on a
                // byte boundary.
                int shift = 0;
                int buf = 0;
                for (int j = 0; j < width; j++) {
                    if (shift <= 0) {
                        buf = in[offset++] & 0xFF;
                        // With shift 7 the first sample comes from bits 7..6, then 5..4, 3..2 and
                        // 1..0; after that shift drops to -1 and the next byte is loaded.
                        shift = 8 - 1;
                    }
                    // Since + binds tighter than &, the mask is 3, which keeps two bits.
                    int value = (buf >> (shift - 1)) & 2 + 1;
                    shift -= 2;
                    if (raw) {
                        d.writeByte((byte)value);
                    } else {
                        // Rescale from 2 bits per sample to
                        // 8 bits per sample.
                        value = (int)MathHelper.round(value * ((1 << 8) - 1) / (double)(2 + 1) + 0.5);
                        d.writeByte((byte)value);
                    }
                }
            }
            return d.toArray();
        } finally {
            if (d != null) {
                d.dispose();
            }
        }
    }
}
