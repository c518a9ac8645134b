package com.aspose.xml.dom.filters;

import com.aspose.html.dom.traversal.TreeWalkerImpl;
import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.p7cce53cf.dom2.Node2;

/**
 * Finds the first node, from a start node along its following siblings, that the whatToShow mask
 * and the filter accept. With deep set, each sibling's subtree is searched too, in document order.
 */
public class NodeSelector
{
    private Node2 start;
    private int whatToShow;
    private NodeFilter filter;
    private boolean deep;

    public NodeSelector(Node2 start, int whatToShow, NodeFilter filter, boolean deep)
    {
        this.start = start;
        this.whatToShow = whatToShow;
        this.filter = filter;
        this.deep = deep;
    }

    /**
     * Returns the first accepted node, or null when there is none.
     */
    public Node2 select()
    {
        for (Node2 node = start; node != null; node = ((com.aspose.p7cce53cf.dom.Node2) node).getNextSibling2())
        {
            Node2 found = selectFrom(node);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private Node2 selectFrom(Node2 node)
    {
        if (accept(node))
        {
            return node;
        }
        if (deep)
        {
            for (Node2 child = ((com.aspose.p7cce53cf.dom.Node2) node).getFirstChild2(); child != null;
                    child = ((com.aspose.p7cce53cf.dom.Node2) child).getNextSibling2())
            {
                Node2 found = selectFrom(child);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean accept(Node2 node)
    {
        int type = node.getNodeType();
        if (type < 1 || (whatToShow & (1 << (type - 1))) == 0)
        {
            return false;
        }
        return filter == null || filter.acceptNode(node) == NodeFilterFlags.FILTER_ACCEPT;
    }
}
