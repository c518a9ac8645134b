/*
 * Queues visit calls for later replay. Each overridden visit method wraps its node in a small
 * Dispatcher object that fixes which visit method was used, and adds it to a single list. None of
 * the overrides calls the base Visitor method, so recording runs no traversal or handling of its
 * own. dispatchAll then walks that list and calls the matching method on whatever visitor it is
 * given, with the same node reference that was recorded. The list is the only state the two phases
 * share, so every visit to be replayed must be recorded before dispatchAll is called.
 */
package com.aspose.internal.extra.extra;

import com.aspose.p6a2feef8.nodes.CharBuffer;
import com.aspose.internal.traversal.Visitor;
import com.aspose.internal.traversal.nodes.Anchor;
import com.aspose.internal.traversal.nodes.Attachable;
import com.aspose.internal.traversal.nodes.Block;
import com.aspose.internal.traversal.nodes.BlockIndex;
import com.aspose.internal.traversal.nodes.Cell;
import com.aspose.internal.traversal.nodes.CodecContext;
import com.aspose.internal.traversal.nodes.Container;
import com.aspose.internal.traversal.nodes.Frame;
import com.aspose.internal.traversal.nodes.Group;
import com.aspose.internal.traversal.nodes.HuffmanCoder;
import com.aspose.internal.traversal.nodes.Layer;
import com.aspose.internal.traversal.nodes.Marker;
import com.aspose.internal.traversal.nodes.Region;
import com.aspose.internal.traversal.nodes.Run;
import com.aspose.internal.traversal.nodes.Section;
import com.aspose.internal.traversal.nodes.ShapePathStop;
import com.aspose.internal.traversal.nodes.Span;
import com.aspose.internal.traversal.nodes.StreamContext;
import com.aspose.internal.traversal.nodes.extra.Band;
import com.aspose.internal.traversal.nodes.extra.ByteSource;
import com.aspose.engine.nodes.layout.lines.LayoutItem;
import com.aspose.internal.traversal.nodes.extra.Panel;
import com.aspose.engine.nodes.layout.lines.ParentContext;
import com.aspose.internal.traversal.nodes.extra.Slot;
import com.aspose.internal.traversal.nodes.extra.Tile;
import com.aspose.slides.Collections.Generic.List;

/**
 * Records every visitor call it receives and replays them, in order, on another visitor.
 */
public class DispatchQueue extends Visitor
{
    /**
     * Gains one Dispatcher for each recorded visit. It is private and nothing in this class clears
     * or trims it, so a second dispatchAll replays the whole sequence again. A queue reused for
     * another traversal also keeps the earlier entries ahead of the new ones.
     */
    private List<Dispatcher> entries = new List<Dispatcher>();

    /**
     * Replays the queue by asking each Dispatcher to call its own visit variant on the given
     * visitor, in list order. An empty queue does nothing. A null visitor with at least one entry
     * throws NullPointerException from the first dispatch. Example: after visitSection(s) and then
     * visitRunIndirect(r) were recorded, dispatchAll(v) calls v.visitSection(s) and then
     * v.visitRunIndirect(r).
     */
    public void dispatchAll(Visitor visitor)
    {
        // The list is only read here, so the same entries stay available for another replay with a
        // different visitor.
        for (Dispatcher entry : entries)
        {
            // The loop knows nothing about node types, because each entry carries its own target
            // method. A new node kind therefore needs only a new entry class and a visit override,
            // with no change here.
            entry.dispatch(visitor);
        }
    }

    /**
     * The BlockIndex is only wrapped, not inspected, so replay hands visitBlockIndex the very
     * object seen here.
     */
    @Override
    public void visitBlockIndex(BlockIndex entry)
    {
        entries.addItem(new BlockIndexDirectEntry(entry));
    }

    /**
     * The indirect form gets its own entry class, so replay calls visitBlockIndexIndirect rather
     * than visitBlockIndex. Recording both forms for one node gives two separate entries.
     */
    @Override
    public void visitBlockIndexIndirect(BlockIndex entry)
    {
        entries.addItem(new BlockIndexIndirectEntry(entry));
    }

