package com.aspose.slides;

/**
 * Svg shape and text formatting controller object; holds the members its callers use.
 */
public interface ISvgShapeAndTextFormattingController extends ISvgShapeFormattingController {
}
