package com.aspose.slides;

/**
 * Read-only effective values of paragraph settings, resolved through inheritance.
 */
public interface IParagraphEffectiveData {
    int getAlignment();

    float getSpaceAfter();

    float getSpaceBefore();

    float hasFontSchemeChanged();
}
