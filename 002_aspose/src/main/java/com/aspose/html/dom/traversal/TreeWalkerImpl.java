/*
 * Moves a single current node around a subtree. Each navigation method searches from current for a
 * node that accept reports as FILTER_ACCEPT and stores it in current only on success, so a null
 * result leaves current unchanged. accept combines the whatToShow bit mask with the optional
 * filter, and the static link helpers read parent, child and sibling links and are shared with
 * NodeIteratorImpl. The child and sibling moves go through traverseChildren and traverseSiblings
 * with a direction flag. getNextNode and getPreviousNode walk in document order and never leave
 * root.
 */
package com.aspose.html.dom.traversal;

import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.markup.w3c.dom2.traversal.TreeWalker;
import com.aspose.p7cce53cf.dom2.Node2;

/**
 * Tree walker over a subtree of the DOM: moves a current node through the nodes that the
 * whatToShow mask and the filter present. A rejected node hides its whole subtree, a skipped node
 * only itself.
 */
public class TreeWalkerImpl implements TreeWalker
{
    private Node2 root;
    private int whatToShow;
    private NodeFilter filter;
    private boolean expandEntityReferences;
    /**
     * The node that moves start from; it is set to root at construction and can be set to any
     * node.
     */
    private Node2 current;

    public TreeWalkerImpl(Node2 root, int whatToShow, NodeFilter filter, boolean expandEntityReferences)
    {
        this.root = root;
        this.whatToShow = whatToShow;
        this.filter = filter;
        this.expandEntityReferences = expandEntityReferences;
        this.current = root;
    }

