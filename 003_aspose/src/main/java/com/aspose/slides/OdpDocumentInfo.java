package com.aspose.slides;

import com.aspose.slides.internal.odf.OfficeContentElement;

/**
 * What the OpenDocument reader keeps of the file it read: the document-content element of the
 * content part, as last read.
 */
final class OdpDocumentInfo {
    private OfficeContentElement documentContent;

    final void setDocumentContent(OfficeContentElement value) {
        documentContent = value;
    }
}
