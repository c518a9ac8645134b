package com.aspose.drawing.nodes.style;

/**
 * A resolved length, in millipoints.
 */
public interface Length {

    /**
     * The length in millipoints.
     */
    int getValue();

}
