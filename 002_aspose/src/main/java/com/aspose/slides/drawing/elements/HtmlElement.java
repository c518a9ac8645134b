package com.aspose.slides.drawing.elements;

/**
 * A run of text placed on a page.
 */
public class HtmlElement extends PageElement {
    @Override
    protected void accept(Handler handler) {
        handler.visitText(this);
    }
}
