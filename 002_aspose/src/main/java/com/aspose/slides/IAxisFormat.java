package com.aspose.slides;

/**
 * Axis format settings.
 */
public interface IAxisFormat {
}
