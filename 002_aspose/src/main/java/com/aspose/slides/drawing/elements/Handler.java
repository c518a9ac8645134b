package com.aspose.slides.drawing.elements;

/**
 * Receives the elements of pages in drawing order. Each method does nothing here; a handler
 * overrides the ones for the elements it writes.
 */
public abstract class Handler {
    public void visitPageStart(Frame page) {
    }

    public void visitPageEnd(Frame page) {
    }

    public void visitText(HtmlElement text) {
    }

    public void visitImage(ImageElement image) {
    }
}
