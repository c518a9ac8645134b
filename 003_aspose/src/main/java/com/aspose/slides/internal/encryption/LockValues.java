package com.aspose.slides.internal.encryption;

/**
 * The protection booleans of a shape (drawing property 127): bit n (0-9) locks grouping, adjust
 * handles, text, edit points, cropping, selection, position, aspect ratio, rotation and
 * ungrouping, and bit n + 16 tells that the lock is set explicitly. Each lock and its "has" bit are
 * read and written on their own.
 */
public class LockValues extends BooleanProperty {
    public LockValues() {
        super(127);
    }

    /**
     * All 32 bits, as an unsigned value.
     */
    public final long getMask() {
        return getBits() & 0xFFFFFFFFL;
    }

    private boolean bit(int n) {
        return (getBits() & (1 << n)) != 0;
    }

    private void bit(int n, boolean value) {
        setBits(value ? (getBits() | (1 << n)) : (getBits() & ~(1 << n)));
    }

    public final boolean hasGrouping() {
        return bit(16);
    }

    public final void setHasGrouping(boolean value) {
        bit(16, value);
    }

    public final boolean grouping() {
        return bit(0);
    }

    public final void setGrouping(boolean value) {
        bit(0, value);
    }

    public final boolean hasAdjustHandles() {
        return bit(17);
    }

    public final void setHasAdjustHandles(boolean value) {
        bit(17, value);
    }

    public final boolean adjustHandles() {
        return bit(1);
    }

    public final void setAdjustHandles(boolean value) {
        bit(1, value);
    }

    public final boolean hasText() {
        return bit(18);
    }

    public final void setHasText(boolean value) {
        bit(18, value);
    }

    public final boolean text() {
        return bit(2);
    }

    public final void setText(boolean value) {
        bit(2, value);
    }

    public final boolean hasEditPoints() {
        return bit(19);
    }

    public final void setHasEditPoints(boolean value) {
        bit(19, value);
    }

    public final boolean editPoints() {
        return bit(3);
    }

    public final void setEditPoints(boolean value) {
        bit(3, value);
    }

    public final boolean hasCrop() {
        return bit(20);
    }

    public final void setHasCrop(boolean value) {
        bit(20, value);
    }

    public final boolean crop() {
        return bit(4);
    }

    public final void setCrop(boolean value) {
        bit(4, value);
    }

    public final boolean hasSelect() {
        return bit(21);
    }

    public final void setHasSelect(boolean value) {
        bit(21, value);
    }

    public final boolean select() {
        return bit(5);
    }

    public final void setSelect(boolean value) {
        bit(5, value);
    }

    public final boolean hasPosition() {
        return bit(22);
    }

    public final void setHasPosition(boolean value) {
        bit(22, value);
    }

    public final boolean position() {
        return bit(6);
    }

    public final void setPosition(boolean value) {
        bit(6, value);
    }

    public final boolean hasAspectRatio() {
        return bit(23);
    }

    public final void setHasAspectRatio(boolean value) {
        bit(23, value);
    }

    public final boolean aspectRatio() {
        return bit(7);
    }

    public final void setAspectRatio(boolean value) {
        bit(7, value);
    }

    public final boolean hasRotation() {
        return bit(24);
    }

    public final void setHasRotation(boolean value) {
        bit(24, value);
    }

    public final boolean rotation() {
        return bit(8);
    }

    public final void setRotation(boolean value) {
        bit(8, value);
    }

    public final boolean hasUngroup() {
        return bit(25);
    }

    public final void setHasUngroup(boolean value) {
        bit(25, value);
    }

    public final boolean ungroup() {
        return bit(9);
    }

    public final void setUngroup(boolean value) {
        bit(9, value);
    }

    /**
     * Locks (or unlocks) the shape as a whole against ungrouping and marks that lock as set
     * explicitly, the way a drawing written as one locked group is kept together.
     */
    public void setLocked(boolean value) {
        setUngroup(value);
        setHasUngroup(true);
    }
}
