package com.aspose.slides.internal.dom3;

/**
 * Base of the element-like tokens other than plain elements; the subclass gives the node type.
 */
public abstract class SpecialNode extends XmlElement {
    protected SpecialNode(int type) {
        super(type);
    }
}
