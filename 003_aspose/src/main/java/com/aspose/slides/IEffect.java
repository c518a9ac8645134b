package com.aspose.slides;

/**
 * Effect object; holds the members its callers use.
 */
public interface IEffect {
    IBehaviorCollection getBehaviors();

    int getPresetClassType();

    int getSubtype();

    IShape getTargetShape();

    ITiming getTiming();

    int getType();
}
