package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.HtmlNode;

/**
 * A field placed on a page, such as a label or a check box.
 */
public abstract class Shape2 extends HtmlNode {
    /**
     * Fields are not passed to the handler kinds of this package, which write pages, text and
     * images.
     */
    @Override
    protected void accept(Handler handler) {
    }
}