    /**
     * Because super is not called, whatever the base Visitor's visitSection would do does not
     * happen while recording. Only the entry is added.
     */
    @Override
    public void visitSection(Section entry)
    {
        entries.addItem(new SectionDirectEntry(entry));
    }

    /**
     * Direct and indirect Section visits stay distinct in the list, so a replay visitor that
     * treats them differently sees the same split that was recorded.
     */
    @Override
    public void visitSectionIndirect(Section entry)
    {
        entries.addItem(new SectionIndirectEntry(entry));
    }

    /**
     * There is no null check, so a null Group is stored as it is and reaches visitGroup on the
     * replay visitor.
     */
    @Override
    public void visitGroup(Group entry)
    {
        entries.addItem(new GroupDirectEntry(entry));
    }

    @Override
    public void visitGroupIndirect(Group entry)
    {
        entries.addItem(new GroupIndirectEntry(entry));
    }

    /**
     * Visiting the same Attachable twice keeps both entries, since the list does no deduplication.
     * Replay repeats the call as many times as it was recorded.
     */
    @Override
    public void visitAttachable(Attachable entry)
    {
        entries.addItem(new AttachableDirectEntry(entry));
    }

    @Override
    public void visitAttachableIndirect(Attachable entry)
    {
        entries.addItem(new AttachableIndirectEntry(entry));
    }

    @Override
    public void visitFrame(Frame entry)
    {
        entries.addItem(new FrameDirectEntry(entry));
    }

    @Override
    public void visitFrameIndirect(Frame entry)
    {
        entries.addItem(new FrameIndirectEntry(entry));
    }

    /**
     * The Container's own contents are not visited here. They appear in the queue only if the
     * caller visits them through their own visit calls.
     */
    @Override
    public void visitContainer(Container entry)
    {
        entries.addItem(new ContainerDirectEntry(entry));
    }

    @Override
    public void visitContainerIndirect(Container entry)
    {
        entries.addItem(new ContainerIndirectEntry(entry));
    }

    /**
     * ParentContext and LayoutItem are imported from a different package than most other nodes,
     * but they are recorded the same way: one entry per call.
     */
    @Override
    public void visitParentContext(ParentContext entry)
    {
        entries.addItem(new ParentContextDirectEntry(entry));
    }

    @Override
    public void visitParentContextIndirect(ParentContext entry)
    {
        entries.addItem(new ParentContextIndirectEntry(entry));
    }

    @Override
    public void visitLayoutItem(LayoutItem entry)
    {
        entries.addItem(new LayoutItemDirectEntry(entry));
    }

    @Override
    public void visitLayoutItemIndirect(LayoutItem entry)
    {
        entries.addItem(new LayoutItemIndirectEntry(entry));
    }

    /**
     * Only the reference is kept. No bytes are read or copied here, so the replay visitor receives
     * the ByteSource in whatever state it has when dispatchAll runs.
     */
    @Override
    public void visitByteSource(ByteSource entry)
    {
        entries.addItem(new ByteSourceDirectEntry(entry));
    }

    @Override
    public void visitByteSourceIndirect(ByteSource entry)
    {
        entries.addItem(new ByteSourceIndirectEntry(entry));
    }

    @Override
    public void visitPanel(Panel entry)
    {
        entries.addItem(new PanelDirectEntry(entry));
    }

    @Override
    public void visitPanelIndirect(Panel entry)
    {
        entries.addItem(new PanelIndirectEntry(entry));
    }

    @Override
    public void visitBand(Band entry)
    {
        entries.addItem(new BandDirectEntry(entry));
    }

    @Override
    public void visitBandIndirect(Band entry)
    {
        entries.addItem(new BandIndirectEntry(entry));
    }

    @Override
    public void visitTile(Tile entry)
    {
        entries.addItem(new TileDirectEntry(entry));
    }

    @Override
    public void visitTileIndirect(Tile entry)
    {
        entries.addItem(new TileIndirectEntry(entry));
    }

    @Override
    public void visitSlot(Slot entry)
    {
        entries.addItem(new SlotDirectEntry(entry));
    }

    @Override
    public void visitSlotIndirect(Slot entry)
    {
        entries.addItem(new SlotIndirectEntry(entry));
    }

    @Override
    public void visitLayer(Layer entry)
    {
        entries.addItem(new LayerDirectEntry(entry));
    }

