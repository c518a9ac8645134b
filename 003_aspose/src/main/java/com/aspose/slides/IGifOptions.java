/*
 * GIF save options: frame size as a Dimension, default delay, transition frames per second and
 * whether hidden slides are exported, each with a getter and setter.
 */
package com.aspose.slides;

/**
 * Gif options that control loading or saving.
 */
public interface IGifOptions extends ISaveOptions {
    void setDefaultDelay(int value);

    void setExportHiddenSlides(boolean value);

    void setTransitionFps(int value);

    java.awt.Dimension getFrameSize();

    void setFrameSize(java.awt.Dimension value);

    boolean getExportHiddenSlides();

    int getTransitionFps();

    int getDefaultDelay();
}
