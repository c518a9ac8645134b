package com.aspose.slides;

/**
 * Settings of a side direction transition effect.
 */
public interface ISideDirectionTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
}
