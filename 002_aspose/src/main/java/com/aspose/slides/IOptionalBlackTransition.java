package com.aspose.slides;

/**
 * Settings of an optional black transition effect.
 */
public interface IOptionalBlackTransition extends ITransitionValueBase {
    boolean getFromBlack();
    void setFromBlack(boolean value);
}
