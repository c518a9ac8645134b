package com.aspose.drawing.nodes.style;

import com.aspose.render.layout.LengthContext;

/**
 * A resolved length, in millipoints.
 */
public interface Cursor {

    /**
     * The keyword code when the length is given by a keyword (such as auto); 0 for a plain length.
     */
    int getKeyword();

    /**
     * The length in millipoints.
     */
    int getValue();

    /**
     * True when the length is absolute, so it does not depend on a layout context.
     */
    boolean isDefault();

    /**
     * The length in millipoints, with relative lengths taken against the given layout context.
     */
    int getValue(LengthContext context);

}
