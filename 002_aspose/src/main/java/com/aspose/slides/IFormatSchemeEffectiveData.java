package com.aspose.slides;

import java.awt.Color;

/**
 * Read-only effective values of format scheme settings, resolved through inheritance.
 */
public interface IFormatSchemeEffectiveData {
    /**
     * The fill styles, with the placeholder colour (phClr) resolved to the given colour.
     */
    IFillFormatCollectionEffectiveData getFillStyles(Color styleColor);

    /**
     * The line styles, with the placeholder colour (phClr) resolved to the given colour.
     */
    ILineFormatCollectionEffectiveData getLineStyles(Color styleColor);

    /**
     * The effect styles, with the placeholder colour (phClr) resolved to the given colour.
     */
    IEffectStyleCollectionEffectiveData getEffectStyles(Color styleColor);

    /**
     * The background fill styles, with the placeholder colour (phClr) resolved to the given colour.
     */
    IFillFormatCollectionEffectiveData getBackgroundFillStyles(Color styleColor);
}
