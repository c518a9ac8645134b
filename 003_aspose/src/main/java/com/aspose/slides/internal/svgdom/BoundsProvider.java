package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svg.LengthParser;

/**
 * An SVG element that occupies a box in its user coordinate system.
 */
public interface BoundsProvider {
    /**
     * The box of the element, its lengths resolved by the parser against the context size.
     */
    RectangleF getBounds(LengthParser lengthParser, ShapeContext context);
}
