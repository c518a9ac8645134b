package com.aspose.markup.w3c.dom2.traversal;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.ms.System.IDisposable;

/**
* Object for filtering and traversal of nodes.
*/
public interface Traversal extends IDisposable
{

    /**
    * The root node.
    */
    Node2 getRoot();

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
    * The current node.
    */
    Node2 getCurrentNode();

    /**
    * The anchor node.
    */
    Node2 getAnchorNode();

    /**
    * Releases the traversal.
    */
    void release();

}
