package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A list of SmartArt nodes: either the child nodes of one node (in the order of their
 * parent-of connections) or, for the whole diagram, every node in tree order. Adding a node adds
 * a new last child to the node the collection belongs to; removing one removes it with all of its
 * descendants from the diagram.
 */
class SmartArtHierarchyNodeCollection implements ISmartArtNodeCollection
{
    private final SmartArt owner;
    private final SmartArtHierarchyNode parentNode;
    private final List<SmartArtHierarchyNode> nodes = new List<SmartArtHierarchyNode>();

    /**
     * An empty collection of the child nodes of parentNode.
     */
    SmartArtHierarchyNodeCollection(SmartArt owner, SmartArtHierarchyNode parentNode)
    {
        this.owner = owner;
        this.parentNode = parentNode;
    }

    public int size()
    {
        return nodes.size();
    }

    public ISmartArtNode get_Item(int index)
    {
        return nodes.get_Item(index);
    }

    public IGenericEnumerator<ISmartArtNode> iterator()
    {
        return new List<ISmartArtNode>(nodes).iterator();
    }

    /**
     * Adds a new node with empty text as the last child of the node this collection belongs to.
     */
    public ISmartArtNode addNode()
    {
        SmartArtHierarchyNode node = owner.createChildNode(parentNode);
        if (!nodes.containsItem(node))
        {
            nodes.addItem(node);
        }
        return node;
    }

    /**
     * Removes the node, with its descendants, from the diagram. A node that is not in this
     * collection is left alone.
     */
    public void removeNode(ISmartArtNode node)
    {
        SmartArtHierarchyNode item = node instanceof SmartArtHierarchyNode ? (SmartArtHierarchyNode) node : null;
        if (item == null || !nodes.containsItem(item))
        {
            return;
        }
        owner.removeNode(item);
        removeSubtree(item);
    }

    /**
     * Appends a node without touching the data model (used while the tree is built).
     */
    final void attach(SmartArtHierarchyNode node)
    {
        nodes.addItem(node);
    }

    /**
     * Drops a node and every descendant of it that this list holds.
     */
    final void removeSubtree(SmartArtHierarchyNode node)
    {
        nodes.removeItem(node);
        for (int i = 0; i < node.getChildList().size(); i++)
        {
            removeSubtree((SmartArtHierarchyNode) node.getChildList().get_Item(i));
        }
    }

    final SmartArtHierarchyNode getNode(int index)
    {
        return nodes.get_Item(index);
    }
}
