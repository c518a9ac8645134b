/*
 * List that keeps each node's parent link in step with its membership: adding a node points its
 * parent at the owner, and removing it clears the parent.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.IndexedNodeList;
import com.aspose.p7cce53cf.dom2.Node3;

class ParentBinder<T extends com.aspose.p7cce53cf.dom2.Node2> extends IndexedNodeList<T>
{
    private Node2 parent;

    public ParentBinder(Node2 owner)
    {
        // Default starting capacity is 5.
        this(owner, 5);
    }


    public ParentBinder(Node2 owner, int capacity)
    {
        super((short)capacity);
        this.parent = owner;
    }

    /**
     * Items are cast to this package's Node2, so any other Node2 implementation throws
     * ClassCastException.
     */
    @Override
    protected void onItemAdded(T item)
    {
        ((Node2)item).setParentNode(parent);
    }

    @Override
    protected void onItemRemoved(T item)
    {
        ((Node2)item).setParentNode(null);
    }
}
