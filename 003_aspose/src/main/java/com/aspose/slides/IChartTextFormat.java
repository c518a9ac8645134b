/*
 * Groups the paragraph, portion and text-block formats of chart text. It also copies text
 * formatting to or from an ordinary text frame.
 */
package com.aspose.slides;

/**
 * Chart text format settings.
 */
public interface IChartTextFormat {
    com.aspose.slides.IChartParagraphFormat getParagraphFormat();

    com.aspose.slides.IChartPortionFormat getPortionFormat();

    com.aspose.slides.IChartTextBlockFormat getTextBlockFormat();

    void copyTo(com.aspose.slides.ITextFrame destTextFrame);

    void copyFrom(com.aspose.slides.ITextFrame sourceTextFrame);
}
