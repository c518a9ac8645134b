/*
 * Wraps a NodeList2 of table rows as a named collection. Count, enumeration and index access go
 * straight to that list. Name lookup goes through findByIdOrName, which RowCollection also calls.
 * The section passed to the constructor is not kept, so only the given list is read.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.convert.StringHelper;

public class CellCollection extends NamedItemCollection2
{

    private final NodeList2 nodes;

    public CellCollection(TableSection section, NodeList2 nodes)
    {
        this.nodes=nodes;
    }

    @Override
    public int getCount()
    {
        return nodes.getCount();
    }

    @Override
    public IGenericEnumerator<Node2> iterator()
    {
        return nodes.iterator();
    }

    @Override
    public Node2 findNamedItem(String name)
    {
        return findByIdOrName(nodes,name);
    }

    /**
     * Makes two passes over the list: first every node's ID attribute, then every node's NAME
     * attribute, each compared through StringHelper.equalsIgnoreCase. So an ID match anywhere wins
     * over a NAME match earlier in the list. Each node is cast to TableRow. A null list or no
     * match gives null.
     */
    public static Node2 findByIdOrName(NodeList2 nodes,String idOrName)
    {
        if (nodes == null)
            return null;
        for (Node2 node : nodes)
        {
            String attr = ((TableRow) node).getAttribute("ID");
            if (attr !=null && StringHelper.equalsIgnoreCase(attr, idOrName,(short) 5))
                return node;
        }
        for (Node2 node : nodes)
        {
            String attr = ((TableRow) node).getAttribute("NAME");
            if (attr !=null && StringHelper.equalsIgnoreCase(attr, idOrName,(short) 5))
                return node;
        }
        return null;
    }

    @Override
    public Node2 itemAt(int index)
    {
        return nodes.itemAt(index);
    }
}
