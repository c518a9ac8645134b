/*
 * Lays out one element read from an ElementStream as a single run, choosing the run kind from the
 * stream's op code: a value run, a spacer, a break entry padded to the end reference, or, for op
 * code 158, a nested group laid out by a child LineLayout through a LayoutCursor. prepare must run
 * first, because the op code 35 branch reads the lineInfo it builds. layout calls getCurrent to
 * build the run, measures its range with the frame's reserved space removed, and emits a fixed
 * block of layout items. render later places the run, and for op code 158 it replays the nested
 * segments through the same cursor.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.items.LayoutItem;
import com.aspose.slides.internal.items.PartContext;
import com.aspose.slides.internal.lines.HeaderInfo;
import com.aspose.slides.internal.lines.LineInfo;
import com.aspose.slides.internal.lines.LineToken;
import com.aspose.slides.internal.metrics.Range;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.FixedSpaceItem;
import com.aspose.slides.internal.layout.ItemBlock;
import com.aspose.slides.internal.layout.ItemList;
import com.aspose.slides.internal.layout.ItemMarker;
import com.aspose.slides.internal.layout.LayoutUtils;
import com.aspose.slides.internal.layout.ListRange;
import com.aspose.slides.internal.layout.SpaceItem;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.owner.LayoutOwner;
import com.aspose.slides.internal.elements.ElementStream;
import com.aspose.slides.internal.elements.OwnerNode;
import com.aspose.slides.internal.runs.BreakRun;
import com.aspose.slides.internal.runs.GroupRun;
import com.aspose.slides.internal.runs.LayoutRun;
import com.aspose.slides.internal.runs.SpacerRun;
import com.aspose.slides.internal.runs.ValueRun;
import com.aspose.slides.internal.frames.LayoutTarget;
import com.aspose.slides.ms.System.StringExtensions;

public class BlockLayout extends LayoutBase {
    /**
     * Source of the op code, operands, references and format for every step; it is also passed to
     * the base class as the owner.
     */
    private ElementStream stream;
    /**
     * Built by prepare from the first parsed token and read only by the op code 35 branch of
     * buildCase, so that branch needs prepare to have run.
     */
    private LineInfo lineInfo = null;
    /**
     * Items produced by the nested layout in the op code 158 branch; render replays them, so they
     * stay null until that branch has run.
     */
    private List<LayoutItem> segments = null;
    /**
     * Cursor that owns the nested group for op code 158; buildCase sets it and render reuses it.
     */
    private LayoutCursor wrapper = null;
    /**
     * Start position minus the reserved frame space, stored by computeRange and returned by
     * getOffset.
     */
    private int offset = 0;

    public BlockLayout(ElementStream stream) {
        super(stream);
        this.stream = stream;
    }

    @Override
    public void prepare() {
        // Every header token is parsed but only tokens[0] is used to create the line info, so the
        // parser must return at least one token.
        HeaderInfo header = stream.getHeader().getInfo();
        LineToken[] tokens = stream.getParser().parseAll(header);
        LineToken val = tokens[0];
        lineInfo = header.createLineInfo(val, stream.getParser().parserMode.resolve(this), val.getWidth());        
        // The frame comes from the stream so that computeRange and the border and padding steps
        // can read its reserved space.
        setFrame(stream.getFrame());
    }

    @Override
    public LayoutRun getCurrent(DocumentContainer container) {
        return buildCase(container);
    }

    @Override
    protected Range measureRange(int position) {
        return computeRange(position);
    }

    private Range computeRange(int position) {
        // Without a frame nothing is reserved, and all positions are used as they stand.
        int largeSpace = 0;
        if (frame != null) {
            largeSpace = frame.getReserved(false, this);
        }
        
        // getOffset reports this adjusted start until the next measurement; for example, position
        // 500 with 120 reserved stores 380.
        setOffset(position - largeSpace);
        // All three extents are shifted by the same reserved amount, so the differences between
        // them are unchanged; Range.of receives them as start, first and last.
        int first = stream.getLayout().getStartOf(this).getExtent().resolve(this) - largeSpace;
        return Range.of(stream.getLayout().resolve(this).getExtent().resolve(this) - largeSpace, first,
                stream.getLayout().endOf(this).getExtent().resolve(this) - largeSpace);
    }

    private LayoutRun buildCase(DocumentContainer container) {
        LayoutRun item = null;
        // A negative start index means no level, so setLevel is skipped in every branch.
        int level = stream.getStartIndex();
        // Op code 123 yields a value run carrying the operand code and its resolved value, except
        // operand 95, which yields a spacer.
        if (stream.getOpCode() == 123) {
            if (stream.getOperand() != 95) {
                ValueRun entry = new ValueRun();
                entry.setCode(stream.getOperand());
                entry.setValue(stream.getOperandRef().resolve(this));
                item = entry;
            }
            else {
                item = new SpacerRun();
                if (level >= 0) {
                    item.setLevel(level);
                }
            }
            // Position and attribute 7, the format's code index, are set for both kinds of run.
            item.setPosition(stream.getOperandRef().resolve(this));
            item.setAttribute(7, stream.getFormat().getCodeIndex());
            if (level >= 0) {
                item.setLevel(level);
            }
        }
        else if (stream.getOpCode() == 134) {
            // Op code 134 yields only a positioned spacer, with no attribute 7.
            item = new SpacerRun();
            item.setPosition(stream.getOperandRef().resolve(this));
            if (level >= 0) {
                item.setLevel(level);
            }
        }
        else if (stream.getOpCode() == 35) {
            // Op code 35 builds a one-character break entry from character code 46, then pads it
            // up to the end reference inside a group.
            BreakRun entry = new BreakRun();
            char it = 46;
            // The index found here becomes the width, position and extent of the entry; for
            // example, an index of 12 makes all three 12.
            int length = lineInfo.indexOf((char)it);
            int[] levels = null;
            if (level >= 0) {
                levels = new int[] {level};
            }

            String itStr = StringExtensions.concat(StringExtensions.DEFAULT_STRING, (char)it);
            entry.init(itStr, length, null, levels, (int[][])null, 0);
            int width = length;
            entry.setWidth(width);
            int first = width;
            entry.setPosition(first);
            entry.setExtent(width);
            LayoutUtils.applyConstraints(entry, lineInfo);
            entry.setAttribute(7, stream.getFormat().getCodeIndex());
            SpacerRun line = null;
            int last = stream.getEndRef().resolve(this);
            // Pad with a spacer up to the end reference
            if (last > width) {
                line = new SpacerRun();
                line.setWidth(last - width);
                if (level >= 0) {
                    line.setLevel(level);
                }

                // The group length grows to the end reference: width 12 and end 40 add a spacer of
                // 28 and a length of 40. When the end is not larger, no spacer is added and the
                // length stays at the entry width.
                width = last;
            }

            GroupRun box = new GroupRun();
            box.setLength(width);
            box.add(entry);
            if (line != null) {
                box.add(line);
            }

            // The group takes its position from the entry's reference, not from the stream
            // operand.
            box.setPosition(entry.getRef());
            item = box;
        }
        else if (stream.getOpCode() == 158) {
            // Without a payload, a layout error is raised through the owner and null is returned,
            // which layout treats as done with no items.
            if (stream.getPayload() == null) {
                LayoutError.create(getOwner().getStyles().getMessage()).raise(this, getOwner().getDetails());
                return null;
            }
            else {
                // The nested content is laid out into a fresh group through a LayoutCursor that is
                // registered as this layout's cursor, with a child LineLayout over the same
                // stream.
                currentNode = null;
                GroupRun group = new GroupRun();
                wrapper = new LayoutCursor(group, this);
                setCursor(wrapper);
                LineLayout layout = new LineLayout(stream);
                wrapper.setLine(layout);
                // The child must be prepared before the cursor lays it out.
                layout.prepare();
                // The child container starts at 0 but shares the parent's segment, so styles
                // resolve against the same segment.
                DocumentContainer childContainer = new DocumentContainer(0);
                childContainer.setSegment(container.getSegment());
                // The produced items are kept for render, which replays them through the same
                // cursor.
                segments = wrapper.layout(childContainer, 0);
                int length = wrapper.getTotal();
                // When the total is zero, a spacer at the operand position, levelled by the stream
                // flags, is used instead of the group.
                if (length != 0) {
                    SpacerRun last = null;
                    int limit = stream.getEndRef().resolve(this);
                    // This is the same padding as in the op code 35 branch: a spacer fills the gap
                    // up to the end reference, and the group length grows to it.
                    if (limit > length) {
                        last = new SpacerRun();
                        last.setWidth(stream.getEndRef().resolve(this) - length);
                        if (level >= 0) {
                            last.setLevel(level);
                        }

                        length = stream.getEndRef().resolve(this);
                    }
                    
                    group.setLength(length);
                    if (last != null) {
                        group.add(last);
                    }

                    item = group;
                }
                else {
                    item = new SpacerRun();
                    item.setPosition(stream.getOperandRef().resolve(this));
                    item.setLevel(stream.getFlags());
                }
            }
        }

        // Style from the stream's source is applied to whichever run was built.
        LayoutUtils.applyStyle(item, stream.getSource());
        return item;
    }

    @Override
    public void render(PartContext<ComplexScriptRun> context, DocumentContainer container) {
        // Only op code 158 needs its own rendering; all other runs go through the base render.
        if (stream.getOpCode() != 158) {
            super.render(context, container);
        }
        else {
            ensureReady();
            // Offset, border and padding are applied to the group before the nested segments are
            // rendered.
            applyOffset(current, container);
            if (frame != null) {
                LayoutUtils.applyBorder(current, frame, false, false, this);
                LayoutUtils.applyPadding(current, frame, this);
            }

            // The range spans all stored segments, from 0 to their size.
            ListRange reader = new ListRange<>(segments, 0, segments.size());
            wrapper.render(reader, container);
            // The group itself is then added to output.
            output.add(current);
            // The context is drained so that no part is left for this element.
            while (context.hasNext()) {
                context.advance();
            }
        }
    }

    @Override
    public List<LayoutItem> layout(DocumentContainer container, int cursor) {
        // A null run, as in the missing-payload case, ends this element with no items.
        current = getCurrent(container);
        ItemList borderItems = new ItemBlock();
        if (current == null) {
            setDone(true);
            return null;
        }
        
        // The style segment records the run's reference, the stream's four flags and the container
        // segment; both EncryptionRecord items below use it.
        format = new LineSegment(
            current.getRef(),
            stream.getVolatileFlag(),
            stream.getInterfaceFlag(),
            stream.getProtectedFlag(),
            stream.getTransientFlag(),
            container.getSegment());

        Range r = measureRange(container.getStartOffset());
        // A nested group may move the first position of the range to its target
        if (stream.getOpCode() == 158 && ValueConverter.isInstanceOf(current, GroupRun.class)) {
            int target = ((GroupRun)current).getTarget();            
            // The target replaces the first position only when it lies after first and no later
            // than last; for example, first 10, last 50 and target 30 give first 30, while target
            // 60 leaves the range as it is.
            if (r.getFirst() < target && target <= r.getLast()) {
                r = Range.of(r.getStart(), target, r.getLast());
            }
        }

        // The result keeps the range for render and layoutFrom, with kind 0 and no break.
        result = new LayoutResult((short)0, r, false, container.getSegment());
        // The run takes the range's size and padding.
        current.applyRange(result.range.getSize(), result.range.getPadding(), 0);
        addBorderItems(borderItems);
        Range bounds = Range.EMPTY;
        int row = result.range.getFirst();
        LayoutOwner entry = getStyleSource().getOwnerRef();
        // Cursor values 70 and 0 start the row at 0 with the full range as bounds; otherwise the
        // row starts at the range's first position.
        if (cursor == 70 || cursor == 0) {
            row = 0;
            bounds = result.range;            
        }
        else if (ValueConverter.isInstanceOf(entry, OwnerNode.class) && ValueConverter.castTo(entry, OwnerNode.class).getEndRef().getCode() == 207) {
            if (ValueConverter.isInstanceOf(stream.getLayout().getStartOf(this), LayoutTarget.class) && container.getStartOffset() == 0) {
                row = 0;
                bounds = Range.ofSingle(116250);
            }
        }

        // The block holds, in order: border items, a record at the row, a fixed space item, a
        // space item, a closing record at 0, and then the trailing items.
        borderItems.addItem(
            new EncryptionRecord(
                row,
                format,
                new ItemMarker(this, -1),
                true));

        borderItems.addItem(
            new FixedSpaceItem(
                0,
                1000,
                false,
                new ItemMarker(this, -1),
                true));

        // For other cursors only the first value of bounds is passed, as a plain space amount; for
        // 70 and 0 the whole range is passed.
        if (cursor != 70 && cursor != 0) {
            borderItems.addItem(
                new SpaceItem(
                    bounds.getFirst(),
                    0,
                    0,
                    new ItemMarker(this, 0),
                    false));

        }
        else {
            borderItems.addItem(new SpaceItem(bounds, new ItemMarker(this, 0), false));
        }

        borderItems.addItem(
            new EncryptionRecord(
                0,
                format,
                new ItemMarker(this, -1),
                true));

        addTrailingItems(borderItems);
        // The element is marked done after one call; markIncomplete clears the flag.
        setDone(true);
        List<LayoutItem> left = new List<LayoutItem>();
        left.addItem(borderItems);
        return left;
    }

    @Override
    public void configure(ComplexScriptRun source, LayoutOptions options) {
        super.configure(source, options);
    }

    @Override
    public boolean markIncomplete(List<LayoutItem> sink) {
        // Clearing done lets a later layoutFrom emit the block again; the method always returns
        // false.
        setDone(false);
        return false;
    }

    @Override
    public List<LayoutItem> layoutFrom(List<LayoutItem> sink, int b) {
        // Re-emits the same block shape as layout, but from the stored result: both records carry
        // result.style at position 0, and the space item uses result.range instead of the row and
        // bounds chosen in layout.
        if (isFinished()) {
            return null;
        }

        List<LayoutItem> output = new List<LayoutItem>();
        addBorderItems(output);
        output.addItem(
            new EncryptionRecord(
                0,
                result.style,
                new ItemMarker(this, -1),
                true));

        output.addItem(
            new FixedSpaceItem(
                0,
                1000,
                false,
                new ItemMarker(this, -1),
                true));

        // The cursor rule is the same as in layout: other values pass the range's first position,
        // while 70 and 0 pass the whole range.
        if (b != 70 && b != 0) {
            output.addItem(
                new SpaceItem(
                    result.range.getFirst(),
                    0,
                    0,
                    new ItemMarker(this, 0),
                    false));

        }
        else {
            output.addItem(new SpaceItem(result.range, new ItemMarker(this, 0), false));
        }

        output.addItem(
            new EncryptionRecord(
                0,
                result.style,
                new ItemMarker(this, -1),
                true));

        addTrailingItems(output);
        setDone(true);
        return output;
    }

    @Override
    public int getAttributeValue(int attribute, LayoutOwner source) {
        // The given source plays no part; the value always comes from the style source and its own
        // owner reference.
        return getStyleSource().getAttributeValue(attribute, getStyleSource().getOwnerRef());
    }

    @Override
    public int getOffset() {
        // Holds zero until computeRange has run.
        return offset;
    }

    private void setOffset(int value) {
        offset = value;
    }

    @Override
    public void resetFlags() {
        // Pending items are dropped before the base resets its flags.
        pendingItems.clear();
        super.resetFlags();
    }
}
