package com.aspose.slides;

/**
 * Presentation animation player object; holds the members its callers use.
 */
public interface IPresentationAnimationPlayer {
    double getDuration();

    void setTimePosition(double position);
}
