package com.aspose.slides;

/**
 * Svg shape and text formatting controller object; holds the members its callers use.
 */
public interface ISvgShapeAndTextFormattingController extends ISvgShapeFormattingController {
    /**
     * Formats the SVG text span of the portion before the portion is drawn into it.
     */
    void formatText(SvgTSpan svgTSpan, IPortion portion, ITextFrame textFrame);
}
