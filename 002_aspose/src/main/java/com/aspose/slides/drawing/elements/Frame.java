package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.Connection;

/**
 * One page: its width and height in points and the elements drawn on it.
 */
public class Frame extends Connection {
    private final float width;
    private final float height;

    public Frame(float width, float height) {
        this.width = width;
        this.height = height;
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
