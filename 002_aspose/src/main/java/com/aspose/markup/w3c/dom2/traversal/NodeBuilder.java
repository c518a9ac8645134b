package com.aspose.markup.w3c.dom2.traversal;

import com.aspose.p7cce53cf.dom2.Node2;

/**
* Creates traversal objects and tree walkers.
*/
public interface NodeBuilder
{

    /**
    * Creates a traversal over the given root with the given node-type mask and filter.
    */
    Traversal createTraversal(Node2 params, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion);

    /**
    * Creates a tree walker over the given root with the given node-type mask and filter.
    */
    TreeWalker createTreeWalker(Node2 params, int whatToShow, NodeFilter filter, boolean entityExpansion);

}
