/*
 * Pairs a NodeEditor with Bounds held in its own field. Child elements and the nearest ancestor
 * with bound symbol bounds are fetched lazily from the owning NodeIndex.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.ms.convert.drawing.Bounds;

public final class NodeWrapper {

    private NodeEditor node;
    private Bounds handle = new Bounds();

    public NodeEditor getNode() {
        return node;
    }

    public Bounds getHandle() {
        return handle;
    }

    private HtmlNode[] children;
    private NodeIndex owner;


    public NodeWrapper(NodeEditor node, Bounds handle, NodeIndex owner) {
        this.node = node;
        this.owner = owner;
        handle.copyTo(this.handle);
    }

    /**
     * Computed on the first call and cached, so children filed in the index afterwards are not
     * seen.
     */
    public HtmlNode[] getChildren() {
        if (children == null)
            children = owner.getChildNodes(node);
        return children;
    }

    // Getting parent node wrapper
    private NodeWrapper parent;

    /**
     * Walks up while a parent exists and has node type 1, wrapping the first ancestor for which
     * bindSymbol succeeds. A null result is not cached, so the walk repeats on each call.
     */
    public NodeWrapper getParentWrapper() {
        if (parent == null) {
            NodeEditor current = node;

            while ((current.getParentNode() != null) && (current.getParentNode().getNodeType() == 1)) {
                current = (NodeEditor) current.getParentNode();
                Bounds bounds = new Bounds();
                Bounds[] array = {bounds};
                boolean bound = owner.bindSymbol(current, array);
                array[0].copyTo(bounds);

                if (bound) {
                    parent = new NodeWrapper(current, bounds.copy(), owner);
                    break;
                }
            }
        }
        return parent;
    }

}
