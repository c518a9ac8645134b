package com.aspose.slides;

/**
 * Slide text object; holds the members its callers use.
 */
public interface ISlideText {
    String getText();

    String getLayoutText();

    String getMasterText();

    String getNotesText();
}
