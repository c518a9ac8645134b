package com.aspose.slides;

/**
 * Settings of a left right direction transition effect.
 */
public interface ILeftRightDirectionTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
