package com.aspose.drawing.nodes.style;

/**
 * A resolved length, in millipoints.
 */
public interface Cursor {

    /**
     * The length in millipoints.
     */
    int getValue();

}
