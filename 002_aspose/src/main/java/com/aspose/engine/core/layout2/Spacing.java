package com.aspose.engine.core.layout2;

import com.aspose.drawing.internal.Box;
import com.aspose.drawing.internal.system.Element2;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * An empty inline box of a line that only takes up room: the space put before or after the
 * content of an inline layout. Its size is its width; it holds no boxes.
 */
public class Spacing extends Element2 {

    /**
     * Sets the room the space takes up along the line.
     */
    public void setSize(int size) {
        setInnerWidth(size);
    }

    /**
     * A space holds no boxes, so nothing can be added to it.
     */
    @Override
    public void attach(Box child) {
        throw new UnsupportedOperation("A space holds no boxes");
    }
}
