package com.aspose.slides;

import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * An action run on each element of an SVG tree during a walk.
 */
interface NodeCallback {
    /**
     * A name that identifies the action.
     */
    String getDelegateId();

    void visit(XmlElement node);
}
