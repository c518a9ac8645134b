package com.aspose.slides;

/**
 * SVG options that control loading or saving.
 */
public interface ISVGOptions extends ISaveOptions {
    boolean getDeletePicturesCroppedAreas();

    int getExternalFontsHandling();

    ISvgShapeFormattingController getShapeFormattingController();
}
