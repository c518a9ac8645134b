package com.aspose.slides;

/**
 * Overridable text object; holds the members its callers use.
 */
public interface IOverridableText extends IFormattedTextContainer {
    ITextFrame addTextFrameForOverriding(String text);

    ITextFrame getTextFrameForOverriding();
}
