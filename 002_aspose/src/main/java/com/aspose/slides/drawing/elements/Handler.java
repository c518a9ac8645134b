package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.model.ElementList;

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

    /**
     * A group starts: its children follow, then exitCanvas.
     */
    public void enterCanvas(Link group) {
    }

    public void exitCanvas(Link group) {
    }

    /**
     * A plain list of elements; its children are passed on only when this returns true.
     */
    public boolean visitContainer(ElementList list) {
        return true;
    }

    public void visitPath(Directive path) {
    }
}
