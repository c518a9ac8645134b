package com.aspose.slides;

/**
 * Animation step object; holds the members its callers use.
 */
public interface IAnimationStep {
    void play();

    void seek(float position);
}
