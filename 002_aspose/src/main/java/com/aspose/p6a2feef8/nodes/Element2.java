package com.aspose.p6a2feef8.nodes;

import com.aspose.fop.render.RenderContext;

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
     * The settings of the run this tree belongs to. A node asks its parent; the root of a tree
     * overrides this with the context of its run.
     */
    public RenderContext getRenderContext() {
        return parent.getRenderContext();
    }

    /**
     * The type code of this formatting object.
     */
    public abstract int getNodeType();

}
