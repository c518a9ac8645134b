package com.aspose.p6a2feef8.nodes;

/**
 * A formatting object: a tree node that carries properties.
 */
public abstract class Node2 extends Element2 {

    protected Node2(Element2 parent) {
        super(parent);
    }

}
