package com.aspose.slides;

/**
 * Settings of a fly through transition effect.
 */
public interface IFlyThroughTransition extends ITransitionValueBase {
    int getDirection();

    boolean hasBounce();
}
