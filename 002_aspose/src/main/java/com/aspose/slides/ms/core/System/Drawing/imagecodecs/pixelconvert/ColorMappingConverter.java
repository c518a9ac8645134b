/*
 * Adapts a ColorConverter to the PixelConverter interface. The constructor hands the geometry and
 * both formats to the base class and keeps the transform. Each convertPixels call forwards the
 * whole block of rows to that transform, together with the base class's source and destination
 * layouts.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.color.ColorConverter;

public class ColorMappingConverter extends PixelConverter {
    private final ColorConverter colorConverter;

    public ColorMappingConverter(int width, int height, int sourceChannels, PixelFormat sourceFormat,
                                 Rectangle2 sourceRect, PixelFormat destFormat, int destLineSize, ColorConverter colorSpaceTransform) {
        super(width, height, sourceChannels, sourceFormat, sourceRect.copy(), destFormat, destLineSize);

        // Java runs the super call first, so the base class is already built when a null transform
        // is rejected here.
        if (colorSpaceTransform == null) {
            throw new ArgumentNullException("colorConverter");
        }

        colorConverter = colorSpaceTransform;
    }

    @Override
    protected void convertPixels(byte[] srcData, int srcOffset, int srcBitOffset, int width, int rows, byte[] destData,
                                 int destOffset, int destStride) {
        colorConverter.convert(sourceLayout, srcData, srcOffset, srcBitOffset, width, rows, destLayout, destData,
                destOffset);
    }
}
