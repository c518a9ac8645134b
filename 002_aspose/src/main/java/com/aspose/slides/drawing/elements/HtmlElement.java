package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.HtmlNode;

/**
 * A run of text placed on a page.
 */
public class HtmlElement extends HtmlNode {
    @Override
    protected void accept(Handler handler) {
        handler.visitText(this);
    }
}
