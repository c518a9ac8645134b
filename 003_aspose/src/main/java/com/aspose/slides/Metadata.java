package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.ms.System.Guid;

/**
 * The identity of a table style held by a PresentationComponentHolder: its id, its name and the
 * extension list read with it, which is written back unchanged.
 */
class Metadata {
    private final Guid styleId = new Guid();
    private String styleName;
    private Extension styleReference;

    /**
     * The id of the style. The value is copied in, so a Guid passed to setStyleId can be changed
     * later without changing the style.
     */
    final Guid getStyleId() {
        return styleId;
    }

    final void setStyleId(Guid value) {
        value.copyTo(styleId);
    }

    final String getStyleName() {
        return styleName;
    }

    final void setStyleName(String value) {
        styleName = value;
    }

    /**
     * The extension list of the style element, kept so that writing gives it back as read.
     */
    final Extension getStyleReference() {
        return styleReference;
    }

    final void setStyleReference(Extension value) {
        styleReference = value;
    }
}
