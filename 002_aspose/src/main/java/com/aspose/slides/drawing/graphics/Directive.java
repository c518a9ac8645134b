package com.aspose.slides.drawing.graphics;

import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.PageElement;

/**
 * A path drawn on a page.
 */
public class Directive extends PageElement {
    /**
     * Paths are not passed to the page handlers of the elements package, which write pages, text and
     * images.
     */
    @Override
    protected void accept(Handler handler) {
    }
}
