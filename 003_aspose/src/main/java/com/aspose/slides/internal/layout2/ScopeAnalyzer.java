/*
 * Lays out a scope in two passes. An inner line layout produces the line splits, and an outer
 * WhileNode is attached to one fragment among them. layout drains the inner pass, adds a guard
 * fragment when nothing came out, attaches the outer pass, and then runs every fragment with a
 * guard context. splitRange re-attaches the outer pass for each split range. transformAll renders
 * the root nodes of the incoming runs through a flow visitor. initPasses must run before layout or
 * transformAll, because both use the passes it creates.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.ScopeOptions;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.FlowVisitor;
import com.aspose.slides.internal.layout.GuardContext;
import com.aspose.slides.internal.layout.LayoutFragment;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.LineGroup;
import com.aspose.slides.internal.layout.SimpleLineGroup;
import com.aspose.slides.internal.layout.WhileNode;
import com.aspose.slides.internal.lines.LineCursor;
import com.aspose.slides.internal.lines.LineSplit;
import com.aspose.slides.internal.lines.ListCursor;
import com.aspose.slides.internal.lines.TypedCursor;
import com.aspose.slides.internal.conversion.ValueConverter;

public class ScopeAnalyzer extends LayoutGroup {
    private ScopeOptions options;

    /**
     * Both passes are created in initPasses and used by layout, splitRange and transformAll.
     */
    private LayoutGroup innerPass;
    private WhileNode outerPass;
    /**
     * Set only when the inner pass produced no splits; applyNativeHook always accepts this
     * fragment.
     */
    private LayoutFragment guardNode;

    public ScopeAnalyzer(ScopeOptions options) {
        super(options);
        this.options = options;
    }

    @Override
    public void initPasses() {
        innerPass = new LineLayout(options.getInnerSource());
        outerPass = new WhileNode(options.getOuterSource());
    }

    @Override
    public List<LineSplit> layout(DocumentContainer container, int level) {
        // Both passes are attached and initialised on every layout call, before the inner pass is
        // drained.
        innerPass.attach(this);
        innerPass.initPasses();

        outerPass.attach(this);
        outerPass.initPasses();

        List candidates = new List<>();

        // Repeats until the inner pass reports done. Null chunks are skipped, so only isDone ends
        // the loop.
        while (!innerPass.isDone()) {
            List chunk = innerPass.layout(container, level);
            if (chunk != null)
                candidates.addRange(chunk);
        }

        if (candidates.size() == 0) {
            // Nothing was laid out: add a single group holding a guard fragment
            LineGroup ps = new SimpleLineGroup();
            // The guard makes sure there is always one fragment for the outer pass to attach to.
            guardNode = new EncryptionRecord(0, null, null, true);
            ps.addItem(guardNode);
            candidates.addItem(ps);
        }

        setNeedsRebuild(true);

        // The outer pass is attached before any fragment runs.
        applyNativeHook(candidates);

        LineCursor cursor = new ListCursor<>(candidates);
        while (cursor.hasNext()) {
            LineGroup ps = ((LineSplit) cursor.next()).getItems();

            LineCursor groupCursor = new ListCursor<>(ps);
            while (groupCursor.hasNext()) {
                LayoutItem implItem = (LayoutFragment) groupCursor.next();

                // Each fragment runs with a guard context built from this analyzer and that
                // fragment's own priority.
                implItem.run(applyGuard(new GuardContext(this, implItem.getPriority())));
            }
        }

        return candidates;
    }

    @Override
    public List<LineSplit> splitRange(List<LineSplit> items, int startIndex, int count) {
        // A split range gets its own search, so the outer pass is attached to a fragment inside
        // that range.
        List<LineSplit> split = super.splitRange(items, startIndex, count);
        applyNativeHook(split);
        return split;
    }

    @Override
    public void transformAll(TypedCursor<ComplexScriptRun> iter, DocumentContainer context) {
        List<LayoutNode> rootNodes = new List<LayoutNode>();

        // Runs that are null or have no node are skipped.
        while (iter.hasNext()) {
            ComplexScriptRun item = iter.next();
            if (item != null && item.getNode() != null)
                rootNodes.addItem(item.getNode());
        }

        innerPass.attach(getRootNode());

        // Rendering uses a copy of the context, so changes made here stay in the copy.
        DocumentContainer ec = new DocumentContainer(context);
        FlowVisitor<LayoutNode> flowVisitor = new FlowVisitor<>(new ListCursor<>(rootNodes));
        LayoutNode currentNode;

        while ((currentNode = flowVisitor.nextItem()) != null) {
            currentNode.render(flowVisitor, ec);
            ec.setCurrentIndex(ec.getCurrentIndex());
            ec.setFlag(256, true);
        }
    }

    // Walks the splits backwards and attaches the outer pass to the last suitable fragment
    private void applyNativeHook(List<LineSplit> structuralNode) {
        // Searches from the end and stops at the first match.
        EncryptionRecord candidate = null;
        LineCursor iter = new ListCursor<>(structuralNode, structuralNode.size());
        while (iter.hasPrevious() && candidate == null) {
            LineSplit currentSplit = (LineSplit) iter.previous();
            // A leaf split is accepted if its fragment is an EncryptionRecord, whether or not it
            // has been processed.
            if (currentSplit.isLeaf()) {
                LayoutFragment implItem = (LayoutFragment) currentSplit.getNodeRef();
                if (ValueConverter.isInstanceOf(implItem, EncryptionRecord.class)) {
                    candidate = (EncryptionRecord) implItem;
                }
                continue;
            }

            LineGroup ps = currentSplit.getItems();
            LineCursor groupIter = new ListCursor<>(ps, ps.size());
            while (groupIter.hasPrevious() && candidate == null) {
                LayoutFragment implItem = (LayoutFragment) ((LineSplit) groupIter.previous()).getNodeRef();
                // Inside a group, an EncryptionRecord is accepted only if not yet processed, while
                // the guard fragment is always accepted. For a group [unprocessed A, processed B],
                // the backward walk skips B and picks A.
                if (ValueConverter.isInstanceOf(implItem, EncryptionRecord.class) && !implItem.isProcessed()
                        || implItem == guardNode) {
                    candidate = (EncryptionRecord) implItem;
                }
            }
        }
        // If no fragment qualifies, the outer pass is not attached.
        if (candidate != null)
            candidate.attachTo(outerPass);
    }
}
