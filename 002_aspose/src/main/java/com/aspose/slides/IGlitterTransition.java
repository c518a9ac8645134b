package com.aspose.slides;

/**
 * Settings of a glitter transition effect.
 */
public interface IGlitterTransition extends ITransitionValueBase {
    int getPattern();

    void setPattern(int value);
}
