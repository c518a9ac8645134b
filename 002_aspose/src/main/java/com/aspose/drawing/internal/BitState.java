package com.aspose.drawing.internal;

/**
 * An item of the document that is not placed on a page, such as a named destination, and is
 * handed to the output after layout; getKind names what kind of item it is.
 */
public abstract class BitState {
    public abstract String getKind();
}
