/*
 * Sits in a visitor chain and sends every enter, leave and visit callback first to a current
 * visitor and then, through the base class, to the next visitor. The current visitor starts as a
 * RenderingVisitor built on the render context; enterStaticContent swaps in an ActionCollector
 * that records instead of rendering, and enterMarker swaps in a no-op visitor, each saving the
 * previous visitor on mSavedVisitors so the matching leave call restores it. Each page sequence
 * owns one slot on collectorStack, filled by its static content and replayed into the current
 * visitor when the sequence is left.
 */
package com.aspose.slides.internal.publicdispatch;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.layout.LayoutRegion;
import com.aspose.slides.internal.layout.LayoutRoot;
import com.aspose.slides.internal.layout.MasterSet;
import com.aspose.slides.internal.layout.PageMaster;
import com.aspose.slides.internal.markup.ForwardingVisitor;
import com.aspose.slides.internal.markup.MarkupVisitor;
import com.aspose.slides.internal.markup.TextNode;
import com.aspose.slides.internal.content.TableRow;
import com.aspose.slides.internal.content.InlineContainer;
import com.aspose.slides.internal.content.ExternalImage;
import com.aspose.slides.internal.content.Anchor;
import com.aspose.slides.internal.content.Marker;
import com.aspose.slides.internal.content.Wrapper;
import com.aspose.slides.internal.content.Block;
import com.aspose.slides.internal.content.BlockContainer;
import com.aspose.slides.internal.content.Footnote;
import com.aspose.slides.internal.content.ListItem;
import com.aspose.slides.internal.content.Inline;
import com.aspose.slides.internal.pages.PageSequence;
import com.aspose.slides.internal.pages.PageRegion;
import com.aspose.slides.internal.pages.SideFloat;
import com.aspose.slides.internal.pages.StaticContent;
import com.aspose.slides.internal.pages.PageFlow;
import com.aspose.slides.internal.pages.FlowSection;
import com.aspose.slides.internal.pages.SequenceTitle;
import com.aspose.slides.internal.rendering.RenderContext;

/** 
 * Dispatching visitor is a delegating visitor that passes each node to the current visitor,
 * switching that visitor for nested contexts, and then to the next visitor.
*/
public class DispatchVisitor extends ForwardingVisitor {

    /**
     * The render context is handed only to the initial rendering visitor; next receives every
     * callback after the current visitor has handled it, including nodes that the current visitor
     * records or discards.
     */
    public DispatchVisitor(RenderContext context, MarkupVisitor next) {
        super(next);

        mInitialVisitor = new RenderingVisitor(context);
        // Until a static content or marker is entered, every callback reaches the rendering
        // visitor directly.
        mCurrentVisitor = mInitialVisitor;

    }

    /**
     * current dispatching visitor
    */
    private MarkupVisitor mCurrentVisitor;

    /**
     * Visitor Stack used in underlying nested contexts
    */
    private Stack<MarkupVisitor> mSavedVisitors = new Stack<MarkupVisitor>();

    /**
     * Pending action collector of each open page sequence
    */
    private Stack<MarkupVisitor> collectorStack = new Stack<MarkupVisitor>();

    /**
     * initial visitor
    */
    private MarkupVisitor mInitialVisitor;

    /**
     * Null dispatching visitor
    */
    private MarkupVisitor mNullVisitor = new NoOpVisitor();


    ///<summary>
    ///Does nothing.</summary>
    ///<remarks>This visitor may be used to discard dispatch to visitor entirely.</remarks>
    private static class NoOpVisitor extends MarkupVisitor {

        public NoOpVisitor() {
            super();
        }
    }


    @Override
    public void enterDocument() {
        // Every override keeps this order: the current visitor first, then super, which passes the
        // call on to the next visitor; leave callbacks use the same order, not the reverse.
        mCurrentVisitor.enterDocument();
        super.enterDocument();
    }

    @Override
    public void leaveDocument() {
        // The document end reaches whichever visitor is current, which is the rendering visitor
        // once every static content and marker has been left.
        mCurrentVisitor.leaveDocument();
        super.leaveDocument();
    }

    @Override
    public void enterLayoutRoot(LayoutRoot arg) {
        mCurrentVisitor.enterLayoutRoot(arg);
        super.enterLayoutRoot(arg);
    }

