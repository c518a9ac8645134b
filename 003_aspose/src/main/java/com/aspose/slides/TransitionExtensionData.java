package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * What a slide show transition keeps from its file form beyond the model's own settings: the
 * duration text of the extended variants and the extension list, written back unchanged.
 */
class TransitionExtensionData
{
    private String duration;
    private Extension extensionList;

    /**
     * The duration as written in the file (milliseconds, "1000" being the standard one), or null
     * when none was given.
     */
    final String getDuration()
    {
        return duration;
    }

    final void setDuration(String value)
    {
        duration = value;
    }

    final Extension getExtensionList()
    {
        return extensionList;
    }

    final void setExtensionList(Extension value)
    {
        extensionList = value;
    }
}