    @Override
    public Node2 getRootNode()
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
        return current;
    }

    @Override
    public void setCurrentNode(Node2 value)
    {
        current = value;
    }

    @Override
    public Node2 getParentNode()
    {
        Node2 node = current;
        // Steps up one ancestor at a time and stops once root has been tested, so nodes above root
        // are never reached; when current is root the loop does not run and the result is null.
        while (node != null && node != root)
        {
            node = parent(node);
            if (node != null && accept(node, whatToShow, filter) == NodeFilterFlags.FILTER_ACCEPT)
            {
                current = node;
                return node;
            }
        }
        return null;
    }

    @Override
    public Node2 getFirstChild()
    {
        return traverseChildren(true);
    }

    @Override
    public Node2 getLastChild()
    {
        return traverseChildren(false);
    }

    @Override
    public Node2 getPreviousSibling()
    {
        return traverseSiblings(false);
    }

    @Override
    public Node2 getNextSibling()
    {
        return traverseSiblings(true);
    }

    @Override
    public Node2 getPreviousNode()
    {
        Node2 node = current;
        // Outer loop: look through the earlier siblings, then at the parent, until root is
        // reached.
        while (node != root)
        {
            Node2 sibling = previousSibling(node);
            while (sibling != null)
            {
                node = sibling;
                short result = accept(node, whatToShow, filter);
                // Descends to the last descendant of each earlier sibling but stops at a rejected
                // node, so its subtree stays hidden; the last node reached is tested, and if it is
                // not accepted the search goes on with its previous sibling.
                while (result != NodeFilterFlags.FILTER_REJECT && lastChild(node) != null)
                {
                    node = lastChild(node);
                    result = accept(node, whatToShow, filter);
                }
                if (result == NodeFilterFlags.FILTER_ACCEPT)
                {
                    current = node;
                    return node;
                }
                sibling = previousSibling(node);
            }
            // Once the siblings are used up, the parent is the next candidate, because it comes
            // before all its children in document order; the search stops at root or at a node
            // with no parent.
            if (node == root || parent(node) == null)
            {
                return null;
            }
            node = parent(node);
            if (accept(node, whatToShow, filter) == NodeFilterFlags.FILTER_ACCEPT)
            {
                current = node;
                return node;
            }
        }
        return null;
    }

    @Override
    public Node2 getNextNode()
    {
        Node2 node = current;
        short result = NodeFilterFlags.FILTER_ACCEPT;
        while (true)
        {
            // Descends through first children while the candidate is not rejected, and the first
            // accepted node met is the answer. The starting value ACCEPT lets current's own
            // children be examined even if current itself would be rejected.
            while (result != NodeFilterFlags.FILTER_REJECT && firstChild(node) != null)
            {
                node = firstChild(node);
                result = accept(node, whatToShow, filter);
                if (result == NodeFilterFlags.FILTER_ACCEPT)
                {
                    current = node;
                    return node;
                }
            }
            Node2 sibling = null;
            // Finds the nearest next sibling of node or of one of its ancestors, as
            // NodeIteratorImpl.following does; reaching root ends the search.
            for (Node2 temp = node; temp != null; temp = parent(temp))
            {
                if (temp == root)
                {
                    return null;
                }
                sibling = nextSibling(temp);
                if (sibling != null)
                {
                    break;
                }
            }
            if (sibling == null)
            {
                return null;
            }
            node = sibling;
            // On the next round this result decides whether the sibling's children are entered: a
            // skipped sibling is descended into, a rejected one is not.
            result = accept(node, whatToShow, filter);
            if (result == NodeFilterFlags.FILTER_ACCEPT)
            {
                current = node;
                return node;
            }
        }
    }

    @Override
    public void dispose()
    {
        current = null;
    }

    private Node2 traverseChildren(boolean first)
    {
        // Starts at current's first or last child and walks across, entering the children of
        // skipped nodes so that they show through as children of current.
        Node2 node = first ? firstChild(current) : lastChild(current);
        while (node != null)
        {
            short result = accept(node, whatToShow, filter);
            if (result == NodeFilterFlags.FILTER_ACCEPT)
            {
                current = node;
                return node;
            }
            if (result == NodeFilterFlags.FILTER_SKIP)
            {
                Node2 child = first ? firstChild(node) : lastChild(node);
                if (child != null)
                {
                    node = child;
                    continue;
                }
            }
            // When a node has no further sibling in the walk direction, climbs back toward
            // current; reaching current, root or a node with no parent means there is no presented
            // child. Example: for current P with children S (skipped, with child c) and Q, c is
            // tried first, and if it is not accepted the climb to S leads on to Q.
            while (node != null)
            {
                Node2 sibling = first ? nextSibling(node) : previousSibling(node);
                if (sibling != null)
                {
                    node = sibling;
                    break;
                }
                Node2 up = parent(node);
                if (up == null || up == root || up == current)
                {
                    return null;
                }
                node = up;
            }
        }
        return null;
    }

    private Node2 traverseSiblings(boolean next)
    {
        Node2 node = current;
        // Root has no siblings inside the walk.
        if (node == root)
        {
            return null;
        }
        while (true)
        {
            Node2 sibling = next ? nextSibling(node) : previousSibling(node);
            while (sibling != null)
            {
                node = sibling;
                short result = accept(node, whatToShow, filter);
                if (result == NodeFilterFlags.FILTER_ACCEPT)
                {
                    current = node;
                    return node;
                }
                // The children of a skipped node are searched next in the walk direction, since
                // they stand in its place; a rejected node, or one with no children, is passed
                // over for its own sibling.
                sibling = next ? firstChild(node) : lastChild(node);
                if (result == NodeFilterFlags.FILTER_REJECT || sibling == null)
                {
                    sibling = next ? nextSibling(node) : previousSibling(node);
                }
            }
            // With the siblings used up the search climbs; an accepted parent ends it with null,
            // since nodes beyond that parent are not siblings of current in the filtered view.
            node = parent(node);
            if (node == null || node == root)
            {
                return null;
            }
            if (accept(node, whatToShow, filter) == NodeFilterFlags.FILTER_ACCEPT)
            {
                return null;
            }
        }
    }

    /**
     * Node types outside the whatToShow mask are skipped; the others go to the filter, if any.
     */
    static short accept(Node2 node, int whatToShow, NodeFilter filter)
    {
        // Example: an element has type 1 and needs bit 0 (mask 0x1), while type 3 needs bit 2
        // (mask 0x4). A type below 1 has no bit and is skipped, and nodes outside the mask never
        // reach the filter.
        int type = node.getNodeType();
        if (type < 1 || (whatToShow & (1 << (type - 1))) == 0)
        {
            return NodeFilterFlags.FILTER_SKIP;
        }
        return filter == null ? NodeFilterFlags.FILTER_ACCEPT : filter.acceptNode(node);
    }

    // The tree links are read through the node class's own accessors, which follow the child ring.

    static Node2 parent(Node2 node)
    {
        // Each helper casts to the concrete node class, so a node of another Node2 implementation
        // raises ClassCastException.
        return ((com.aspose.p7cce53cf.dom.Node2) node).getParentNode2();
    }

    static Node2 firstChild(Node2 node)
    {
        return ((com.aspose.p7cce53cf.dom.Node2) node).getFirstChild2();
    }

    static Node2 lastChild(Node2 node)
    {
        return ((com.aspose.p7cce53cf.dom.Node2) node).getLastChild2();
    }

    static Node2 nextSibling(Node2 node)
    {
        return ((com.aspose.p7cce53cf.dom.Node2) node).getNextSibling2();
    }

    static Node2 previousSibling(Node2 node)
    {
        return ((com.aspose.p7cce53cf.dom.Node2) node).getPreviousSibling2();
    }
}
