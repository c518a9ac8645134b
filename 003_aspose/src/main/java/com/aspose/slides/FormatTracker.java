package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * Keeps the extension list (extLst) read from the shape properties of a format, so that a chart
 * element's unknown extensions are written back unchanged.
 */
class FormatTracker
{
    private final ParentComponent owner;
    private Extension extensionList;

    /**
     * A tracker for the given format, with no extension list yet.
     */
    FormatTracker(ParentComponent owner)
    {
        this.owner = owner;
    }

    /**
     * The tracker of a format: a Format's own, or an axis format's.
     */
    static FormatTracker of(IFormat format)
    {
        return format instanceof AxisFormat ? ((AxisFormat) format).getFormatTracker() : ((Format) format).getFormatTracker();
    }

    /**
     * The extension list last read for the format, or null when it had none.
     */
    final Extension getExtensionList()
    {
        return extensionList;
    }

    /**
     * Keeps the list as given (not copied); null clears it.
     */
    final void setExtensionList(Extension value)
    {
        extensionList = value;
    }
}
