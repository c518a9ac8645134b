/*
 * Wraps a layout element with a position index and an overridable parent link, so callers can
 * climb a given number of levels and get a short text label. Here getParent returns null, so
 * climbing one or more levels ends at null.
 */
package com.aspose.slides.internal.layout;

public class LayoutNode {
    private LayoutElement node;

    /**
     * Stays -1 until setIndex is called; TreeWalker.emitNodes treats only non-negative indexes as
     * fragments.
     */
    private int index = -1;

    public LayoutNode(LayoutElement node) {
        this.node = node;
    }

    public LayoutNode(LayoutElement node, int index) {
        this(node);
        setIndex(index);
    }

    public final LayoutElement getNode() {
        return node;
    }

    public final LayoutElement getAncestor(int count) {
        LayoutNode parentNode = getParentAt(count);
        if (parentNode == null)
            return null;
        else
            return parentNode.getNode();
    }

    public LayoutNode getParent() {
        return null;
    }

    public final LayoutNode getParentAt(int count) {
        LayoutNode currentNode = this;
        // Stops early once a step yields null; a count of zero or less returns this node itself.
        for (int n = 0; n < count && currentNode != null; n++, currentNode = currentNode.getParent()) {
        }
        return currentNode;
    }

    public boolean isEmpty() {
        return false;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final int getIndex() {
        return index;
    }

    protected final String getTypeName() {
        if (getNode() != null) {
            String name = getNode().toString();
            int index = com.aspose.slides.ms.convert.StringHelper.lastIndexOf(name, '.');
            // Keeps only the text after the last dot when an '@' follows position 0, e.g.
            // "a.b.Foo@1f" gives "Foo@1f".
            return index < 0 || com.aspose.slides.ms.convert.StringHelper.indexOf(name, '@') <= 0 ? name : com.aspose.slides.ms.convert.StringHelper.substring(name, index + 1);
        } else
            return "null";
    }

    @Override
    public String toString() {
        com.aspose.slides.ms.convert.text.TextBuilder sb = new com.aspose.slides.ms.convert.text.TextBuilder();
        sb.append("Position:").appendInt(getIndex()).append("(");
        sb.append(getTypeName());
        sb.append(")");
        return sb.toString();
    }
}
