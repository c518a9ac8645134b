package com.aspose.slides;

/**
 * Settings of a shred transition effect.
 */
public interface IShredTransition extends ITransitionValueBase {
    int getDirection();
    void setDirection(int value);
    int getPattern();
    void setPattern(int value);
}
