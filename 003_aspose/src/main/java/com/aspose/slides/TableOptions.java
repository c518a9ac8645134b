package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The extension list of a table, a table row or a table column, kept from the document it was
 * read from so that it is written back unchanged.
 */
final class TableOptions {
    private Extension extLst;

    Extension getExtLst() {
        return extLst;
    }

    void setExtLst(Extension value) {
        extLst = value;
    }
}
