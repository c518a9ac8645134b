package com.aspose.slides;

/**
 * Fill, line, effect and 3D formatting of a chart element.
 */
public interface IFormat {
    IEffectFormat getEffect();

    IThreeDFormat getEffect3D();

    IFillFormat getFill();

    ILineFormat getLine();
}
