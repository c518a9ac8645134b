package com.aspose.slides;

/**
 * Settings of a morph transition effect.
 */
public interface IMorphTransition extends ITransitionValueBase {
    int getMorphType();
    void setMorphType(int value);
}
