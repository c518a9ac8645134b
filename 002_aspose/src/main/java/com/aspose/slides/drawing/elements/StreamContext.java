package com.aspose.slides.drawing.elements;

/**
 * A named collection of page elements, such as the pages of a document, that can be handed to a
 * handler as a whole.
 */
public class StreamContext extends ElementContainer {
    private String name;

    public StreamContext() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Passes every element, in order, to the handler.
     */
    public void add(Handler handler) {
        accept(handler);
    }

    @Override
    protected void accept(Handler handler) {
        acceptChildren(handler);
    }
}
