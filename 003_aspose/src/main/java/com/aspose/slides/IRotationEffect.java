package com.aspose.slides;

/**
 * Animation behavior: rotation effect.
 */
public interface IRotationEffect extends IBehavior {
}
