package com.aspose.markup.w3c.dom2.traversal;

import com.aspose.p7cce53cf.dom2.Node2;

/**
* Filter used by traversal objects and tree walkers.
*/
public interface NodeFilter
{

    /**
    * Tests whether the given node passes the filter.
    */
    short acceptNode(Node2 params);

}
