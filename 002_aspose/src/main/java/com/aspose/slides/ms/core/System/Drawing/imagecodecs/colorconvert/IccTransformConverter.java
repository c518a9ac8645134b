/*
 * Turns packed RGB pixels into four bytes each by sending them through a color transform built
 * from two ICC profiles and re-encoding the result. The constructor adds the input profile and
 * then the output profile, swapping in stock RGB or CMYK profiles when either is rejected. For
 * each pixel, convertPixels passes normalized RGB to the transform and inverts the first three
 * returned components. It then applies luma and chroma equations to those three, inverts the
 * results and appends the inverted fourth component.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IccProfiles;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.ColorTransform2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.ColorTransformException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan.ScanDecoder;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class IccTransformConverter extends ScanDecoder {
    private final ColorTransform2 transform;

    public IccTransformConverter(ImageDataSource next, FontSource inputProfile, FontSource outputProfile) {
        this.next = next;
        componentCount = PixelFormat.yccK();
        transform = new ColorTransform2();

        // Unusable profiles fall back to the built-in defaults.
        try {
            transform.addProfileStream(inputProfile);
        } catch (ColorTransformException ex) {
            transform.addProfileStream(IccProfiles.getRgbProfile().getSource());
        }

        try {
            // If the stock CMYK profile is also rejected, that exception propagates out of the
            // constructor.
            transform.addProfileStream(outputProfile);
        } catch (ColorTransformException ex) {
            transform.addProfileStream(IccProfiles.getCmykProfile().getSource());
        }
    }

    @Override
    protected void convertPixels(int[] pixels, byte[] out) {
        int outIndex = 0;
        // out needs four bytes per pixel and its length is not checked; the top byte of each
        // packed int is ignored.
        for (int pixelIndex = 0; pixelIndex < pixels.length; pixelIndex++) {
            int pixel = pixels[pixelIndex];
            byte r = (byte) ((pixel >> 16) & 0xff);
            byte g = (byte) ((pixel >> 8) & 0xff);
            byte b = (byte) (pixel & 0xff);

            double[] originalPixel =
                    new double[]{((r & 0xFF) / 255.0), ((g & 0xFF) / 255.0), ((b & 0xFF) / 255.0),};

            double[] dest = new double[4];
            transform.transformPixelDouble(originalPixel, dest);
            double kr = dest[3] * 255.0;

            int rr = (255 - (int) MathHelper.min(255.0, MathHelper.max(0.0, dest[0] * 255.0)));
            int gg = (255 - (int) MathHelper.min(255.0, MathHelper.max(0.0, dest[1] * 255.0)));
            int bb = (255 - (int) MathHelper.min(255.0, MathHelper.max(0.0, dest[2] * 255.0)));

            // With all four transformed components at 0.0, rr = gg = bb = 255, so this byte is 255
            // - 255 = 0. Both chroma sums cancel to 128, giving 127, and the fourth byte is 255.
            out[outIndex] =
                    (byte) (255.0 - (MathHelper.max(0.0,
                            MathHelper.min(255.0, 0.29900 * rr + 0.5870 * gg + 0.1140 * bb))));

            out[outIndex + 1] = (byte) (255.0 - MathHelper.max(0.0, MathHelper.min(255.0,
                    128.0 - 0.16874 * rr - 0.33126 * gg + 0.50000 * bb)));

            out[outIndex + 2] = (byte) (255.0 - MathHelper.max(0.0, MathHelper.min(255.0,
                    128.0 + 0.50000 * rr - 0.41869 * gg - 0.08131 * bb)));

            out[outIndex + 3] = (byte) MathHelper.max(MathHelper.min(255.0 - kr, 255.0), 0.0);
            outIndex += 4;
        }
    }
}
