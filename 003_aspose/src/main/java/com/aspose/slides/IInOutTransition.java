package com.aspose.slides;

/**
 * Settings of an in out transition effect.
 */
public interface IInOutTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
