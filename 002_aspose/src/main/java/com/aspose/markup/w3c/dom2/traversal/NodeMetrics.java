package com.aspose.markup.w3c.dom2.traversal;

import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
* Provides start, end, minimum and maximum nodes and a size.
*/
public interface NodeMetrics
{

    /**
    * The start node.
    */
    NodeEditor getStartNode();

    /**
    * The end node.
    */
    NodeEditor getEndNode();

    /**
    * The minimum node.
    */
    NodeEditor getMinNode();

    /**
    * The maximum node.
    */
    NodeEditor getMaxNode();

    /**
    * The size.
    */
    long getSize();

}
