package com.aspose.slides;

/**
 * Settings of an eight direction transition effect.
 */
public interface IEightDirectionTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
