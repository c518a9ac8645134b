package com.aspose.slides;

/**
 * Settings of a shred transition effect.
 */
public interface IShredTransition extends ITransitionValueBase {
}
