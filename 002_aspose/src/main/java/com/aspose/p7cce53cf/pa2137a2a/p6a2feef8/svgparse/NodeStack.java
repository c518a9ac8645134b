/*
 * A stack of XML elements, held in a list whose last item is the top, with a cached top field that
 * every mutating method updates. Besides push and pop, it supports indexed reads, writes and
 * inserts, removal from any position, and searches by name over the enumerated elements.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.p7cce53cf.dom.XmlName;
import com.aspose.svg.model.collections.ElementList;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;

public class NodeStack implements IGenericEnumerable<XmlElement>
{
    private List<XmlElement> nodes = new List<XmlElement>();
    /**
     * Copy of the last list item, or null when the stack is empty; set and insert change it only
     * when they touch the last index.
     */
    private XmlElement top;

    public void push(XmlElement node)
    {
        top = node;
        nodes.addItem(node);
    }

    public XmlElement pop()
    {
        // On an empty stack nothing is removed and the cached top is returned, which is null at
        // that point.
        XmlElement val = top;
        if (nodes.size() > 0)
        {
            nodes.removeAt(nodes.size() - 1);
            top = nodes.size() != 0 ? nodes.get_Item(nodes.size() - 1) : null;
        }
        return val;
    }

    public XmlElement getTop()
    {
        return top;
    }

    public int size()
    {
        return nodes.size();
    }

    public XmlElement get(int index)
    {
        return nodes.get_Item(index);
    }

    public void set(int index, XmlElement value)
    {
        nodes.set_Item(index, value);
        if (index == (nodes.size() - 1))
        {
            top = value;
        }
    }

    public XmlElement first()
    {
        return nodes.size() != 0 ? nodes.get_Item(0) : null;
    }

    public boolean remove(XmlElement item)
    {
        if (nodes.removeItem(item))
        {
            top = nodes.size() != 0 ? nodes.get_Item(nodes.size() - 1) : null;
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean anyMatches(XmlName name)
    {
        for (XmlElement node : this)
        {
            if (node.getNamespaceInfo().isEqualTo(name))
            {
                return true;
            }
        }
        return false;
    }

    public int indexOf(XmlElement item)
    {
        return nodes.indexOf(item);
    }

    public void insert(int index, XmlElement item)
    {
        nodes.insertItem(index, item);
        // After the insert, index equals size-1 only when the item went to the end. Inserting at 3
        // into three items makes it the top; inserting at 2 does not.
        if (index == (nodes.size() - 1))
        {
            top = item;
        }
    }

    public XmlElement previous(XmlElement node)
    {
        int pos = indexOf(node);
        // A pos below 1 covers both an element not in the stack (-1) and the bottom element (0),
        // which has no predecessor.
        if (pos < 1)
        {
            return null;
        }
        return get(pos - 1);
    }

    /**
     * Returns the first element, in enumeration order, whose name info equals qname, or null when
     * none does.
     */
    public XmlElement find(XmlName qname)
    {
        for (XmlElement xmlElement : this)
        {
            if (xmlElement.getNamespaceInfo().isEqualTo(qname))
            {
                return xmlElement;
            }
        }
        return null;
    }

    @Override
    public IGenericEnumerator<XmlElement> iterator()
    {
        return new ElementList(nodes);
    }

    public IEnumerator enumerator()
    {
        return iterator();
    }
}
