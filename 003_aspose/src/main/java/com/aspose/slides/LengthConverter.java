package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Static helpers that scale a size to fit a shape against a metafile frame, keeping aspect ratio.
 */
class LengthConverter {
    public static float computeScale(com.aspose.slides.internal.imaging3.ShapeContext shapeContext, com.aspose.slides.internal.imaging3.ShapeContext wmfContext) {
        // Uses the limiting axis: when the shape is relatively wider, heights decide; e.g. shape
        // 200x100 vs frame 100x100 gives 100/100=1, rounded to two decimals.
        float scale = com.aspose.slides.ms.System.IndexMath.round(shapeContext.getWidth() / shapeContext.getHeight() > wmfContext.getWidth() / wmfContext.getHeight() ? shapeContext.getHeight() / wmfContext.getHeight() : shapeContext.getWidth() / wmfContext.getWidth(), 2);
        // A zero scale would collapse every size, so 1 is returned instead.
        return scale != 0 ? scale : 1;
    }

    /**
     * Throws on NaN size; the result is the scaled size rounded to two decimals, halved before
     * rounding when the output format id is 0.
     */
    public static float computeScaledSize(XamlOptions xamlOptions, com.aspose.slides.internal.imaging3.ShapeContext shapeContext, com.aspose.slides.internal.imaging3.ShapeContext wmfContext, float size) {
        if (com.aspose.slides.ms.System.FloatChecker.isNaN(size)) {
            java.lang.String message = com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "ScaleHelper", "unscaledSize");
            throw new ArgumentException(message);
        }
        float scale = computeScale(shapeContext.getSize(), wmfContext.getSize());
        size *= scale;
        if (xamlOptions.getOutputFormatIdValue() == 0) {
            // Example: size 4 after scaling gives 2 here, against 4 on the other path.
            return com.aspose.slides.ms.System.IndexMath.round(size / 2, 2);
        }
        return com.aspose.slides.ms.System.IndexMath.round(size, 2);
    }

    /**
     * Scales a slide length for the output: the output and slide widths give the factor, passed
     * to computeScaledSize as square sizes so the width ratio is the one used.
     */
    public static float convert(XamlOptions xamlOptions, float outputWidth, float slideWidth, float size) {
        return computeScaledSize(xamlOptions, new com.aspose.slides.internal.imaging3.ShapeContext(outputWidth, outputWidth), new com.aspose.slides.internal.imaging3.ShapeContext(slideWidth, slideWidth), size);
    }
}
