package com.aspose.slides;

/**
 * Settings of a split transition effect.
 */
public interface ISplitTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
    int getOrientation();
    void setOrientation(int value);
}
