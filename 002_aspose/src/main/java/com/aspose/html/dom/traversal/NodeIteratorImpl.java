/*
 * Walks a subtree one presented node at a time, keeping a reference node and a flag that says
 * whether the position sits before or after it. Both public moves go through traverse, which steps
 * with following (pre-order successor kept inside root) or preceding (pre-order predecessor) and
 * asks TreeWalkerImpl.accept whether each node is presented. The position changes only when an
 * accepted node is found, so a move that runs off either end leaves the state as it was. release
 * clears the reference, after which every move returns null.
 */
package com.aspose.html.dom.traversal;

import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.markup.w3c.dom2.traversal.Traversal;
import com.aspose.p7cce53cf.dom2.Node2;

/**
 * Node iterator over a subtree in document order. getCurrentNode moves forward and returns the
 * next presented node, getAnchorNode moves back and returns the previous one; both return null at
 * the end. A rejected node is only skipped, its children are still visited.
 */
public class NodeIteratorImpl implements Traversal
{
    private Node2 root;
    private int whatToShow;
    private NodeFilter filter;
    private boolean expandEntityReferences;
    /**
     * The last node handed out, or root before any move; null after release.
     */
    private Node2 reference;
    /**
     * Starts true so that the first forward move presents root itself if it is accepted.
     */
    private boolean pointerBeforeReference = true;

    public NodeIteratorImpl(Node2 root, int whatToShow, NodeFilter filter, boolean expandEntityReferences)
    {
        this.root = root;
        this.whatToShow = whatToShow;
        this.filter = filter;
        this.expandEntityReferences = expandEntityReferences;
        this.reference = root;
    }

    @Override
    public Node2 getRoot()
    {
        return root;
    }

    @Override
    public int getWhatToShow()
    {
        return whatToShow;
    }

    @Override
    public NodeFilter getFilter()
    {
        return filter;
    }

    @Override
    public boolean isExpandEntityReferences()
    {
        return expandEntityReferences;
    }

    @Override
    public Node2 getCurrentNode()
    {
        return traverse(true);
    }

    @Override
    public Node2 getAnchorNode()
    {
        return traverse(false);
    }

    @Override
    public void release()
    {
        reference = null;
    }

    @Override
    public void dispose()
    {
        release();
    }

    private Node2 traverse(boolean next)
    {
        Node2 node = reference;
        if (node == null)
        {
            return null;
        }
        // Works on a local copy so that a failed search does not disturb the saved position.
        boolean before = pointerBeforeReference;
        while (true)
        {
            // A forward move from a before position tests reference itself without stepping, and a
            // backward move from an after position does the same, so reversing direction returns
            // the node just given again.
            if (next)
            {
                if (before)
                {
                    before = false;
                }
                else
                {
                    node = following(node);
                    if (node == null)
                    {
                        return null;
                    }
                }
            }
            else
            {
                if (!before)
                {
                    before = true;
                }
                else
                {
                    node = preceding(node);
                    if (node == null)
                    {
                        return null;
                    }
                }
            }
            // FILTER_REJECT counts the same as a skip here: only the node is passed over, and
            // following still descends into its children.
            if (TreeWalkerImpl.accept(node, whatToShow, filter) == NodeFilterFlags.FILTER_ACCEPT)
            {
                break;
            }
        }
        reference = node;
        pointerBeforeReference = before;
        return node;
    }

    private Node2 following(Node2 node)
    {
        Node2 child = TreeWalkerImpl.firstChild(node);
        if (child != null)
        {
            return child;
        }
        // Climbs until an ancestor has a next sibling; reaching root ends the walk, so nodes after
        // the subtree are never returned. Example: root R with children A(a1) and B; from a1 there
        // is no child and a1 has no sibling, so A's sibling B is returned.
        for (Node2 temp = node; temp != null; temp = TreeWalkerImpl.parent(temp))
        {
            if (temp == root)
            {
                return null;
            }
            Node2 sibling = TreeWalkerImpl.nextSibling(temp);
            if (sibling != null)
            {
                return sibling;
            }
        }
        return null;
    }

    private Node2 preceding(Node2 node)
    {
        // Root is the first node in document order, so nothing precedes it.
        if (node == root)
        {
            return null;
        }
        Node2 sibling = TreeWalkerImpl.previousSibling(node);
        if (sibling != null)
        {
            // The predecessor of a node with an earlier sibling is that sibling's deepest last
            // descendant; for B after A(a1) it is a1.
            while (TreeWalkerImpl.lastChild(sibling) != null)
            {
                sibling = TreeWalkerImpl.lastChild(sibling);
            }
            return sibling;
        }
        return TreeWalkerImpl.parent(node);
    }
}
