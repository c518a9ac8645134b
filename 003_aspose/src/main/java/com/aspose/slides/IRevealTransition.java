package com.aspose.slides;

/**
 * Settings of a reveal transition effect.
 */
public interface IRevealTransition extends ITransitionValueBase {
    int getDirection();

    boolean getThroughBlack();
}
