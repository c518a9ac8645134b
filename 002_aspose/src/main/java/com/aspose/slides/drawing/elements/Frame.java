package com.aspose.slides.drawing.elements;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.ms.convert.drawing.Dimension2;

/**
 * One page: its width and height in points and the elements drawn on it.
 */
public class Frame extends Connection {
    private final float width;
    private final float height;
    private final Dictionary<String, String> properties;

    public Frame(float width, float height) {
        this(new Dimension2(width, height), new Dictionary<String, String>());
    }

    /**
     * A page of the given size that shares the given page properties (name/value pairs carried
     * from the page description, such as its number); a rewrapped page keeps those of the old one.
     */
    public Frame(Dimension2 size, Dictionary<String, String> properties) {
        this.width = size.getWidth();
        this.height = size.getHeight();
        this.properties = properties;
    }

    /**
     * The page's width and height as one size.
     */
    public Dimension2 getSize() {
        return new Dimension2(this.width, this.height);
    }

    public Dictionary<String, String> getProperties() {
        return this.properties;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * The handler sees the page start, then every element of the page, then the page end.
     */
    @Override
    public void accept(Handler handler) {
        handler.visitPageStart(this);
        acceptChildren(handler);
        handler.visitPageEnd(this);
    }
}
