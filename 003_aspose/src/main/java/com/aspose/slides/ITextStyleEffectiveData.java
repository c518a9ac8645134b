package com.aspose.slides;

/**
 * Read-only effective values of text style settings, resolved through inheritance.
 */
public interface ITextStyleEffectiveData {
    IParagraphFormatEffectiveData getLevel(int level);

    /**
     * The effective default paragraph format, which the levels inherit from.
     */
    IParagraphFormatEffectiveData getDefaultParagraphFormat();
}
