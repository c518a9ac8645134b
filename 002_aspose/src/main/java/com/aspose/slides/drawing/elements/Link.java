package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.Connection;

/**
 * A group of page elements drawn together; groups nest.
 */
public class Link extends Connection {
    public Link() {
    }

    @Override
    protected void accept(Handler handler) {
        acceptChildren(handler);
    }
}
