package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Represents a hierarchical element of a chart layout.
 * Provides a tree-like structure and supports layout measuring, arranging, and rendering.
 * Implements {@link java.lang.Comparable} to define a logical order between elements.
 *
 */
abstract class ChartElement implements Comparable {
    /**
     * Gets parent chart group
     */
    public final ChartLayoutBase findGroupAncestor() {
        return findAncestorOfType(ChartLayoutBase.class);
    }

    public final ChartElement getParent() {
        return parent;
    }
    private ChartElement parent;

    public final ChartElement[] getChildren() {
        // This returns a new array, so changing it does not affect the children list.
        return children.toArray(new ChartElement[] {});
    }

    private final com.aspose.slides.Collections.Generic.List<ChartElement> children;

    public final float getWidth() {
        return size.x;
    }

    public final void setWidth(float value) {
        size.x = value;
    }

    public final float getHeight() {
        return size.y;
    }

    public final void setHeight(float value) {
        size.y = value;
    }

    public final void setSize(FloatPoint value) {
        value.copyTo(this.size);
    }

    public final void setSize(ShapeContext value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }

    private FloatPoint size = new FloatPoint();

    public final float getAbsoluteX() {
        // Absolute positions add up offsets along the parent chain. A parent at 10 with a child
        // offset of 5 puts the child at 15.
        return parent != null ? parent.getAbsoluteX() + offsetX : offsetX;
    }

    public final float getAbsoluteY() {
        return parent != null ? parent.getAbsoluteY() + offsetY : offsetY;
    }

    public final PointF getCenter() {
        return new PointF(getAbsoluteX() + getWidth() / 2, getAbsoluteY() + getHeight() / 2);
    }

    public final RectangleF getBounds() {
        return new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
    }

    public final float getX() {
        return offsetX;
    }

    public final void setX(float value) {
        offsetX = value;
    }

    private float offsetX;

    public final float getY() {
        return offsetY;
    }

    public final void setY(float value) {
        offsetY = value;
    }

    private float offsetY;

    private boolean dirty;
    private boolean arrangeDirty;
    private int order;

    protected ChartElement() {
        children = new com.aspose.slides.Collections.Generic.List<ChartElement>();
    }

    protected void arrangeSelf() {
    }

    void onStructureChanged() {
        // Optional override
    }

    /**
     * The sorted tree includes this element too. Any element that is hidden, or has a hidden
     * ancestor, is skipped.
     */
    public final void arrangeChildren() {
        for (ChartElement child : getSortedTree())
            if (child.isVisibleInHierarchy())
                child.arrangeSelf();
    }

    /**
     * Unlike arrangeChildren, this updates this element and every descendant, whatever their
     * visibility.
     */
    public final void updateChildren() {
        for (ChartElement child : getSortedTree()) {
            child.updateLayout();
        }
    }

    /**
     * The child is not removed from the children list of any earlier parent.
     */
    public final void addChild(ChartElement child) {
        child.parent = this;
        children.addItem(child);
    }

    public final void removeChild(ChartElement child) {
        child.parent = null;
        children.removeItem(child);
    }

    public final void clearChildren() {
        children.clear();
    }

    /**
     * The order is fixed: measure, then arrange, then copy the target size into width and height.
     */
    public final void measure(ShapeContext targetSize) {
        prepareLayout(targetSize);
        performArrange(targetSize);
        applyState(targetSize);
        clearDirtyFlags();
    }

    protected void updateLayout() {

    }

    public final void markDirty() {
        this.dirty = true;
    }

    /**
     * True when the element waits to be drawn: it was marked, or measured since it was last
     * laid out.
     */
    public final boolean isDirty() {
        return dirty || arrangeDirty;
    }

    private void clearDirtyFlags() {
        arrangeDirty = true;
        dirty = false;
    }

    protected void measureContent(ShapeContext availableSize) {
    }

    protected void arrangeContent(ShapeContext arrangeBounds) {
    }

