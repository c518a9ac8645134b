package com.aspose.slides.internal.dom3;

/**
 * Base of the element tokens that hold child content; the subclass gives the node type.
 */
public abstract class CollectionNode extends XmlElement {
    protected CollectionNode(int type) {
        super(type);
    }
}
