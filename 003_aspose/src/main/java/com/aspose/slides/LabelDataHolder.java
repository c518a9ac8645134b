package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListXml;
import com.aspose.slides.internal.odf.LabelItemXml;

/**
 * Holds the label items and an extension list for layout; the items start as an empty array, not
 * null, but the setter accepts null.
 */
class LabelDataHolder extends BaseElement {
    private LabelItemXml[] items = new LabelItemXml[0];

    public final LabelItemXml[] getItems() {
        return items;
    }

    public final void setItems(LabelItemXml[] value) {
        items = value;
    }

    private ExtensionListXml layoutData;

    public final ExtensionListXml getLayoutData() {
        return layoutData;
    }

    public final void setLayoutData(ExtensionListXml value) {
        layoutData = value;
    }
}