    @Override
    public void visitLayerIndirect(Layer entry)
    {
        entries.addItem(new LayerIndirectEntry(entry));
    }

    /**
     * The StreamContext is stored without inspection. If it changes between recording and
     * dispatchAll, the replaying visitor sees the changed object.
     */
    @Override
    public void visitStreamContext(StreamContext entry)
    {
        entries.addItem(new StreamContextDirectEntry(entry));
    }

    @Override
    public void visitStreamContextIndirect(StreamContext entry)
    {
        entries.addItem(new StreamContextIndirectEntry(entry));
    }

    @Override
    public void visitShapePathStop(ShapePathStop entry)
    {
        entries.addItem(new ShapePathStopDirectEntry(entry));
    }

    @Override
    public void visitShapePathStopIndirect(ShapePathStop entry)
    {
        entries.addItem(new ShapePathStopIndirectEntry(entry));
    }

    @Override
    public void visitCodecContext(CodecContext entry)
    {
        entries.addItem(new CodecContextDirectEntry(entry));
    }

    @Override
    public void visitCodecContextIndirect(CodecContext entry)
    {
        entries.addItem(new CodecContextIndirectEntry(entry));
    }

    /**
     * The HuffmanCoder's own methods are not called here, so recording does not alter it.
     */
    @Override
    public void visitHuffmanCoder(HuffmanCoder entry)
    {
        entries.addItem(new HuffmanCoderDirectEntry(entry));
    }

    @Override
    public void visitHuffmanCoderIndirect(HuffmanCoder entry)
    {
        entries.addItem(new HuffmanCoderIndirectEntry(entry));
    }

    /**
     * Marker is recorded only through this direct visit. This class has no Indirect override for
     * Marker, and the same holds for Anchor and CharBuffer.
     */
    @Override
    public void visitMarker(Marker entry)
    {
        entries.addItem(new MarkerDirectEntry(entry));
    }

    @Override
    public void visitSpan(Span entry)
    {
        entries.addItem(new SpanDirectEntry(entry));
    }

    @Override
    public void visitSpanIndirect(Span entry)
    {
        entries.addItem(new SpanIndirectEntry(entry));
    }

    @Override
    public void visitBlock(Block entry)
    {
        entries.addItem(new BlockDirectEntry(entry));
    }

    @Override
    public void visitBlockIndirect(Block entry)
    {
        entries.addItem(new BlockIndirectEntry(entry));
    }

    @Override
    public void visitCell(Cell entry)
    {
        entries.addItem(new CellDirectEntry(entry));
    }

    @Override
    public void visitCellIndirect(Cell entry)
    {
        entries.addItem(new CellIndirectEntry(entry));
    }

    @Override
    public void visitRun(Run entry)
    {
        entries.addItem(new RunDirectEntry(entry));
    }

    @Override
    public void visitRunIndirect(Run entry)
    {
        entries.addItem(new RunIndirectEntry(entry));
    }

    @Override
    public void visitRegion(Region entry)
    {
        entries.addItem(new RegionDirectEntry(entry));
    }

    @Override
    public void visitRegionIndirect(Region entry)
    {
        entries.addItem(new RegionIndirectEntry(entry));
    }

    @Override
    public void visitAnchor(Anchor entry)
    {
        entries.addItem(new AnchorDirectEntry(entry));
    }

    /**
     * CharBuffer is imported from a separate node package, yet it goes into the same list as the
     * other nodes. Its replay therefore keeps its place relative to the calls around it.
     */
    @Override
    public void visitCharBuffer(CharBuffer entry)
    {
        entries.addItem(new CharBufferDirectEntry(entry));
    }

    /**
     * Replay entry for visitCharBuffer. As a static nested class it holds no link to the queue
     * that created it, only the node.
     */
    private static class CharBufferDirectEntry implements Dispatcher
    {
        /**
         * Holds the reference given to visitCharBuffer, not a copy, so changes made to the buffer
         * after recording show up at replay.
         */
        private CharBuffer target;

        public CharBufferDirectEntry(CharBuffer target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitCharBuffer(this.target);
        }
    }

