package com.aspose.slides.internal.layout;

/**
 * The context a layout element gets from its parent when it breaks its content into items and
 * when it renders them: bit flags (32 first area, 128 last area, 256 new area and the like), the
 * available width, the start offset taken by the line start border and padding, the space before
 * and after, the space and width adjustment ratios of a justified line, and the keeps with the
 * next and the previous element that are still pending.
 */
public class DocumentContainer {
    private int flags;
    private int availableWidth;
    private int startOffset;
    private int spaceBefore;
    private int spaceAfter;
    private double spaceAdjust;
    private double widthAdjust;
    private int alignment;
    private BoolState keepWithNext = BoolState.UNSET;
    private BoolState keepWithPrevious = BoolState.UNSET;

    public DocumentContainer(int flags) {
        this.flags = flags;
    }

    /**
     * Creates a copy of the parent's context; the copy is changed without touching the parent.
     */
    public DocumentContainer(DocumentContainer parent) {
        this.flags = parent.flags;
        this.availableWidth = parent.availableWidth;
        this.startOffset = parent.startOffset;
        this.spaceBefore = parent.spaceBefore;
        this.spaceAfter = parent.spaceAfter;
        this.spaceAdjust = parent.spaceAdjust;
        this.widthAdjust = parent.widthAdjust;
        this.alignment = parent.alignment;
        this.keepWithNext = parent.keepWithNext;
        this.keepWithPrevious = parent.keepWithPrevious;
    }

    /**
     * Sets the given flag bits.
     */
    public void setFlags(int flags) {
        setFlag(flags, true);
    }

    /**
     * Sets or clears the given flag bits.
     */
    public void setFlag(int flags, boolean set) {
        if (set)
            this.flags |= flags;
        else
            this.flags &= ~flags;
    }

    private boolean isSet(int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Whether the items are the last ones of the parent (flag 128).
     */
    public boolean isFinal() {
        return isSet(128);
    }

    /**
     * Same as {@link #isFinal()}.
     */
    public boolean isLast() {
        return isSet(128);
    }

    /**
     * Same as {@link #isFinal()}.
     */
    public boolean isActive() {
        return isSet(128);
    }

    /**
     * Sets the available width.
     */
    public void setWidth(int value) {
        availableWidth = value;
    }

    /**
     * Sets the available width: the limit the element is measured against.
     */
    public void setLimit(int value) {
        availableWidth = value;
    }

    /**
     * The width the border and padding take at the start of a line.
     */
    public int getStartOffset() {
        return startOffset;
    }

    public void setPadding(int value) {
        startOffset = value;
    }

    /**
     * The space to leave before the rendered items.
     */
    public int getLeading() {
        return spaceBefore;
    }

    /**
     * Same as {@link #getLeading()}.
     */
    public int getLength() {
        return spaceBefore;
    }

    /**
     * The space to leave after the rendered items.
     */
    public int getTrailing() {
        return spaceAfter;
    }

    public void setTrailing(int value) {
        spaceAfter = value;
    }

    /**
     * The ratio by which the spaces of a justified line are stretched (positive) or shrunk.
     */
    public double getBase() {
        return spaceAdjust;
    }

    /**
     * Same as {@link #getBase()}.
     */
    public double getOffset() {
        return spaceAdjust;
    }

    /**
     * Sets the space adjustment.
     */
    public void setOffset(double value) {
        spaceAdjust = value;
    }

    /**
     * Sets the space adjustment.
     */
    public void setScaleX(double value) {
        spaceAdjust = value;
    }

    /**
     * The ratio by which the width of an item is stretched (positive) or shrunk (negative).
     */
    public double getScale() {
        return widthAdjust;
    }

    public void setStretch(double value) {
        widthAdjust = value;
    }

    /**
     * The alignment in the block progression direction.
     */
    public int getAlignment() {
        return alignment;
    }

    /**
     * Whether a keep with the next element is pending.
     */
    public boolean isComplete() {
        return keepWithNext.isSet();
    }

    /**
     * The pending keep with the next element.
     */
    public BoolState getPosition() {
        return keepWithNext;
    }

    /**
     * Same as {@link #getPosition()}.
     */
    public BoolState getDepth() {
        return keepWithNext;
    }

    /**
     * Same as {@link #getPosition()}.
     */
    public BoolState getItems() {
        return keepWithNext;
    }

    /**
     * Same as {@link #getPosition()}.
     */
    public BoolState getSegments() {
        return keepWithNext;
    }

    /**
     * Makes the pending keep with the next element the stronger of it and the given keep.
     */
    public void setState(BoolState keep) {
        keepWithNext = keepWithNext.combine(keep);
    }

    /**
     * Same as {@link #setState(BoolState)}.
     */
    public void setLength(BoolState keep) {
        setState(keep);
    }

    /**
     * Same as {@link #setState(BoolState)}.
     */
    public void addItem(BoolState keep) {
        setState(keep);
    }

    /**
     * Same as {@link #setState(BoolState)}.
     */
    public void addChild(BoolState keep) {
        setState(keep);
    }

    /**
     * Drops the pending keep with the next element.
     */
    public void advance() {
        keepWithNext = BoolState.UNSET;
    }

    /**
     * Same as {@link #advance()}.
     */
    public void commit() {
        advance();
    }

    /**
     * Same as {@link #advance()}.
     */
    public void flush() {
        advance();
    }

    /**
     * Whether a keep with the previous element is pending.
     */
    public boolean isAvailable() {
        return keepWithPrevious.isSet();
    }

    /**
     * The pending keep with the previous element.
     */
    public BoolState getEntry() {
        return keepWithPrevious;
    }

    /**
     * Same as {@link #getEntry()}.
     */
    public BoolState getTypeName() {
        return keepWithPrevious;
    }

    /**
     * Same as {@link #getEntry()}.
     */
    public BoolState getRuns() {
        return keepWithPrevious;
    }

    /**
     * Makes the pending keep with the previous element the stronger of it and the given keep.
     */
    public void appendLeaf(BoolState keep) {
        keepWithPrevious = keepWithPrevious.combine(keep);
    }

    /**
     * Same as {@link #appendLeaf(BoolState)}.
     */
    public void addRun(BoolState keep) {
        appendLeaf(keep);
    }

    /**
     * Drops the pending keep with the previous element.
     */
    public void advanceEntry() {
        keepWithPrevious = BoolState.UNSET;
    }

    /**
     * Same as {@link #advanceEntry()}.
     */
    public void reset() {
        advanceEntry();
    }
}
