package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The header/footer settings (hf element) kept for a master or a layout slide: whether the slide
 * number, header, footer and date-time placeholders are shown, and the element's extension list.
 * Every flag is shown by default. The settings are defined once the part read had an hf element
 * or a flag is set (as the presentation's header/footer manager does); undefined settings are not
 * written back.
 */
class HeaderFooterSettings
{
    private boolean defined;
    private boolean showSlideNumber = true;
    private boolean showHeader = true;
    private boolean showFooter = true;
    private boolean showDateTime = true;
    private Extension extensionList;

    final boolean isDefined()
    {
        return defined;
    }

    final void setDefined(boolean value)
    {
        defined = value;
    }

    /**
     * Drops the slide's own settings: they become undefined again with every placeholder shown,
     * so the slide follows its master's settings.
     */
    final void reset()
    {
        defined = false;
        showSlideNumber = true;
        showHeader = true;
        showFooter = true;
        showDateTime = true;
    }

    final boolean getShowSlideNumber()
    {
        return showSlideNumber;
    }

    final void setShowSlideNumber(boolean value)
    {
        showSlideNumber = value;
        defined = true;
    }

    final boolean getShowHeader()
    {
        return showHeader;
    }

    final void setShowHeader(boolean value)
    {
        showHeader = value;
        defined = true;
    }

    final boolean getShowFooter()
    {
        return showFooter;
    }

    final void setShowFooter(boolean value)
    {
        showFooter = value;
        defined = true;
    }

    final boolean getShowDateTime()
    {
        return showDateTime;
    }

    final void setShowDateTime(boolean value)
    {
        showDateTime = value;
        defined = true;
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