    /**
     * Entry for a recorded visitAnchor call. Dispatch forwards the stored Anchor unchanged to
     * whichever visitor dispatchAll receives.
     */
    private static class AnchorDirectEntry implements Dispatcher
    {
        private Anchor target;

        public AnchorDirectEntry(Anchor target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitAnchor(this.target);
        }
    }

    /**
     * Paired with RegionDirectEntry. The two differ only in which Region method dispatch calls,
     * which is how replay keeps direct and indirect visits apart.
     */
    private static class RegionIndirectEntry implements Dispatcher
    {
        private Region target;

        public RegionIndirectEntry(Region target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitRegionIndirect(this.target);
        }
    }

    /**
     * Built by visitRegion. Its dispatch does no checks, so a null Region recorded earlier is
     * passed straight to visitRegion.
     */
    private static class RegionDirectEntry implements Dispatcher
    {
        private Region target;

        public RegionDirectEntry(Region target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitRegion(this.target);
        }
    }

    /**
     * Replays visitRunIndirect. The target field is set once in the constructor and never
     * reassigned in this class.
     */
    private static class RunIndirectEntry implements Dispatcher
    {
        private Run target;

        public RunIndirectEntry(Run target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitRunIndirect(this.target);
        }
    }

    private static class RunDirectEntry implements Dispatcher
    {
        private Run target;

        public RunDirectEntry(Run target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitRun(this.target);
        }
    }

    /**
     * visitCellIndirect creates one of these per call, so a cell visited indirectly three times
     * puts three of these in the queue.
     */
    private static class CellIndirectEntry implements Dispatcher
    {
        private Cell target;

        public CellIndirectEntry(Cell target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitCellIndirect(this.target);
        }
    }

    /**
     * Forwards to visitCell. The call returns void, so nothing from the target visitor flows back
     * into the queue.
     */
    private static class CellDirectEntry implements Dispatcher
    {
        private Cell target;

        public CellDirectEntry(Cell target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitCell(this.target);
        }
    }

    private static class BlockIndirectEntry implements Dispatcher
    {
        private Block target;

        public BlockIndirectEntry(Block target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitBlockIndirect(this.target);
        }
    }

    /**
     * Block and BlockIndex are different node types with separate entry classes, so their calls
     * never replay as each other.
     */
    private static class BlockDirectEntry implements Dispatcher
    {
        private Block target;

        public BlockDirectEntry(Block target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitBlock(this.target);
        }
    }

    private static class SpanIndirectEntry implements Dispatcher
    {
        private Span target;

        public SpanIndirectEntry(Span target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitSpanIndirect(this.target);
        }
    }

    /**
     * Any exception thrown by the target visitor's visitSpan propagates out of dispatchAll, and
     * the remaining entries are not dispatched.
     */
    private static class SpanDirectEntry implements Dispatcher
    {
        private Span target;

        public SpanDirectEntry(Span target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitSpan(this.target);
        }
    }

    /**
     * The only entry class for Marker, matching the single Marker override above.
     */
    private static class MarkerDirectEntry implements Dispatcher
    {
        private Marker target;

        public MarkerDirectEntry(Marker target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitMarker(this.target);
        }
    }

    /**
     * Calls exactly one visitor method and touches no other state, like every other entry class
     * here.
     */
    private static class HuffmanCoderIndirectEntry implements Dispatcher
    {
        private HuffmanCoder target;

        public HuffmanCoderIndirectEntry(HuffmanCoder target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitHuffmanCoderIndirect(this.target);
        }
    }

    private static class HuffmanCoderDirectEntry implements Dispatcher
    {
        private HuffmanCoder target;

        public HuffmanCoderDirectEntry(HuffmanCoder target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitHuffmanCoder(this.target);
        }
    }

    /**
     * Keeps a CodecContext until dispatchAll calls visitCodecContextIndirect with it.
     */
    private static class CodecContextIndirectEntry implements Dispatcher
    {
        private CodecContext target;

        public CodecContextIndirectEntry(CodecContext target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitCodecContextIndirect(this.target);
        }
    }

    private static class CodecContextDirectEntry implements Dispatcher
    {
        private CodecContext target;

        public CodecContextDirectEntry(CodecContext target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitCodecContext(this.target);
        }
    }

