package com.aspose.slides;

/**
 * Settings of a ripple transition effect.
 */
public interface IRippleTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
