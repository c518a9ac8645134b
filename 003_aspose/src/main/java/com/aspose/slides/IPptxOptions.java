package com.aspose.slides;

/**
 * Pptx options that control loading or saving.
 */
public interface IPptxOptions extends ISaveOptions {
    int getConformance();
}
