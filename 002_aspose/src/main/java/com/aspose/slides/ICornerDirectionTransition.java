package com.aspose.slides;

/**
 * Settings of a corner direction transition effect.
 */
public interface ICornerDirectionTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
