package com.aspose.html.dom.traversal;

import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.p7cce53cf.dom2.Node2;

/**
 * Accepts the elements with the given tag name, compared without regard to case as HTML names
 * are; other nodes are skipped.
 */
public class ElementNameFilter implements NodeFilter
{
    private String name;

    public ElementNameFilter(String name)
    {
        this.name = name;
    }

    @Override
    public short acceptNode(Node2 node)
    {
        // The element's tag name is what getLocalName returns in this DOM.
        if (node.getNodeType() == 1 && name != null && name.equalsIgnoreCase(node.getLocalName()))
        {
            return NodeFilterFlags.FILTER_ACCEPT;
        }
        return NodeFilterFlags.FILTER_SKIP;
    }
}
