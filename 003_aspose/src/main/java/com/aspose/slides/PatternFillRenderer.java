package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Bitmap;

/**
 * Writes one pattern fill for ODP output as a repeated bitmap fill: the 8 by 8 tile of the
 * pattern style in its fore and back colors is added to the presentation's images and written
 * as the fill image of the context.
 */
class PatternFillRenderer {
    public static void renderPatternFill(IPatternFormatEffectiveData patternFormat,
                                         PictureFillFormatSerializationContext fillFormatContext,
                                         OdpSerializationContext context) {
        if (patternFormat == null) {
            throw new ArgumentNullException("patternFormat");
        }
        if (fillFormatContext == null) {
            throw new ArgumentNullException("fillFormatContext");
        }

        PatternFormatData pattern = (PatternFormatData) patternFormat;
        Bitmap image = PatternFormat.createPatternBitmap(false, patternFormat.getPatternStyle(),
                pattern.getBackColorValue().toArgb(), pattern.getForeColorValue().toArgb());
        // The tile repeats over the shape (style:repeat "repeat").
        fillFormatContext.setRotation(2);
        context.writeImage(fillFormatContext,
                (PPImage) (context.getPresentation().getImages()).addImage(image));
    }
}
