package com.aspose.slides;

/**
 * A collection of text animation items.
 */
public interface ITextAnimationCollection {
}
