/*
 * Holds two XML pieces for a label: an array of extension parts and an extension list for layout
 * data, each exposed through a plain getter and setter with no checks.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListXml;
import com.aspose.slides.internal.odf.ExtensionPart2;

class LabelDataHolder extends BaseElement {
    /**
     * Starts as an empty array rather than null, so getItems returns a non-null value until
     * setItems replaces it.
     */
    private ExtensionPart2[] items = new ExtensionPart2[0];

    public final ExtensionPart2[] getItems() {
        return items;
    }

    public final void setItems(ExtensionPart2[] value) {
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
