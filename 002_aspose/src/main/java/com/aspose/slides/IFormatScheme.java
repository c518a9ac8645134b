package com.aspose.slides;

/**
 * Format scheme object; holds the members its callers use.
 */
public interface IFormatScheme extends ISlideComponent {
    IFillFormatCollection getBackgroundFillStyles();

    IEffectStyleCollection getEffectStyles();

    IFillFormatCollection getFillStyles();

    ILineFormatCollection getLineStyles();
}
