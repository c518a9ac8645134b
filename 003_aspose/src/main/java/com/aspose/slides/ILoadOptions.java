package com.aspose.slides;

/**
 * Load options that control loading or saving.
 */
public interface ILoadOptions {
    boolean getOnlyLoadDocumentProperties();

    IWarningCallback getWarningCallback();
}
