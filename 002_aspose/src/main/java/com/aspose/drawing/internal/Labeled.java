/*
 * Something that exposes a display label and an integer order.
 */
package com.aspose.drawing.internal;

public interface Labeled {
    int getOrder();

    String getLabel();
}
