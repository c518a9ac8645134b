package com.aspose.slides;

/**
 * Ppt options that control loading or saving.
 */
public interface IPptOptions extends ISaveOptions {
}
