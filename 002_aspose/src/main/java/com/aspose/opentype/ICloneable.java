package com.aspose.opentype;

/**
 * Copies from a source into a ValueWrapper target instead of returning.
 */
interface ICloneable {
    void cloneInto(Object source, ValueWrapper target);
}
