/*
 * Presents a table's TR elements as a named collection, keeping only the node list passed in and
 * forwarding count, enumeration and indexed access to it. Name lookup reuses
 * CellCollection.findByIdOrName, so every ID is tried before any NAME attribute.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class RowCollection extends NamedItemCollection2
{

    private final NodeList2 nodes;

    public RowCollection(Table table, NodeList2 nodes)
    {
        this.nodes = nodes;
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
        return CellCollection.findByIdOrName(nodes, name);
    }

    @Override
    public Node2 itemAt(int index)
    {
        return nodes.itemAt(index);
    }
}
