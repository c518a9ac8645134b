package com.aspose.html.dom.traversal;

import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
 * Accepts the element whose id attribute equals the given value, as the document's element-by-id
 * lookup needs; other nodes are skipped.
 */
public class NodeNameFilter implements NodeFilter
{
    private String id;

    public NodeNameFilter(String id)
    {
        this.id = id;
    }

    @Override
    public short acceptNode(Node2 node)
    {
        if (node instanceof NodeEditor && id != null && id.equals(((NodeEditor) node).getAttribute("id")))
        {
            return NodeFilterFlags.FILTER_ACCEPT;
        }
        return NodeFilterFlags.FILTER_SKIP;
    }
}
