package com.aspose.fop.render;

/**
 * Thrown when processing a formatting-object tree fails, for instance when the subtree of a
 * marker cannot be cloned for a retrieve-marker.
 */
public class Attribute2 extends com.aspose.slides.exceptions.Exception {
    public Attribute2(String message) {
        super(message);
    }
}
