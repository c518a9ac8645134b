package com.aspose.drawing.internal;

import com.aspose.slides.ms.system.drawing.Size;

/**
 * An area of the laid-out tree: a rectangle with an inner width and height, a parent, a
 * placement class and a set of attributes keyed by the AttributeKey codes. A missing attribute
 * stands for its default. Subclasses decide how children are held.
 */
public abstract class Box {
    /** The box is stacked in the normal flow. */
    public static final int PLACEMENT_NORMAL = 0;
    /** The box stays in place and does not take part in the flow. */
    public static final int PLACEMENT_STATIC = 1;
    /** The box floats to a side of the flow. */
    public static final int PLACEMENT_SIDE = 2;

    private java.util.Map<Integer, Object> attributes = null;

    private Box parent = null;

    private int innerWidth;
    private int innerHeight;

    private int placement = PLACEMENT_NORMAL;

    /** The embedding level of the text this box belongs to; -1 when none is known. */
    private int index = -1;

    /**
     * Adds a child box. Each kind of box keeps its children in its own way.
     */
    public abstract void attach(Box child);

    /**
     * Sets an attribute, replacing a value already set under the same key.
     */
    public void setAttribute(int key, Object value) {
        if (attributes == null) {
            attributes = new java.util.HashMap<Integer, Object>();
        }

        attributes.put(key, value);
    }

    /**
     * Returns the attribute set under the key, or null when it is not set.
     */
    public Object getAttribute(int key) {
        return (attributes != null) ? attributes.get(key) : null;
    }

    public boolean hasAttribute(int key) {
        return attributes != null && attributes.containsKey(key);
    }

    /**
     * Returns an attribute that holds a whole number. The attribute must be set.
     */
    public int getIntAttribute(int key) {
        return ((Number) getAttribute(key)).intValue();
    }

    public Box getParent() {
        return parent;
    }

    public void setParent(Box value) {
        parent = value;
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public void setInnerWidth(int value) {
        innerWidth = value;
    }

    public int getInnerHeight() {
        return innerHeight;
    }

    public void setInnerHeight(int value) {
        innerHeight = value;
    }

    /**
     * The width the box takes with its start and end borders and paddings.
     */
    public int getOuterWidth() {
        return sideWidth(AttributeKey.GOTO) + sideLength(AttributeKey.BREAK) + innerWidth
                + sideLength(AttributeKey.CATCH) + sideWidth(AttributeKey.LONG);
    }

    /**
     * The height the box takes with its before and after borders and paddings.
     */
    public int getOuterHeight() {
        return sideWidth(AttributeKey.THIS) + sideLength(AttributeKey.CLASS) + innerHeight
                + sideLength(AttributeKey.CONST) + sideWidth(AttributeKey.VOID);
    }

    private int sideWidth(int borderKey) {
        Object border = getAttribute(borderKey);
        return (border instanceof com.aspose.engine.attributes.Attribute)
                ? ((com.aspose.engine.attributes.Attribute) border).width : 0;
    }

    private int sideLength(int paddingKey) {
        return hasAttribute(paddingKey) ? getIntAttribute(paddingKey) : 0;
    }

    public void setPlacement(int value) {
        placement = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    /**
     * Returns the size this box takes: its inner width and height. Boxes made of items measure
     * the items instead.
     */
    public Size measure(boolean again) {
        return new Size(innerWidth, innerHeight);
    }
}
