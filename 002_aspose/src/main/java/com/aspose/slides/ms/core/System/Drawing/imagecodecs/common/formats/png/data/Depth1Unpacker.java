/*
 * Converts packed rows in the bit-depth-1 case into one byte per pixel, reading each row's bits
 * from the most significant end.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

// Expands 1-bit samples to one byte each, scaled to 0 or 255 unless raw values are wanted.
class Depth1Unpacker extends Unpacker {
    public Depth1Unpacker(int width, int height, boolean raw) {
        super(width, height, raw);
    }

    @Override
    public byte[] unpack(byte[] input) {
        int index = 0;

        ByteStream output = new ByteStream();
        try {
            for (int y = 0; y < height; y++) {
                // The bit counter restarts for every row, so each row begins on a fresh input byte
                // and the unused low bits of a row's last byte are skipped.
                int bitsLeft = 0;
                int tmp = 0;
                for (int x = 0; x < width; x++) {
                    if (bitsLeft == 0) {
                        tmp = input[index++] & 0xFF;
                        bitsLeft = 8;
                    }
                    // Bits are taken high to low: byte 0xA0 with width 3 yields 1, 0, 1, which are
                    // written as 255, 0, 255 when raw is false.
                    int next = tmp >> (bitsLeft - 1) & 1;
                    bitsLeft--;

                    if (raw)
                        output.writeByte((byte) next);
                    else
                        output.writeByte((byte) (next * 255));
                }
            }

            return output.toArray();
        } finally {
            if (output != null)
                output.dispose();
        }
    }
}
