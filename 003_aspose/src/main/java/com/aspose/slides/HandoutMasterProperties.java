package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.HeaderFooter2;

/**
 * What a handout master keeps from its file form beyond the object model: the header/footer
 * element (which placeholders are shown) and the extension list, written back unchanged.
 */
final class HandoutMasterProperties
{
    private HeaderFooter2 headerFooter;
    private Extension extensionList;

    /**
     * The header/footer element as read, or null when the file has none.
     */
    final HeaderFooter2 getHeaderFooter()
    {
        return headerFooter;
    }

    final void setHeaderFooter(HeaderFooter2 value)
    {
        headerFooter = value;
    }

    /**
     * Takes the header/footer flags read from a binary file: they become the header/footer
     * element, which the writer then puts back.
     */
    final void setHeaderFooterFlags(HeaderFooterSettings flags)
    {
        HeaderFooter2 element = new HeaderFooter2();
        element.setShowSldNum(flags.getShowSlideNumber());
        element.setShowHeader(flags.getShowHeader());
        element.setShowFooter(flags.getShowFooter());
        element.setShowDateTime(flags.getShowDateTime());
        headerFooter = element;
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
