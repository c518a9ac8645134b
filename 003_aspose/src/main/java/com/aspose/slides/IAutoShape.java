package com.aspose.slides;

/**
 * A shape with a preset geometry that can hold text.
 */
public interface IAutoShape extends IGeometryShape {
    ITextFrame addTextFrame(String text);

    IAutoShapeLock getAutoShapeLock();

    ITextFrame getTextFrame();

    boolean getUseBackgroundFill();

    boolean isTextBox();

    void setHeight(float value);

    void setRotation(float value);

    void setUseBackgroundFill(boolean value);
}
