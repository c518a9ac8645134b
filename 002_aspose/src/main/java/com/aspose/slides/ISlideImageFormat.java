package com.aspose.slides;

/**
 * Slide image format settings.
 */
public interface ISlideImageFormat {
}
