package com.aspose.slides;

/**
 * Chart lines format settings.
 */
public interface IChartLinesFormat {
    IEffectFormat getEffect();

    ILineFormat getLine();
}
