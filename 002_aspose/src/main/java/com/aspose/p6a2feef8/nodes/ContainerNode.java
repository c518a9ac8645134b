/*
 * Collects character data for a container in one pending CharBuffer and makes it a child only when
 * another child arrives or the element closes. For nodes that are not deferred, text buffers and
 * type 10 children only mark currentNode as the start of a run. Any other child is linked by the
 * owner's linker together with that run, which is then finished and reset. closeElement and finish
 * repeat this for non-deferred nodes and for node type 44.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.engine.nodes.support.Attachable;
import com.aspose.engine.context.Context;
import com.aspose.slides.ms.lang.Operators;

public abstract class ContainerNode extends Node2 {
    private CharBuffer pendingBuffer = null;
    protected Element2 currentNode;
    public CharBuffer pendingLink = null;

    protected ContainerNode(Element2 parent) {
        super(parent);
    }

    @Override
    public void appendChars(char[] chars, int start, int length, Attributes attributes, Context context) {

        // A buffer is created once per run of text and later calls only append, so its context and
        // attributes come from the first call of the run.
        if (pendingBuffer == null) {
            pendingBuffer = new CharBuffer(this);
            pendingBuffer.setContext(context);

            if (!isDeferred())
                pendingBuffer.setAttributes(attributes);
        }

        pendingBuffer.appendChars(chars, start, length, null, null);
    }

    @Override
    public void finish() {
        super.finish();

        if (!isDeferred() || nodeType() == 44)
            clearChildren();
    }

    protected static void linkChild(ContainerNode node, Element2 child) {
        // currentNode is passed as the start of the pending run; closeElement passes a null child.
        node.getOwner().getLinker().link(node, node.currentNode, child);
    }

    // Attaches the pending character buffer to this node or to the nearest suitable ancestor, then adds it as a child.
    private void flushPending() {
        if (this.pendingBuffer != null) {
            CharBuffer pendingBuffer = this.pendingBuffer;
            // Cleared before addChild below, because addChild calls this method again and must
            // then find nothing pending.
            this.pendingBuffer = null;

            if (nodeType() == 3)
            {
                pendingBuffer.attachTo((Attachable) this);
                pendingLink = pendingBuffer;
            }
            else if ((nodeType() != 44) &&
                    (nodeType() != 80) &&
                    (nodeType() != 7)) {
                Element2 parent = this.parent;
                int parentType = parent.nodeType();

                // Only a type 3 ancestor receives the buffer; reaching type 44, 80, 7 or 53 first
                // ends the walk with the buffer left unattached.
                while (
                        (parentType != 3) &&
                                (parentType != 44) &&
                                (parentType != 80) &&
                                (parentType != 7) &&
                                (parentType != 53)) {
                    parent = parent.getEnclosing();
                    parentType = parent.nodeType();
                }

                if (parentType == 3)
                {
                    pendingBuffer.attachTo((Attachable) parent);
                    ((ContainerNode) parent).pendingLink = pendingBuffer;
                } else if ((parentType == 53) && pendingBuffer.isBlank()) {
                }
            }
            // The buffer becomes a child whether or not it was attached.
            addChild(pendingBuffer);
        }
    }

    // Finishes every child from currentNode onwards and forgets the starting point.
    private void clearChildren() {
        if (currentNode != null) {
            for (Element2.ElementIterator i = iterateFrom(currentNode);
                 i.hasNext(); ) {
                Element2 element = i.nextElement();

                if (element.nodeType() == 10)
                    element.release();

                element.finish();
            }
        }

        currentNode = null;
    }

    @Override
    public void addChild(Element2 child) {
        // Flushing first keeps pending text ahead of the new child in child order.
        flushPending();

        if (!isDeferred()) {
            if ((Operators.is(child, CharBuffer.class)) ||
                    (child.nodeType() == 10)) {
                if (currentNode == null)
                    currentNode = child;
            } else {
                linkChild(this, child);
                clearChildren();
            }
        }

        super.addChild(child);
    }

    @Override
    public void removeChild(Element2 child) {
        super.removeChild(child);

        if (child == currentNode)
            currentNode = (child.links != null) ? child.links[1] : null;
    }

    @Override
    public void closeElement() {
        flushPending();

        if (!isDeferred() || nodeType() == 44)
            linkChild(this, null);
    }

    @Override
    public CharCursor newCursor() {
        return new ElementCursor(this);
    }
}
