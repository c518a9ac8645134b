package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * What a master slide keeps from its file form beside the object model: besides the timing
 * element, its header-footer settings, its extension list and the extension list of its text
 * styles, which the writer puts back into the master part.
 */
final class MasterSlideProperties extends SlideElementBase
{
    /**
     * Created once with no setter, so the reader and the writer change this same object.
     */
    private final HeaderFooterSettings headerFooter = new HeaderFooterSettings();
    private Extension extensionList;
    private Extension textStylesExtLst;

    final HeaderFooterSettings getHeaderFooter()
    {
        return headerFooter;
    }

    final Extension getExtensionList()
    {
        return extensionList;
    }

    final void setExtensionList(Extension value)
    {
        extensionList = value;
    }

    final Extension getTextStylesExtLst()
    {
        return textStylesExtLst;
    }

    final void setTextStylesExtLst(Extension value)
    {
        textStylesExtLst = value;
    }
}
