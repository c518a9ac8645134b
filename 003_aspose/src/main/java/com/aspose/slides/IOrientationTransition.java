package com.aspose.slides;

/**
 * Settings of an orientation transition effect.
 */
public interface IOrientationTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
