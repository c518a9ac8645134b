package com.aspose.slides;

/**
 * Settings of a split transition effect.
 */
public interface ISplitTransition extends ITransitionValueBase {
    int getDirection();

    int getOrientation();
}