    /**
     * The indirect twin of ShapePathStopDirectEntry. Choosing between the two happens at record
     * time, not at replay.
     */
    private static class ShapePathStopIndirectEntry implements Dispatcher
    {
        private ShapePathStop target;

        public ShapePathStopIndirectEntry(ShapePathStop target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitShapePathStopIndirect(this.target);
        }
    }

    private static class ShapePathStopDirectEntry implements Dispatcher
    {
        private ShapePathStop target;

        public ShapePathStopDirectEntry(ShapePathStop target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitShapePathStop(this.target);
        }
    }

    /**
     * Replay entry for visitStreamContextIndirect. The same StreamContext may sit in several
     * entries if it was visited more than once.
     */
    private static class StreamContextIndirectEntry implements Dispatcher
    {
        private StreamContext target;

        public StreamContextIndirectEntry(StreamContext target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitStreamContextIndirect(this.target);
        }
    }

    private static class StreamContextDirectEntry implements Dispatcher
    {
        private StreamContext target;

        public StreamContextDirectEntry(StreamContext target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitStreamContext(this.target);
        }
    }

    /**
     * Restores a visitLayerIndirect call. Layer has both a direct and an indirect entry class,
     * unlike Marker, Anchor and CharBuffer.
     */
    private static class LayerIndirectEntry implements Dispatcher
    {
        private Layer target;

        public LayerIndirectEntry(Layer target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitLayerIndirect(this.target);
        }
    }

    private static class LayerDirectEntry implements Dispatcher
    {
        private Layer target;

        public LayerDirectEntry(Layer target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitLayer(this.target);
        }
    }

    /**
     * Dispatches visitSlotIndirect. Nothing in the entry records which visitor first saw the call,
     * so any visitor can receive the replay.
     */
    private static class SlotIndirectEntry implements Dispatcher
    {
        private Slot target;

        public SlotIndirectEntry(Slot target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitSlotIndirect(this.target);
        }
    }

    private static class SlotDirectEntry implements Dispatcher
    {
        private Slot target;

        public SlotDirectEntry(Slot target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitSlot(this.target);
        }
    }

    /**
     * Entry for an indirect Tile visit. Its dispatch takes the replay visitor as an argument, so
     * one recorded queue can feed several visitors in turn.
     */
    private static class TileIndirectEntry implements Dispatcher
    {
        private Tile target;

        public TileIndirectEntry(Tile target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitTileIndirect(this.target);
        }
    }

    private static class TileDirectEntry implements Dispatcher
    {
        private Tile target;

        public TileDirectEntry(Tile target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitTile(this.target);
        }
    }

    /**
     * Replays visitBandIndirect with the Band reference captured at record time.
     */
    private static class BandIndirectEntry implements Dispatcher
    {
        private Band target;

        public BandIndirectEntry(Band target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitBandIndirect(this.target);
        }
    }

    private static class BandDirectEntry implements Dispatcher
    {
        private Band target;

        public BandDirectEntry(Band target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitBand(this.target);
        }
    }

    /**
     * Created by visitPanelIndirect. Its dispatch passes the stored Panel to visitPanelIndirect
     * and nothing else.
     */
    private static class PanelIndirectEntry implements Dispatcher
    {
        private Panel target;

        public PanelIndirectEntry(Panel target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitPanelIndirect(this.target);
        }
    }

    private static class PanelDirectEntry implements Dispatcher
    {
        private Panel target;

        public PanelDirectEntry(Panel target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitPanel(this.target);
        }
    }

    /**
     * Holds the ByteSource for a later visitByteSourceIndirect call. The source itself is not read
     * by the entry.
     */
    private static class ByteSourceIndirectEntry implements Dispatcher
    {
        private ByteSource target;

        public ByteSourceIndirectEntry(ByteSource target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitByteSourceIndirect(this.target);
        }
    }

    private static class ByteSourceDirectEntry implements Dispatcher
    {
        private ByteSource target;

        public ByteSourceDirectEntry(ByteSource target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitByteSource(this.target);
        }
    }

    /**
     * Replays visitLayoutItemIndirect for a LayoutItem.
     */
    private static class LayoutItemIndirectEntry implements Dispatcher
    {
        private LayoutItem target;

