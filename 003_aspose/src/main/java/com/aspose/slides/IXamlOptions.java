package com.aspose.slides;

/**
 * Xaml options that control loading or saving.
 */
public interface IXamlOptions extends ISaveOptions {
    boolean getExportHiddenSlides();
}
