package com.aspose.slides;

/**
 * Effect style object; holds the members its callers use.
 */
public interface IEffectStyle {
    IEffectFormat getEffectFormat();

    IThreeDFormat getThreeDFormat();
}
