package com.aspose.slides;

/**
 * Settings of a wheel transition effect.
 */
public interface IWheelTransition extends ITransitionValueBase {
    int getSpokes();
    void setSpokes(int value);
}
