/*
 * A line of Element2 items that measures itself from its items and can carry justification state.
 * Items enter through attach, addItem, prepend or setItems. computeWidth and measure both sum item
 * widths and take the tallest item height. A line built with the four-argument constructor has a
 * Metrics record whose type chooses how justify spends a difference: by editing the STRETCH or
 * SHRINK attributes, or by scaling a variation factor that updateVariation pushes to every item.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.internal.system.Element2;
import com.aspose.slides.ms.system.drawing.Size;

public class LineLayout extends Box {
    private int lineIndex = 0;

    /**
     * Null when the line has no justification data, either from the no-argument constructor or
     * after updateVariation drops it; getDiff then reports 0.
     */
    private Metrics metrics = null;
    private com.aspose.slides.Collections.Generic.List<com.aspose.drawing.internal.system.Element2> items = null;

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int value) {
        lineIndex = value;
    }

    public int getDiff() {
        if (metrics != null) {
            return metrics.diff;
        } else {
            return 0;
        }
    }

    public LineLayout() {
        items = new com.aspose.slides.Collections.Generic.List<com.aspose.drawing.internal.system.Element2>();
    }

    public LineLayout(int type, int diff, int stretch, int shrink) {
        items = new com.aspose.slides.Collections.Generic.List<com.aspose.drawing.internal.system.Element2>();
        metrics = new Metrics(type, diff, stretch, shrink);
    }

    @Override
    public void attach(Box node) {
        // Only Element2 nodes are added and re-parented to this line; any other box is ignored.
        if (com.aspose.slides.ms.lang.TypeConverter.isInstance(node, com.aspose.drawing.internal.system.Element2.class)) {
            addItem((Element2) node);
            ((com.aspose.drawing.internal.system.Element2) node).setParent(this);
        }
    }

    public void addItem(com.aspose.drawing.internal.system.Element2 value) {
        items.addItem(value);
    }

    /**
     * Unlike attach, this inserts at the front without setting the item's parent.
     */
    public void prepend(com.aspose.drawing.internal.system.Element2 value) {
        items.insertItem(0, value);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Items that already have a parent keep it. The given list object becomes the line's list, so
     * later changes made through either reference are shared.
     */
    public void setItems(com.aspose.slides.Collections.Generic.List<com.aspose.drawing.internal.system.Element2> value) {
        for (Element2 item : value) {
            if (item.getParent() == null) {
                item.setParent(this);
            }
        }

        items = value;
    }

    public com.aspose.slides.Collections.Generic.List<com.aspose.drawing.internal.system.Element2> getItems() {
        return items;
    }

    /**
     * Reads 0 when the attribute has never been set, so justify starts from zero.
     */
    public int getStretch() {
        if (hasAttribute(AttributeKey.STRETCH)) {
            return getIntAttribute(AttributeKey.STRETCH);
        } else {
            return 0;
        }
    }

    public int getShrink() {
        if (hasAttribute(AttributeKey.SHRINK)) {
            return getIntAttribute(AttributeKey.SHRINK);
        } else {
            return 0;
        }
    }

    /**
     * Inner height becomes the tallest outer height and inner width the sum of outer widths; items
     * of 10x5 and 20x8 give an inner size of 30 by 8.
     */
    public void computeWidth() {
        int totalWidth = 0;
        int totalAdvance = 0;

        int len = items.size();

        for (int i = 0; i < len; i++) {
            totalWidth = com.aspose.slides.ms.convert.MathHelper.max(totalWidth, (items.get_Item(i)).getOuterHeight());
            totalAdvance += items.get_Item(i).getOuterWidth();
        }

        setInnerHeight(totalWidth);
        setInnerWidth(totalAdvance);
    }

    /**
     * Requires metrics, so the line must come from the four-argument constructor; an unknown type
     * throws.
     */
    public void justify(int diff) {
        int stretch, shrink;

        stretch = getStretch();
        shrink = getShrink();

        switch (metrics.type) {
            default:
                throw new com.aspose.slides.ms.convert.SystemException();

            case 39:
                setAttribute(AttributeKey.STRETCH, com.aspose.slides.ms.lang.TypeConverter.box(stretch - diff));
                break;

            case 135:
                setAttribute(AttributeKey.SHRINK, com.aspose.slides.ms.lang.TypeConverter.box(shrink - diff));
                break;

            case 23:
                // Splits the difference with integer division, so an odd diff such as 5 takes 2
                // from each attribute and 1 is lost.
                setAttribute(AttributeKey.STRETCH, com.aspose.slides.ms.lang.TypeConverter.box(stretch - diff / 2));
                setAttribute(AttributeKey.SHRINK, com.aspose.slides.ms.lang.TypeConverter.box(shrink - diff / 2));
                break;

            case 70:
                // Scales the variation by the share of difference left, computed as a float. With
                // diff 10, an incoming 4 and variation 1, variation becomes 0.6 and diff becomes
                // 6. A stored diff of 0 gives an infinite or NaN factor rather than an exception.
                metrics.variation *= (double) (com.aspose.slides.ms.lang.TypeConverter.castToFloat(metrics.diff - diff, 9) / metrics.diff);
                metrics.diff -= diff;

                // Items receive the new variation only after a first updateVariation has marked
                // the metrics active.
                if (metrics.active) {
                    updateVariation();
                }

                break;
        }
    }

    /**
     * The non-short-circuit |= makes every item receive applyVariation. If no item accepts it, the
     * metrics are dropped; otherwise the line turns active and variation resets to 1, so the next
     * justify scales from neutral.
     */
    public void updateVariation() {
        if (metrics.type == 70) {
            int len = items.size();
            boolean valid = false;

            for (int i = 0; i < len; i++) {
                valid |= (items.get_Item(i)).applyVariation(metrics.variation, metrics.stretch, metrics.shrink);
            }

            if (!valid) {
                metrics = null;
            } else {
                if (!metrics.active) {
                    metrics.active = true;
                }

                metrics.variation = 1;
            }
        }
    }

    // Box
    @Override
    public Size measure(boolean again) {
        com.aspose.slides.ms.system.drawing.Size size, childSize;
        // Works on copies, so the shared EMPTY size and the children's sizes are not changed.
        // Widths add up and heights take the maximum, and EXTRA_WIDTH is added to the width at the
        // end.
        size = com.aspose.slides.ms.system.drawing.Size.EMPTY.copy();

        if (items != null) {
            for (Box item : items) {
                childSize = item.measure(again).copy();

                size.setWidth(size.getWidth() + childSize.getWidth());
                size.setHeight(com.aspose.slides.ms.convert.MathHelper.max(childSize.getHeight(), size.getHeight()));
            }
        }

        if (hasAttribute(AttributeKey.EXTRA_WIDTH)) {
            size.setWidth(size.getWidth() + (int) com.aspose.slides.ms.lang.TypeConverter.unbox(getAttribute(AttributeKey.EXTRA_WIDTH), int.class));
        }

        return size;
    }

    /**
     * Justification state: the type chooses the strategy, diff is what remains to spend, and
     * variation starts at 1 with active false until updateVariation succeeds.
     */
    private static class Metrics {
        public int type;
        public int diff;
        public int stretch, shrink;
        public double variation;
        public boolean active;

        public Metrics(int type, int diff, int stretch, int shrink) {
            this.type = type;
            this.diff = diff;
            this.stretch = stretch;
            this.shrink = shrink;

            variation = 1;
            active = false;
        }

        @Override
        public String toString() {
            return com.aspose.slides.ms.convert.StringHelper.concat(com.aspose.slides.ms.convert.TypeUtil.getType(this).getName(), ": diff=", com.aspose.slides.ms.convert.Int32Converter.format(diff), ", variation=", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(variation), ", stretch=", com.aspose.slides.ms.convert.Int32Converter.format(stretch), ", shrink=", com.aspose.slides.ms.convert.Int32Converter.format(shrink));
        }
    }
}
