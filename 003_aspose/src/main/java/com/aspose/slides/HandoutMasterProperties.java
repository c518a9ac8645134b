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

    final Extension getExtensionList()
    {
        return extensionList;
    }

    final void setExtensionList(Extension value)
    {
        extensionList = value;
    }
}
