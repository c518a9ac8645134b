package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The extension list (extLst) of a theme font scheme, kept as read so that it can be written back
 * unchanged; null when the scheme has none.
 */
final class FontSchemeExtensionData
{
    private Extension extLst;

    FontSchemeExtensionData()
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
    final void copyFrom(FontSchemeExtensionData source)
    {
        extLst = source != null ? source.extLst : null;
    }
}
