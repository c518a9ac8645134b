package com.aspose.slides.drawing.model;

import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.nodes.Connection;

/**
 * A plain list of page elements drawn in order, with no matrix or clip of its own. A handler is
 * offered the list first and sees its children only when it asks for them.
 */
public class ElementList extends Connection {
    public ElementList() {
    }

    @Override
    public void accept(Handler handler) {
        if (handler.visitContainer(this)) {
            acceptChildren(handler);
        }
    }
}
