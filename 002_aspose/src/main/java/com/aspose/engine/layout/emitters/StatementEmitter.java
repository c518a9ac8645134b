/*
 * Lays out a ParentNode slot and wraps the result in instructions built from its sentinel.
 * generateFor first resets the edge markers and then fits the generated parts to the slot's
 * widths. markBorderNone and setPadding set the unbounded flags, which ensureBuilder reads when it
 * creates the builder. The builder is created at the start of layoutRuns, so those flags must be
 * set before that call. setOutline records lower and upper limits that layoutRuns writes out after
 * the referenced hosts have laid out. Each layoutRuns also resets the markers and drops the
 * builder when it ends.
 */
package com.aspose.engine.layout.emitters;

import com.aspose.engine.ListEnumerator;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.Box;
import com.aspose.p6a2feef8.pafdec700.Edge;
import com.aspose.p6a2feef8.pafdec700.ElementListUtil;
import com.aspose.p6a2feef8.pafdec700.FlowBlock;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.p6a2feef8.pafdec700.Layoutable;
import com.aspose.engine.layout.NodeRef;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.engine.nodes.core.ParentNode;
import com.aspose.drawing.nodes.style.Visibility;
import com.aspose.engine.attributes.Extent;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Flow block that builds a container for its slot
 * and tracks limits on the lower and upper edges.
 */
public class StatementEmitter extends FlowBlock implements Layoutable {
    // Current container builder
    private BlockContainer builder;
    
    // Edge markers
    private boolean leftUnbounded;
    /**
     * The left and right flags come from markBorderNone and the top and bottom flags from
     * setPadding, each only on a null size.
     */
    private boolean rightUnbounded;

    private boolean topUnbounded;
    private boolean bottomUnbounded;

    /**
     * These are filled by setOutline and stay null unless set since the last reset.
     */
    private Extent lowerLimit;
    private Extent upperLimit;

    /**
     * Constructs object from the specified {@code slot}
     * as owner.
     * 
     * @param slot abstract slot
     */
    public StatementEmitter(ParentNode slot) {
        super(slot);
    }

    /**
     * {@link StatementEmitter} slot.
     *
     * @return abstract owner
     */
    protected ParentNode getSlot() {
        return (ParentNode) owner;
    }

    @Override
    public void prepare() {
        // compose and associate
        // fixed and variable sizing
        fixedSize = this.getSlot().getStyle().fixedRule.apply(this);
        variableSize = this.getSlot().getStyle().variableRule.apply(this);
    }

    private void newEndMarker() {
        // reset internal markers
        leftUnbounded = false;
        rightUnbounded = false;

        topUnbounded = false;
        bottomUnbounded = false;

        lowerLimit = null;
        upperLimit = null;
    }

    @Override
    public List<RenderContext> generateFor(Constraints output, int level) {
        // The reset keeps flags and limits from an earlier pass out of this one.
        newEndMarker();

        List<RenderContext> parts = super.generateFor(output, level);

        int width = getSlot().getSyncState().getValue();
        // A zero value skips the forward fit; a value of 120 calls fitsWithin(parts, 120).
        if (width != 0) {
            ElementListUtil.fitsWithin(parts, width);
        }

        width = getSlot().getPrivateState().getValue();
        // The same zero check applies, but here parts are fitted from the end backward.
        if (width != 0) {
            ElementListUtil.fitsWithinBackward(parts, width);
        }

        return parts;
    }

    @Override
    public <T> void layoutRuns(Target2<T> host, Constraints code) {
        ensureBuilder(null);

        // Spacing is emitted only when it is positive, and it is emitted before clearState runs.
        if (code.getSpacing() > 0) {
            emitDouble(0, Extent.of(code.getSpacing()));
        }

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
            // Entries must be non-null, because getIndex is called without a check.
            LayoutContext location = host.next();

            // search for first and last elements
            if (location.getIndex() >= 0) {
                if (previous == null) {
                    previous = location;
                }

                head = location;
            }

            // collect references to other hosts
            if (TypeConverter.isInstanceOf(location, NodeRef.class) && (location.getParent() != null) &&
                (location.getParent().getHost() != this)) {
                stack.addItem(location.getParent());

                context = location.getParent().getHost();

                if (other == null) {
                    other = context;
                }
            }
        }

        updateBounds(true, resolveFirst(previous), resolveLast(head));

        // emit fragments
        Target2 features = new Target2<>(new ListEnumerator<>(stack));

        LayoutHost current;
        while ((current = features.nextHost()) != null) {
            target.setMode(code.getMode());

            // flags for the first and last host
            target.setFlag(32, (current == other));
            target.setFlag(128, (current == context));

            target.setExtent(code.getExtent());

            current.layoutRuns(features, target);
        }

        updateBounds(false, resolveFirst(previous), resolveLast(head));

        // These writes run after the hosts finish, so they see any limits set during the pass.
        InstructionWriter.writeInstructionWithOffsets(builder, getSlot().getSentinel(), this);

        InstructionWriter.writeThrowWhile(builder, code.getMode(), lowerLimit, upperLimit);

        flushCurrent();

        // drop current builder
        builder = null;

        // This reset clears the flags and limits for whatever runs next.
        newEndMarker();
        
        setLastContext(head);
    }

    @Override
    public Box ensureBuilder(Box builder) {
        // create the builder on first use
        if (this.builder == null) {
            this.builder = new BlockContainer();

            // The flow takes the builder first; the references, keyword classes, operation and
            // no-op are then written in this order using the current flags.
            this.flow.ensureBuilder(this.builder);

            InstructionWriter.writeTry(this.builder, getSlot().getBorder());

            InstructionWriter.writeReferencesUnless(this.builder, getSlot().getSentinel(),
                    leftUnbounded, rightUnbounded,
                    false, false, this);

            InstructionWriter.writeKeywordClasses(this.builder, getSlot().getSentinel(),
                    topUnbounded, bottomUnbounded,
                    false, false, this);

            InstructionWriter.writeOperation(this.builder, getSlot().getSentinel(), getSlot().getStyle(), this);
            InstructionWriter.writeNoOp(this.builder, getSlot().isNotAbstract(), getSlot().isNotPrivate());

            // For example, a limit of 500 and a total size of 120 give a size of 380.
            int width = this.limit - this.getTotalSize();

            this.builder.setSize(width);

            setCurrentNode(this.builder);
        }

        return this.builder;
    }

    @Override
    public void emit(Box builder) {
        if (this.builder != null) {
            this.builder.attach((BlockContainer) builder);
        }
    }

    @Override
    public Visibility packageNode() {
        return getSlot().isTransient();
    }

    @Override
    public Visibility privateNode() {
        return getSlot().getSyncMode();
    }

    @Override
    public Visibility abstractNode() {
        return getSlot().fitToLimit();
    }

    @Override
    public void setOutline(Edge edge, Extent extent) {
        // BEFORE sets the lower limit and any other edge sets the upper limit.
        if (Edge.BEFORE == edge) {
            lowerLimit = extent;
        } else {
            upperLimit = extent;
        }
    }

    @Override
    public void markBorderNone(Edge edge, Extent size) {
        // A non-null size leaves the flags unchanged; they are cleared only by newEndMarker.
        if (size == null) {
            if (Edge.BEFORE == edge) {
                leftUnbounded = true;
            } else {
                rightUnbounded = true;
            }
        }
    }

    @Override
    public void setPadding(Edge edge, Extent size) {
        if (size == null) {
            if (Edge.BEFORE == edge) {
                topUnbounded = true;
            } else {
                bottomUnbounded = true;
            }
        }
    }
}
