package com.aspose.slides.drawing.elements;

/**
 * A field placed on a page, such as a label or a check box.
 */
public abstract class Shape2 extends PageElement {
    /**
     * Fields are not passed to the handler kinds of this package, which write pages, text and
     * images.
     */
    @Override
    protected void accept(Handler handler) {
    }
}
