package com.aspose.slides;

/**
 * SVG options that control loading or saving.
 */
public interface ISVGOptions {
    boolean getDeletePicturesCroppedAreas();

    int getExternalFontsHandling();

    ISvgShapeFormattingController getShapeFormattingController();
}
