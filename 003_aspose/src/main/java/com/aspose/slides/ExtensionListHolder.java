package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * Keeps the extension list of a chart element that the model does not interpret (such as the
 * 3-D view of a chart), so that it is written back as it was read.
 */
class ExtensionListHolder {
    private Extension extensionList;

    final Extension getExtensionList() {
        return extensionList;
    }

    final void setExtensionList(Extension value) {
        extensionList = value;
    }
}
