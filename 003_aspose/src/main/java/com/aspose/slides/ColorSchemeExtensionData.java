package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The extension list (extLst) of a theme colour scheme, kept as read so that it can be written
 * back unchanged; null when the scheme has none.
 */
final class ColorSchemeExtensionData
{
    private Extension extLst;

    ColorSchemeExtensionData()
    {
    }

    final Extension getExtLst()
    {
        return extLst;
    }

    final void setExtLst(Extension value)
    {
        extLst = value;
    }

    /**
     * Takes over the other data's extension list; a null source clears it.
     */
    final void copyFrom(ColorSchemeExtensionData source)
    {
        extLst = source != null ? source.extLst : null;
    }
}