    @Override
    public void leaveLayoutRoot(LayoutRoot arg) {
        mCurrentVisitor.leaveLayoutRoot(arg);
        super.leaveLayoutRoot(arg);
    }

    @Override
    public void enterMasterSet(MasterSet arg) {
        mCurrentVisitor.enterMasterSet(arg);
        super.enterMasterSet(arg);
    }

    @Override
    public void leaveMasterSet(MasterSet arg) {
        mCurrentVisitor.leaveMasterSet(arg);
        super.leaveMasterSet(arg);
    }

    @Override
    public void enterBlock(Block arg) {
        mCurrentVisitor.enterBlock(arg);
        super.enterBlock(arg);
    }

    @Override
    public void leaveBlock(Block arg) {
        mCurrentVisitor.leaveBlock(arg);
        super.leaveBlock(arg);
    }

    @Override
    public void enterBlockContainer(BlockContainer arg) {
        mCurrentVisitor.enterBlockContainer(arg);
        super.enterBlockContainer(arg);
    }

    @Override
    public void leaveBlockContainer(BlockContainer arg) {
        mCurrentVisitor.leaveBlockContainer(arg);
        super.leaveBlockContainer(arg);
    }

    @Override
    public void enterInline(Inline arg) {
        mCurrentVisitor.enterInline(arg);
        super.enterInline(arg);
    }

    @Override
    public void leaveInline(Inline arg) {
        mCurrentVisitor.leaveInline(arg);
        super.leaveInline(arg);
    }

    @Override
    public void enterPageMaster(PageMaster arg) {
        mCurrentVisitor.enterPageMaster(arg);
        super.enterPageMaster(arg);
    }

    @Override
    public void leavePageMaster(PageMaster arg) {
        mCurrentVisitor.leavePageMaster(arg);
        super.leavePageMaster(arg);
    }

    @Override
    public void enterInlineContainer(InlineContainer arg) {
        mCurrentVisitor.enterInlineContainer(arg);
        super.enterInlineContainer(arg);
    }

    @Override
    public void leaveInlineContainer(InlineContainer arg) {
        mCurrentVisitor.leaveInlineContainer(arg);
        super.leaveInlineContainer(arg);
    }

    @Override
    public void enterTable(com.aspose.slides.internal.content.Table arg) {
        mCurrentVisitor.enterTable(arg);
        super.enterTable(arg);
    }

    @Override
    public void leaveTable(com.aspose.slides.internal.content.Table arg) {
        mCurrentVisitor.leaveTable(arg);
        super.leaveTable(arg);
    }

    @Override
    public void enterTableRow(TableRow arg) {
        mCurrentVisitor.enterTableRow(arg);
        super.enterTableRow(arg);
    }

    @Override
    public void leaveTableRow(TableRow arg) {
        mCurrentVisitor.leaveTableRow(arg);
        super.leaveTableRow(arg);
    }

    @Override
    public void enterPageSequence(PageSequence arg) {
        mCurrentVisitor.enterPageSequence(arg);
        // Reserves this sequence's collector slot; it stays null when the sequence has no static
        // content, so leavePageSequence then replays nothing. Nested sequences each get their own
        // slot on top.
        collectorStack.push(null);
        super.enterPageSequence(arg);
    }

    @Override
    public void leavePageSequence(PageSequence arg) {
        // replay what was collected from the static content of this page sequence
        ActionCollector ca = (ActionCollector) collectorStack.pop();
        // Replay runs before the current visitor's own leavePageSequence, so the recorded
        // static-content callbacks reach it after the rest of the sequence has been visited but
        // before the sequence is closed. A sequence whose static content was never entered leaves
        // the slot null and skips this step.
        if (ca != null)
            ca.applyAll(mCurrentVisitor);
        mCurrentVisitor.leavePageSequence(arg);
        super.leavePageSequence(arg);
    }

    @Override
    public void enterSequenceTitle(SequenceTitle arg) {
        mCurrentVisitor.enterSequenceTitle(arg);
        super.enterSequenceTitle(arg);
    }

    @Override
    public void leaveSequenceTitle(SequenceTitle arg) {
        mCurrentVisitor.leaveSequenceTitle(arg);
        super.leaveSequenceTitle(arg);
    }

