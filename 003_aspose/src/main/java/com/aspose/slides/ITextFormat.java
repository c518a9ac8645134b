package com.aspose.slides;

/**
 * Text format settings.
 */
public interface ITextFormat {
}
