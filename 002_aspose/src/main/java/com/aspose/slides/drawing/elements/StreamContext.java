package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.Connection;

/**
 * A named collection of page elements, such as the pages of a document.
 */
public class StreamContext extends Connection {
    private String name;

    public StreamContext() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public void accept(Handler handler) {
        acceptChildren(handler);
    }
}