    @Override
    public void enterPageFlow(PageFlow arg) {
        mCurrentVisitor.enterPageFlow(arg);
        super.enterPageFlow(arg);
    }

    @Override
    public void leavePageFlow(PageFlow arg) {
        mCurrentVisitor.leavePageFlow(arg);
        super.leavePageFlow(arg);
    }

    @Override
    public void enterStaticContent(StaticContent arg) {
        // static content is recorded by a collector instead of being dispatched directly
        mSavedVisitors.push(mCurrentVisitor);
        // Takes the slot of the innermost open page sequence, so static content must be visited
        // inside a page sequence whose slot enterPageSequence pushed.
        MarkupVisitor collector = collectorStack.pop();
        // A second static content in the same sequence reuses the collector the first one left in
        // the slot, so both are recorded into one collector and replayed together; only the first
        // one creates a new collector.
        mCurrentVisitor = collector != null ? collector : new ActionCollector();
        // The slot is put back at once so it stays on top of collectorStack while the static
        // content is visited.
        collectorStack.push(mCurrentVisitor);
        // Sent to the collector, so the enter call itself is recorded and replayed along with the
        // content it wraps.
        mCurrentVisitor.enterStaticContent(arg);
        super.enterStaticContent(arg);
    }

    @Override
    public void leaveStaticContent(StaticContent arg) {
        // Recorded into the collector as well, before the saved visitor comes back, so each
        // replayed static content has a matching enter and leave.
        mCurrentVisitor.leaveStaticContent(arg);

        // Swaps out the entry that enterPageSequence pushed for this sequence, so the collector is
        // replayed when the sequence closes. A later static content in the same sequence records
        // into the same collector.
        collectorStack.pop();
        collectorStack.push(mCurrentVisitor);

        // Restores the visitor that was current before enterStaticContent, normally the rendering
        // visitor.
        mCurrentVisitor = mSavedVisitors.pop();
        // The next visitor is always called live; only the current visitor's side is deferred
        // until the page sequence ends.
        super.leaveStaticContent(arg);
    }

    @Override
    public void enterPageRegion(PageRegion arg) {
        mCurrentVisitor.enterPageRegion(arg);
        super.enterPageRegion(arg);
    }

    @Override
    public void leavePageRegion(PageRegion arg) {
        mCurrentVisitor.leavePageRegion(arg);
        super.leavePageRegion(arg);
    }

    @Override
    public void enterFlowSection(FlowSection arg) {
        mCurrentVisitor.enterFlowSection(arg);
        super.enterFlowSection(arg);
    }

    @Override
    public void leaveFlowSection(FlowSection arg) {
        mCurrentVisitor.leaveFlowSection(arg);
        super.leaveFlowSection(arg);
    }

    @Override
    public void enterSideFloat(SideFloat arg) {
        mCurrentVisitor.enterSideFloat(arg);
        super.enterSideFloat(arg);
    }

    @Override
    public void leaveSideFloat(SideFloat arg) {
        mCurrentVisitor.leaveSideFloat(arg);
        super.leaveSideFloat(arg);
    }

    @Override
    public void enterTableCell(com.aspose.slides.internal.content.TableCell arg) {
        mCurrentVisitor.enterTableCell(arg);
        super.enterTableCell(arg);
    }

    @Override
    public void leaveTableCell(com.aspose.slides.internal.content.TableCell arg) {
        mCurrentVisitor.leaveTableCell(arg);
        super.leaveTableCell(arg);
    }

    @Override
    public void enterListBlock(com.aspose.slides.internal.content.ListBlock arg) {
        mCurrentVisitor.enterListBlock(arg);
        super.enterListBlock(arg);
    }

    @Override
    public void leaveListBlock(com.aspose.slides.internal.content.ListBlock arg) {
        mCurrentVisitor.leaveListBlock(arg);
        super.leaveListBlock(arg);
    }

    @Override
    public void enterListItem(ListItem arg) {
        mCurrentVisitor.enterListItem(arg);
        super.enterListItem(arg);
    }

    @Override
    public void leaveListItem(ListItem arg) {
        mCurrentVisitor.leaveListItem(arg);
        super.leaveListItem(arg);
    }

    @Override
    public void enterListItemLabel(com.aspose.slides.internal.content.ListItemLabel arg) {
        mCurrentVisitor.enterListItemLabel(arg);
        super.enterListItemLabel(arg);
    }