        public LayoutItemIndirectEntry(LayoutItem target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitLayoutItemIndirect(this.target);
        }
    }

    private static class LayoutItemDirectEntry implements Dispatcher
    {
        private LayoutItem target;

        public LayoutItemDirectEntry(LayoutItem target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitLayoutItem(this.target);
        }
    }

    /**
     * Entry for visitParentContextIndirect. The stored ParentContext is whatever object was passed
     * at record time, null included.
     */
    private static class ParentContextIndirectEntry implements Dispatcher
    {
        private ParentContext target;

        public ParentContextIndirectEntry(ParentContext target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitParentContextIndirect(this.target);
        }
    }

    private static class ParentContextDirectEntry implements Dispatcher
    {
        private ParentContext target;

        public ParentContextDirectEntry(ParentContext target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitParentContext(this.target);
        }
    }

    /**
     * Replays an indirect Container visit. The entry does not reach into the Container's contents.
     */
    private static class ContainerIndirectEntry implements Dispatcher
    {
        private Container target;

        public ContainerIndirectEntry(Container target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitContainerIndirect(this.target);
        }
    }

    private static class ContainerDirectEntry implements Dispatcher
    {
        private Container target;

        public ContainerDirectEntry(Container target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitContainer(this.target);
        }
    }

    /**
     * Replays visitFrameIndirect. Direct and indirect Frame visits land in different entry
     * classes, so their order relative to each other is kept as recorded.
     */
    private static class FrameIndirectEntry implements Dispatcher
    {
        private Frame target;

        public FrameIndirectEntry(Frame target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitFrameIndirect(this.target);
        }
    }

    private static class FrameDirectEntry implements Dispatcher
    {
        private Frame target;

        public FrameDirectEntry(Frame target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitFrame(this.target);
        }
    }

    /**
     * Entry restoring visitAttachableIndirect with the recorded node.
     */
    private static class AttachableIndirectEntry implements Dispatcher
    {
        private Attachable target;

        public AttachableIndirectEntry(Attachable target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitAttachableIndirect(this.target);
        }
    }

    private static class AttachableDirectEntry implements Dispatcher
    {
        private Attachable target;

        public AttachableDirectEntry(Attachable target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitAttachable(this.target);
        }
    }

    /**
     * Restores visitGroupIndirect with the stored Group.
     */
    private static class GroupIndirectEntry implements Dispatcher
    {
        private Group target;

        public GroupIndirectEntry(Group target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitGroupIndirect(this.target);
        }
    }

    private static class GroupDirectEntry implements Dispatcher
    {
        private Group target;

        public GroupDirectEntry(Group target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitGroup(this.target);
        }
    }

    /**
     * Restores visitSectionIndirect. Pairing with SectionDirectEntry keeps the two Section visit
     * forms apart at replay.
     */
    private static class SectionIndirectEntry implements Dispatcher
    {
        private Section target;

        public SectionIndirectEntry(Section target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitSectionIndirect(this.target);
        }
    }

    private static class SectionDirectEntry implements Dispatcher
    {
        private Section target;

        public SectionDirectEntry(Section target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitSection(this.target);
        }
    }

    /**
     * Entry for visitBlockIndexIndirect, built by the matching override near the top of the class.
     */
    private static class BlockIndexIndirectEntry implements Dispatcher
    {
        private BlockIndex target;

        public BlockIndexIndirectEntry(BlockIndex target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitBlockIndexIndirect(this.target);
        }
    }

    /**
     * Entry for visitBlockIndex, the first override in the class. It behaves like every other
     * direct entry: store one node, then call one method.
     */
    private static class BlockIndexDirectEntry implements Dispatcher
    {
        private BlockIndex target;

        public BlockIndexDirectEntry(BlockIndex target)
        {
            this.target = target;
        }

        @Override
        public void dispatch(Visitor visitor)
        {
            visitor.visitBlockIndex(this.target);
        }
    }

    /**
     * The single-method contract shared by the entry classes above: given a visitor, call the one
     * visit method the entry was built for, with its stored node. It is private, so only entries
     * created by this class's visit overrides can reach the list.
     */
    private interface Dispatcher
    {
        void dispatch(Visitor visitor);
    }
}
