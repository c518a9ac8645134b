package com.aspose.slides;

/**
 * Save options that control loading or saving.
 */
public interface ISaveOptions {
    IWarningCallback getWarningCallback();
}
