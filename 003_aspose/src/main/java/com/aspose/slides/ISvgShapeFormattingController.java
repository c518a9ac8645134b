package com.aspose.slides;

/**
 * Svg shape formatting controller object; holds the members its callers use.
 */
public interface ISvgShapeFormattingController {
    /**
     * Formats the SVG group of the shape before the shape is drawn into it.
     */
    void formatShape(SvgShape svgShape, IShape shape);
}
