package com.aspose.slides;

/**
 * Settings of a glitter transition effect.
 */
public interface IGlitterTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
    int getPattern();
    void setPattern(int value);
}
