package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The action side of a hyperlink: the slide a jump goes to and the extension list read with the
 * link (it carries the hyperlink color choice).
 */
class ActionSettings
{
    private ISlide targetSlide;
    private Extension extensionList;

    /**
     * The slide a slide-jump action goes to, or null when the link has no slide target.
     */
    final ISlide getTargetSlide()
    {
        return targetSlide;
    }

    final void setTargetSlide(ISlide value)
    {
        targetSlide = value;
    }

    /**
     * The extension list kept with the link, or null when it has none.
     */
    final Extension getExtensionList()
    {
        return extensionList;
    }

    final void setExtensionList(Extension value)
    {
        extensionList = value;
    }
}
