/*
 * Lays out a BlockNode slot. It walks the incoming contexts, collecting the parent context of each
 * NodeRef and every LineUtils.Marker into one list. That list is then replayed to each referenced
 * host with constraints copied from the caller. A BlockContainer builder is created lazily by
 * ensureBuilder, sized by the flow, registered as the current node, and dropped when layoutRuns
 * ends. Bounds are updated once before and once after the hosts run, using the first and last
 * contexts whose index is non-negative.
 */
package com.aspose.engine.layout.emitters;

import com.aspose.engine.ListEnumerator;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.Box;
import com.aspose.p6a2feef8.pafdec700.FlowBlock;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.p6a2feef8.pafdec700.LineUtils;
import com.aspose.engine.layout.NodeRef;
import com.aspose.engine.layout.State;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.engine.nodes.core.BlockNode;
import com.aspose.engine.nodes.core.CodecContext;
import com.aspose.engine.nodes.core.ShapePathStop;
import com.aspose.drawing.nodes.style.Visibility;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Flow block that builds an indented container
 * for its slot.
 */
public class ExpressionEmitter extends FlowBlock {
    // Current container builder
    private BlockContainer builder;

    /**
     * Set only through setSlot and read only when ensureBuilder creates the builder, so a change
     * takes effect on the next builder created.
     */
    private int indent;
    private int baseIndent;

    /**
     * Constructs object from the specified {@code slot}
     * as owner.
     * 
     * @param slot abstract slot
     */
    public ExpressionEmitter(ShapePathStop slot) {
        super(slot);
    }

    /**
     * Constructs object from the specified {@code slot}
     * as owner.
     * 
     * @param slot abstract slot
     */
    public ExpressionEmitter(CodecContext slot) {
        super(slot);
    }

    /**
     * {@link ExpressionEmitter} slot.
     *
     * @return abstract owner
     */
    BlockNode getSlot() {
        // The cast throws ClassCastException if owner is not a BlockNode, which would also break
        // ensureBuilder and packageNode.
        return (BlockNode) owner;
    }

    public void setSlot(int size) {
        this.indent = size;
    }

    @Override
    public <T> void layoutRuns(Target2<T> host, Constraints code) {
        // The argument is ignored; this only creates the builder when none exists yet.
        ensureBuilder(null);

        clearState();

        Constraints target = new Constraints(0);

        // first and last referenced hosts
        LayoutHost other = null;
        LayoutHost context = null;

        // first and last positioned contexts
        LayoutContext previous = null;
        LayoutContext head = null;

        List stack = new List<>();

        while (host.hasNext()) {
            LayoutContext location = host.next();
            // Null entries are skipped, so they neither count as first or last nor get collected.
            if (location == null) {
                continue;
            }

            // search for first and last elements
            if (location.getIndex() >= 0) {
                // previous keeps the first non-negative-index context and head the latest one; for
                // indices -1, 3, 5 previous is the 3 context and head the 5 context.
                if (previous == null) {
                    previous = location;
                }

                head = location;
            }

            if (TypeConverter.isInstanceOf(location, NodeRef.class)) {
                stack.addItem(location.getParent());

                context = location.getParent().getHost();

                // other ends as the host of the first NodeRef and context as the host of the last;
                // with one NodeRef both are the same host.
                if (other == null) {
                    other = context;
                }
            } else if (TypeConverter.isInstanceOf(location, LineUtils.Marker.class)) {
                // markers are emitted as they are
                stack.addItem(location);
            }
        }

        // Called with true before the collected hosts lay out and with false after they finish.
        updateBounds(true, resolveFirst(previous), resolveLast(head));

        // emit fragments
        Target2 features = new Target2<>(new ListEnumerator<>(stack));

        LayoutHost current;
        while ((current = features.nextHost()) != null) {
            // flags for the first and last host
            target.setFlag(32, (current == other));
            target.setFlag(128, (current == context));

            // target is shared by every host, so mode and extent are rewritten on each pass
            // alongside the flags.
            target.setMode(code.getMode());

            target.setExtent(code.getExtent());

            current.layoutRuns(features, target);
        }

        updateBounds(false, resolveFirst(previous), resolveLast(head));

        flushCurrent();

        // drop current builder
        builder = null;
        setLastContext(head);
    }

    @Override
    public Box ensureBuilder(Box builder) {
        // create the builder on first use
        if (this.builder == null) {
            this.builder = new BlockContainer();

            this.builder.setKind(2);

            this.builder.setAttributes(this.indent, false, false);

            // The initial size is replaced below by the size the flow reports after it takes the
            // builder.
            this.builder.setSize(baseIndent);

            InstructionWriter.writeTry(this.builder, getSlot().getBorder());

            int width = this.flow.ensureBuilder(this.builder).getSize();

            this.builder.setSize(width);

            setCurrentNode(this.builder);
        }

        return this.builder;
    }

    @Override
    public void emit(Box builder) {
        if (this.builder != null) {
            // Only attaches while a builder exists; the cast requires a BlockContainer.
            this.builder.attach((BlockContainer) builder);
        }
    }

    @Override
    public Visibility packageNode() {
        return getSlot().getVisibility();
    }

    @Override
    public State getAbstractState() {
        // Both state queries report State.NONE regardless of the slot.
        return State.NONE;
    }

    @Override
    public State getPrivateState() {
        return State.NONE;
    }
}
