package com.aspose.slides;

/**
 * Settings of a fly through transition effect.
 */
public interface IFlyThroughTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
    boolean hasBounce();
    void setHasBounce(boolean value);
}
