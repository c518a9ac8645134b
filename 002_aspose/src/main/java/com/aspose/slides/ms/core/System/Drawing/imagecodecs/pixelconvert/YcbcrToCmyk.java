/*
 * Converts 3-byte YCbCr pixels into 4-byte pixels by way of RGB and CMY. Each pixel becomes
 * floating-point RGB through the JPEG (JFIF) equations, is scaled to 0..1 and inverted to cyan,
 * magenta and yellow, and then the shared black part is removed. The four output bytes are rebuilt
 * from these values and clamped to 0..255.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;

public class YcbcrToCmyk extends PixelConverter
{
    private static final int shift = 16;
    private static final int roundOffset = (1 << (shift - 1));

    private com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.TableSource clampTable;

    private int[] crToRed;
    private int[] cbToBlue;
    private int[] crToGreen;
    private int[] cbToGreen;

    public YcbcrToCmyk(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
    {
        super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
    }

    @Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
    {
        // Each pixel sits in row pixel / imageWidth: 3 bytes each from sourceOffset, rows sourceLineSize
        // apart, written as 4 bytes each from destOffset, rows destStride apart.
        for (int pixel = 0; pixel < imageWidth * imageHeight; pixel++)
        {
            // When imageWidth or imageHeight is 0 the loop bound is 0, so the division by
            // imageWidth is never reached.
            int sourcePos = sourceOffset + sourceLineSize * (pixel / imageWidth) + 3 * (pixel % imageWidth);
            int destinationPos = destOffset + destStride * (pixel / imageWidth) + 4 * (pixel % imageWidth);
            short y = (short)(source[sourcePos] & 0xFF);
            short cb = (short)(source[sourcePos + 1] & 0xFF);
            short cr = (short)(source[sourcePos + 2] & 0xFF);

            float red = (float)(y + 1.402 * (cr - 128));
            float green = (float)(y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128));
            float blue = (float)(y + 1.772 * (cb - 128));

            red /= 255; green /= 255; blue /= 255;

            float cyan = 1 - red;
            float magenta = 1 - green;
            float yellow = 1 - blue;

            // Black is the least of 1, cyan, magenta and yellow. It goes negative when a channel
            // above 255 makes its ink negative.
            float black = MathHelper.min(MathHelper.min(MathHelper.min(1, cyan), magenta), yellow);
            // If black is within 0.001 of 1, the divisions below would divide by almost zero, so
            // the inks are set to 0 instead.
            if (MathHelper.abs(black - 1) < 0.001)
                cyan = magenta = yellow = 0;
            else
            {
                cyan = (cyan - black) / (1 - black);
                magenta = (magenta - black) / (1 - black);
                yellow = (yellow - black) / (1 - black);
            }

            // Outside the near-black case, (1 - cyan) * (1 - black) equals 1 minus the cyan before
            // black was removed. So the first three bytes come out near red, green and blue
            // clamped to 0..255, and the fourth near 255 * (1 - black). For y = cb = cr = 128 all
            // four are about 128, less any fraction the byte cast truncates.
            dest[destinationPos++] = (byte) MathHelper.max(0, MathHelper.min(255, 255 * (1 - cyan) * (1 -  black)));
            dest[destinationPos++] = (byte) MathHelper.max(0, MathHelper.min(255, 255 * (1 - magenta) * (1 -  black)));
            dest[destinationPos++] = (byte) MathHelper.max(0, MathHelper.min(255, 255 * (1 - yellow) * (1 -  black)));
            dest[destinationPos++] = (byte) MathHelper.max(0, MathHelper.min(255, 255 * (1 - black)));
        }
    }

    /**
     * Scales by 65536 and rounds half up: 1.402 becomes 91881.
     */
    private static int fixedPoint(double val)
    {
        return (int)((val * (1 << shift)) + 0.5);
    }

    private void buildTables()
    {
        crToRed = new int[256];
        cbToBlue = new int[256];
        crToGreen = new int[256];
        cbToGreen = new int[256];

        for (int i = 0, x = -128; i <= 255; ++i, ++x)
        {
            crToRed[i] = com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath.roundShift(fixedPoint(1.402) * x + roundOffset, shift);
            cbToBlue[i] = com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers.FixedMath.roundShift(fixedPoint(1.772) * x + roundOffset, shift);
            crToGreen[i] = -fixedPoint(0.71414) * x;
            cbToGreen[i] = -fixedPoint(0.34414) * x + roundOffset;
        }
    }
}
