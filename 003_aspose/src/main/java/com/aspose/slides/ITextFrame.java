package com.aspose.slides;

/**
 * The text container of a shape: paragraphs and text frame format.
 */
public interface ITextFrame {
    IParagraphCollection getParagraphs();

    String getText();

    ITextFrameFormat getTextFrameFormat();

    void setText(String value);
}
