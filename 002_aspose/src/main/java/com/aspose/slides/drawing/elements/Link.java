package com.aspose.slides.drawing.elements;

/**
 * A group of page elements drawn together; groups nest.
 */
public class Link extends ElementContainer {
    public Link() {
    }

    @Override
    protected void accept(Handler handler) {
        acceptChildren(handler);
    }
}
