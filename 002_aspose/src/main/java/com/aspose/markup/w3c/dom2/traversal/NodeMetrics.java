package com.aspose.markup.w3c.dom2.traversal;

import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
* Element traversal: the first and last child elements, the previous and next sibling elements
* and the number of child elements.
*/
public interface NodeMetrics
{

    /**
    * The first child element, or null.
    */
    NodeEditor getFirstElementChild();

    /**
    * The last child element, or null.
    */
    NodeEditor getLastElementChild();

    /**
    * The previous sibling element, or null.
    */
    NodeEditor getPreviousElementSibling();

    /**
    * The next sibling element, or null.
    */
    NodeEditor getNextElementSibling();

    /**
    * The number of child elements.
    */
    long getChildElementCount();

}
