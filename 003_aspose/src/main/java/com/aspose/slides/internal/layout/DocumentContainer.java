package com.aspose.slides.internal.layout;

/**
 * The context a layout element gets from its parent when it breaks its content into items and
 * when it renders them: bit flags (32 first area, 128 last area, 256 new area and the like), the
 * available width, the start offset taken by the line start border and padding, the space before
 * and after, and the space and width adjustment ratios of a justified line.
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

    /**
     * Same as {@link #setFlag(int, boolean)}.
     */
    public void setBreakMode(int flags, boolean set) {
        setFlag(flags, set);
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
     * The width the element may use.
     */
    public int getAvailableWidth() {
        return availableWidth;
    }

    /**
     * Same as {@link #getAvailableWidth()}.
     */
    public int getAvailableSpace() {
        return availableWidth;
    }

    /**
     * Same as {@link #getAvailableWidth()}.
     */
    public int getMaxSpace() {
        return availableWidth;
    }

    public void setAvailableSize(int value) {
        availableWidth = value;
    }

    /**
     * Same as {@link #setAvailableSize(int)}.
     */
    public void setWidth(int value) {
        availableWidth = value;
    }

    /**
     * Same as {@link #setAvailableSize(int)}.
     */
    public void setWrapWidth(int value) {
        availableWidth = value;
    }

    /**
     * Same as {@link #setAvailableSize(int)}: the limit the element is measured against.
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

    /**
     * Same as {@link #getStartOffset()}.
     */
    public int getPaddingStart() {
        return startOffset;
    }

    /**
     * Same as {@link #getStartOffset()}.
     */
    public int getLeftIndent() {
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

    /**
     * Same as {@link #getTrailing()}.
     */
    public int getExtraAdvance() {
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

    public void setBase(double value) {
        spaceAdjust = value;
    }

    /**
     * Same as {@link #getBase()}.
     */
    public double getOffset() {
        return spaceAdjust;
    }

    /**
     * Same as {@link #setBase(double)}.
     */
    public void setOffset(double value) {
        spaceAdjust = value;
    }

    /**
     * Same as {@link #setBase(double)}.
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
}
