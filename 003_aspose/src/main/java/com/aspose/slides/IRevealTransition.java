package com.aspose.slides;

/**
 * Settings of a reveal transition effect.
 */
public interface IRevealTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
    boolean getThroughBlack();
    void setThroughBlack(boolean value);
}
