/*
 * Reduces 16-bit samples to 8 bits: each big-endian pair of input bytes becomes one output byte.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

class Depth16Reducer extends Unpacker
{
    public Depth16Reducer(int numScanlines, int pixelsPerLine)
    {
        super(numScanlines, pixelsPerLine, false);
    }

    @Override
    public byte[] unpack(byte[] in)
    {
        ByteStream img = new ByteStream();
        try {
            for (int i = 0; i < in.length; i += 2) {
                int value = (in[i] & 0xFF) << 8;
                value += (in[i + 1] & 0xFF);
                // Scales 0..65535 onto 0..255 and adds 0.5 before rounding; 0x8000 gives 32768 *
                // 255 / 65535 + 0.5, about 128.0, written as 128.
                value = (int)MathHelper.round(value * ((1 << 8) - 1) / (double)((1 << 16) - 1) + 0.5);
                img.writeByte((byte)value);
            }
            return img.toArray();
        } finally {
            if (img != null) {
                // The stream is disposed after toArray has taken its bytes, and also when an
                // exception leaves the loop.
                img.dispose();
            }
        }
    }
}
