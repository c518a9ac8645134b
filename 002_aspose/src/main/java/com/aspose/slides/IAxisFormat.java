package com.aspose.slides;

/**
 * Axis format settings.
 */
public interface IAxisFormat extends IFormat {
    /**
     * The fill of the axis area.
     */
    IFillFormat getFill();

    /**
     * The axis line.
     */
    ILineFormat getLine();

    /**
     * The effects of the axis.
     */
    IEffectFormat getEffect();
}
