package com.aspose.slides;

/**
 * Text style object; holds the members its callers use.
 */
public interface ITextStyle {
    IParagraphFormat getDefaultParagraphFormat();

    IParagraphFormat getLevel(int index);

    ITextStyleEffectiveData getEffective();
}
