package com.aspose.p6a2feef8.nodes;

/**
 * A node of the formatting-object tree: it knows its parent and the type code of the object it
 * stands for.
 */
public abstract class Element2 {

    protected Element2 parent;

    protected Element2(Element2 parent) {
        this.parent = parent;
    }

    /**
     * The node this one sits in; null for the root.
     */
    public Element2 getEnclosing() {
        return parent;
    }

    /**
     * The type code of this formatting object.
     */
    public abstract int getNodeType();

}