    protected void copyStateFrom(ShapeContext size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    /**
     * Searches up the chart element hierarchy for the first ancestor of the specified type.
     *
     * @param <T>    The expected type of the ancestor.
     * @param target The target type to search for.
     * @return The first ancestor matching the specified type, or null if none is found.
     */
    protected final <T extends ChartElement> T findAncestorOfType(Class<T> target) {
        ChartElement element = null;

        // The search starts at the parent, so this element itself is never returned.
        for (ChartElement p = parent; p != null && element == null; p = p.parent) {
            element = com.aspose.slides.internal.conversion.ValueConverter.castTo(p, target);
        }

        return (T)element;
    }

    private void prepareLayout(ShapeContext availableSize) {
        dirty = false;
        arrangeDirty = false;
        measureContent(availableSize);
    }

    private void performArrange(ShapeContext availableSize) {
        arrangeContent(availableSize);
    }

    private void applyState(ShapeContext size) {
        copyStateFrom(size);
    }

    /**
     * Elements are numbered in pre-order before sorting. Within one level that number breaks ties,
     * so two different elements never compare equal.
     */
    private com.aspose.slides.Collections.Generic.List<ChartElement> getSortedTree() {
        com.aspose.slides.Collections.Generic.List<ChartElement> tree = new com.aspose.slides.Collections.Generic.List<ChartElement>();
        // Collect all elements of the chart element hierarchy.
        tree.addItem(this);
        collectDescendants(tree);

        for (int ord = 0; ord < tree.size(); ord++) {
            tree.get_Item(ord).order = ord;
        }

        // Sort this list using the CompareTo method.
        tree.sort();

        return tree;
    }

    private void collectDescendants(com.aspose.slides.Collections.Generic.List<ChartElement> tree) {
        for (ChartElement child : children) {
            tree.addItem(child);
            child.collectDescendants(tree);
        }
    }

    /**
     * The placement code that child elements such as markers follow: a data label layout reports
     * its label's position; any other element reports its parent's, and 0 without a parent.
     */
    public int getShapeType2() {
        return parent != null ? parent.getShapeType2() : 0;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * Lays out the children of this element, each with its own children in turn.
     */
    void layoutChildren() {
        for (ChartElement child : getChildren()) {
            child.layoutChildren();
        }
    }

    /**
     * Compares two elements by their hierarchy level and, on the same level, by their order in the tree.
     *
     * @return 0 if equal, 1 if this element comes after the other one, otherwise -1.
     */
    public final int compareOrder(ChartElement other) {
        int myLevel = getLevel();
        int theirLevel = other.getLevel();

        // Compare hierarchy levels.
        if (myLevel == theirLevel) {
            // If both elements are on the same level, use their order in the tree for comparison.
            return this.order == other.order ? 0 : (this.order > other.order ? +1 : -1);
        } else {
            // Otherwise, compare by level.
            return myLevel > theirLevel ? +1 : -1;
        }
    }

    @Override
    public int compareTo(Object obj) {
        return compareOrder((ChartElement)obj);
    }

    /**
     * Indicates whether this chart element and all its parents are marked visible.
     *
     * @return true if this element and all its parents are visible; otherwise, false.
     */
    private boolean isVisibleInHierarchy() {
        boolean result = isVisible2();
        ChartElement p = getParent();

        while (result && p != null) {
            result = p.isVisible2();
            p = p.getParent();
        }

        return result;
    }

    private boolean visible = true;

    public boolean isVisible2() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * An element with priority 0 takes the priority of its nearest ancestor with a positive
     * priority. For example, with own 0, parent 2 and grandparent 5, the level is 2. A non-zero
     * own priority is kept as it is.
     */
    private int getLevel() {
        int level = getPriority();

        // Climb up through the hierarchy.
        ChartElement p = getParent();

        while (p != null) {
            // Find the highest priority and use it as our own level.
            if (p.getPriority() > level && level == 0) {
                level = p.getPriority();
            }

            p = p.getParent();
        }

        return level;
    }
}
