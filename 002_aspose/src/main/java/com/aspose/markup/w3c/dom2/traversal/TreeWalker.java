package com.aspose.markup.w3c.dom2.traversal;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.ms.System.IDisposable;

/**
* Object for filtering and walking a tree of nodes.
*/
public interface TreeWalker extends IDisposable
{

    /**
    * The root node.
    */
    Node2 getRootNode();

    /**
    * The mask of node types that are presented.
    */
    int getWhatToShow();

    /**
    * The filter used to screen nodes.
    */
    NodeFilter getFilter();

    /**
    * Whether entity references are expanded.
    */
    boolean isExpandEntityReferences();

    /**
    * Returns the current node.
    */
    Node2 getCurrentNode();

    /**
    * Sets the current node.
    */
    void setCurrentNode(Node2 value);

    /**
    * Moves to the parent node and returns it.
    */
    Node2 getParentNode();

    /**
    * Moves to the first child and returns it.
    */
    Node2 getFirstChild();

    /**
    * Moves to the last child and returns it.
    */
    Node2 getLastChild();

    /**
    * Moves to the previous sibling and returns it.
    */
    Node2 getPreviousSibling();

    /**
    * Moves to the next sibling and returns it.
    */
    Node2 getNextSibling();

    /**
    * Moves to the previous node and returns it.
    */
    Node2 getPreviousNode();

    /**
    * Moves to the next node and returns it.
    */
    Node2 getNextNode();

}
