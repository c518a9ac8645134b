/*
 * Supplies Grayscale16Base with a gray level for each pixel: the rounded mean of the red, green
 * and blue channels, passed through the shared grayLevels lookup table.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public class AverageGrayConverter extends Grayscale16Base {
    public AverageGrayConverter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    protected int toGray(int rgb) {
        int a = (rgb >> 24) & 0xff;
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = (rgb >> 0) & 0xff;

        // Dividing by 3F keeps the fraction, so Math.round rounds to nearest. For example, (10 +
        // 20 + 31) / 3 = 20.33 gives 20, and 62 / 3 = 20.67 gives 21. The index stays within
        // 0..255.
        int gray = Math.round((r + g + b) / 3F);

        return com.aspose.slides.ms.convert.drawing.imaging.CoefficientInfo.grayLevels[gray];
    }
}
