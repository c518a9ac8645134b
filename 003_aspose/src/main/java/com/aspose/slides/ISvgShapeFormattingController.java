package com.aspose.slides;

/**
 * Svg shape formatting controller object; holds the members its callers use.
 */
public interface ISvgShapeFormattingController {
}
