/*
 * Base layout element that turns one current run into layout items and renders it. layout builds
 * the run through getCurrent, resolves the style segment, measures a range into result, then emits
 * border items, one EncryptionRecord and trailing items, and marks itself done. layoutFrom
 * re-emits that block from the stored result unless the element is finished. render relies on
 * format and result, so layout must run first. Subclasses change what is laid out by overriding
 * getCurrent, measureRange, resolveStyle and takeCurrent.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.ItemBlock;
import com.aspose.slides.internal.layout.ItemList;
import com.aspose.slides.internal.layout.ItemMarker;
import com.aspose.slides.internal.layout.LayoutSink;
import com.aspose.slides.internal.layout.LayoutUtils;
import com.aspose.slides.internal.layout.SpaceItem;
import com.aspose.slides.internal.layout.FixedSpaceItem;
import com.aspose.slides.internal.items.LayoutItem;
import com.aspose.slides.internal.items.PartContext;
import com.aspose.slides.internal.metrics.Range;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.owner.LayoutOwner;
import com.aspose.slides.internal.sinks.RunSink;
import com.aspose.slides.internal.runs.LayoutRun;
import com.aspose.slides.internal.frames.LayoutFrame;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class LayoutBase extends LayoutSink implements LayoutElement {
    /**
     * Run built by the last layout call and placed by render.
     */
    protected LayoutRun current = null;
    /**
     * Optional frame whose borders and padding add space items and decorate the rendered run; when
     * it is null, no frame spacing is added.
     */
    protected LayoutFrame frame = null;
    /**
     * Style segment from resolveStyle; applyStyle reads it, so layout must run first.
     */
    protected LineSegment format = null;
    protected boolean done = false;
    /**
     * Range and style from the last layout call, read by applyOffset and layoutFrom.
     */
    protected LayoutResult result = null;

    public LayoutBase(LayoutOwner owner) {
        super(owner);
    }

    public LayoutBase() {
    }

    /**
     * The default returns the stored run; subclasses build a new run for each layout call.
     */
    public LayoutRun getCurrent(DocumentContainer container) {
        return current;
    }

    public final void setCurrent(LayoutRun value) {
        current = value;
    }

    @Override
    public void add(RunSink output) {
    }

    @Override
    public RunSink wrap(RunSink output) {
        return null;
    }

    protected final void setFrame(LayoutFrame value) {
        frame = value;
    }

    protected Range measureRange(int position) {
        // The default range is a single value, the run's length.
        return Range.ofSingle(current.getLength());
    }

    @Override
    public void render(PartContext<ComplexScriptRun> context, DocumentContainer container) {
        ensureReady();
        LayoutRun item = takeCurrent();
        // A run with zero width and zero height is neither styled nor added, but the context is
        // still drained.
        if (item.getWidth() > 0 || item.getHeight() > 0) {
            applyStyle(item, container);
            applyOffset(item, container);
            if (frame != null) {
                LayoutUtils.applyBorder(item, frame, false, false, this);
                LayoutUtils.applyPadding(item, frame, this);
            }

            output.add(item);
        }

        while (context.hasNext()) {
            context.advance();
        }
    }

    protected LayoutRun takeCurrent() {
        return current;
    }

    protected final void applyStyle(LayoutRun box, DocumentContainer container) {
        // The style always comes from the segment that layout stored.
        box.setStyle(format.getStyle());
    }

    protected LineSegment resolveStyle(DocumentContainer container) {
        return container.getSegment();
    }

    protected final void applyOffset(LayoutRun box, DocumentContainer container) {
        double rawValue = container.getScale();
        int offset = 0;
        // A negative scale uses the padding, a positive one the size of the range
        if (rawValue < 0)
            offset += ValueConverter.toInt32(rawValue * result.range.getPadding(), 14);
        else if (rawValue > 0)
            offset += ValueConverter.toInt32(rawValue * result.range.getSize(), 14);

        // The width is the range's first position plus the offset; for example, scale 0.5 with
        // size 200 gives offset 100, so first 40 gives width 140. A scale of 0 adds nothing.
        box.setWidth(result.range.getFirst() + offset);
        box.setOffset(offset);
    }

    @Override
    public List<LayoutItem> layout(DocumentContainer container, int cursor) {
        current = getCurrent(container);
        if (current == null) {
            setDone(true);
            return null;
        }
        
        // format must be set here before applyStyle or layoutFrom read it.
        format = resolveStyle(container);
        Range r = measureRange(container.getStartOffset());
        result = new LayoutResult((short)0, r, false, format);
        ItemList borderItems = new ItemBlock();
        addBorderItems(borderItems);
        // layout adds a single record at the range's first position, flagged false, while
        // layoutFrom passes true.
        borderItems.addItem(
            new EncryptionRecord(
                result.range.getFirst(),
                format,
                wrapMarker(new ItemMarker(this, 0)),
                false));

        addTrailingItems(borderItems);
        setDone(true);
        List<LayoutItem> bounds = new List<LayoutItem>();
        bounds.addItem(borderItems);
        return bounds;
    }

    @Override
    public List<LayoutItem> passThrough(List<LayoutItem> left) {
        List<LayoutItem> cursor = left;
        // The items pass through unchanged.
        return cursor;
    }

    @Override
    public List<LayoutItem> passThroughAll(List<LayoutItem> left, int line) {
        // The line argument plays no part.
        return passThrough(left);
    }

    @Override
    public String describe(ComplexScriptRun style) {
        return StringExtensions.DEFAULT_STRING;
    }

    @Override
    public void configure(ComplexScriptRun format, LayoutOptions options) {
    }

    @Override
    public boolean markIncomplete(List<LayoutItem> line) {
        // Clears done so that layoutFrom can emit again.
        setDone(false);
        return false;
    }

    @Override
    public boolean canContinue(List<LayoutItem> line, int lineWidth) {
        // Continuation is decided by markIncomplete, which by default clears done and answers
        // false.
        return markIncomplete(line);
    }

    @Override
    public final List<LayoutItem> layoutRange(List<LayoutItem> line,
                                              int lineWidth,
                                              int width) {
        // width is not passed on; layoutFrom receives only line and lineWidth.
        return layoutFrom(line, lineWidth);
    }

    @Override
    public List<LayoutItem> layoutFrom(List<LayoutItem> sink, int b) {
        // Nothing is emitted once the element is finished.
        if (isFinished()) {
            return null;
        }
        
        List<LayoutItem> items = new List<LayoutItem>();
        addBorderItems(items);
        // Reads the stored result, so layout must have run first.
        items.addItem(
            new EncryptionRecord(
                result.range.getFirst(),
                result.style,
                wrapMarker(new ItemMarker(this, 0)),
                true));

        addTrailingItems(items);
        setDone(true);
        return items;
    }

    protected void addBorderItems(List<LayoutItem> output) {
        if (frame != null) {
            int leadingBorder = frame.getLeadingBorder(false);
            int trailingBorder = frame.getTrailingBorder(false, this);
            // The two borders are summed, and a sum of 0 or less adds nothing; borders of 3 and 5
            // add a fixed item followed by a space of 8.
            int border = leadingBorder + trailingBorder;            
            if (border > 0) {
                output.addItem(
                    new FixedSpaceItem(
                        0,
                        1000,
                        false,
                        new ItemMarker(this, -1),
                        true));

                output.addItem(
                    new SpaceItem(
                        border,
                        0,
                        0,
                        new ItemMarker(this, -1),
                        true));
            }
        }
    }

    protected void addTrailingItems(List<LayoutItem> output) {
        if (frame != null) {
            int leading = frame.getLeading(false);
            int trailing = frame.getTrailing(false, this);            
            // Same pattern as addBorderItems, using leading and trailing padding instead of
            // borders.
            int padding = leading + trailing;            
            if (padding > 0) {
                output.addItem(
                    new FixedSpaceItem(
                        0,
                        1000,
                        false,
                        new ItemMarker(this, -1),
                        true));

                output.addItem(
                    new SpaceItem(
                        padding,
                        0,
                        0,
                        new ItemMarker(this, -1),
                        true));
            }
        }
    }

    /**
     * One layout outcome: a kind, the measured range, a break flag and the style segment.
     */
    protected static class LayoutResult {
        public short kind;
        public Range range;
        public boolean hasBreak;
        public LineSegment style;

        public LayoutResult(short kind, Range range, boolean hasBreak, LineSegment style) {
            this.kind = kind;
            this.range = range;
            this.hasBreak = hasBreak;
            this.style = style;
        }
    }
}
