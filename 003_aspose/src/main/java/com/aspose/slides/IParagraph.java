package com.aspose.slides;

/**
 * A paragraph of text: its portions, paragraph format and plain text.
 */
public interface IParagraph {
    IParagraphFormat getParagraphFormat();

    IPortionCollection getPortions();

    IPresentation getPresentation();

    String getText();

    void setText(String value);
}