    @Override
    public void leaveListItemLabel(com.aspose.slides.internal.content.ListItemLabel arg) {
        mCurrentVisitor.leaveListItemLabel(arg);
        super.leaveListItemLabel(arg);
    }

    @Override
    public void enterLayoutRegion(LayoutRegion arg) {
        mCurrentVisitor.enterLayoutRegion(arg);
        super.enterLayoutRegion(arg);
    }

    @Override
    public void leaveLayoutRegion(LayoutRegion arg) {
        mCurrentVisitor.leaveLayoutRegion(arg);
        super.leaveLayoutRegion(arg);
    }

    @Override
    public void enterListItemBody(com.aspose.slides.internal.content.ListItemBody arg) {
        mCurrentVisitor.enterListItemBody(arg);
        super.enterListItemBody(arg);
    }

    @Override
    public void leaveListItemBody(com.aspose.slides.internal.content.ListItemBody arg) {
        mCurrentVisitor.leaveListItemBody(arg);
        super.leaveListItemBody(arg);
    }

    @Override
    public void visitExternalImage(ExternalImage arg) {
        // Leaf callbacks follow the current visitor too: inside static content the image is
        // recorded for replay, and inside a marker it is dropped on the current visitor's side.
        mCurrentVisitor.visitExternalImage(arg);
        super.visitExternalImage(arg);
    }

    @Override
    public void enterBasicLink(com.aspose.slides.internal.content.BasicLink arg) {
        mCurrentVisitor.enterBasicLink(arg);
        super.enterBasicLink(arg);
    }

    @Override
    public void leaveBasicLink(com.aspose.slides.internal.content.BasicLink arg) {
        mCurrentVisitor.leaveBasicLink(arg);
        super.leaveBasicLink(arg);
    }

    @Override
    public void enterWrapper(Wrapper arg) {
        mCurrentVisitor.enterWrapper(arg);
        super.enterWrapper(arg);
    }

    @Override
    public void leaveWrapper(Wrapper arg) {
        mCurrentVisitor.leaveWrapper(arg);
        super.leaveWrapper(arg);
    }

    @Override
    public void enterFootnote(Footnote arg) {
        mCurrentVisitor.enterFootnote(arg);
        super.enterFootnote(arg);
    }

    @Override
    public void leaveFootnote(Footnote arg) {
        mCurrentVisitor.leaveFootnote(arg);
        super.leaveFootnote(arg);
    }

    @Override
    public void enterMarker(Marker arg) {
        // markers are dispatched to the no-op visitor
        mSavedVisitors.push(mCurrentVisitor);
        // Every node nested in the marker also goes to the no-op visitor until leaveMarker, so the
        // current visitor sees none of the marker's content while the next visitor still does.
        mCurrentVisitor = this.mNullVisitor;
        mCurrentVisitor.enterMarker(arg);
        super.enterMarker(arg);
    }

    @Override
    public void leaveMarker(Marker arg) {
        // Sent to the no-op visitor, mirroring enterMarker, before the saved visitor is restored.
        mCurrentVisitor.leaveMarker(arg);
        // mSavedVisitors is shared by markers and static content, so their enter and leave calls
        // must be balanced and properly nested for each pop to restore the visitor that its own
        // enter saved.
        mCurrentVisitor = mSavedVisitors.pop();
        super.leaveMarker(arg);
    }

    @Override
    public void enterAnchor(Anchor arg) {
        mCurrentVisitor.enterAnchor(arg);
        super.enterAnchor(arg);
    }

    @Override
    public void leaveAnchor(Anchor arg) {
        mCurrentVisitor.leaveAnchor(arg);
        super.leaveAnchor(arg);
    }

    @Override
    public void visitPageNumber(com.aspose.slides.internal.content.PageNumber arg) {
        mCurrentVisitor.visitPageNumber(arg);
        super.visitPageNumber(arg);
    }

    @Override
    public void visitText(TextNode arg) {
        // Text is handled like any other node: passed to the rendering visitor, recorded inside
        // static content, or ignored inside a marker, and in every case passed on to the next
        // visitor.
        mCurrentVisitor.visitText(arg);
        super.visitText(arg);
    }
}
