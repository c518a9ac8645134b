package com.aspose.slides;

/**
 * Text to HTML conversion options that control loading or saving.
 */
public interface ITextToHtmlConversionOptions {
    int getTextInheritanceLimit();
}
