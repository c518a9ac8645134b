/*
 * Has the same single accept(Object) shape as ObjectListener, declared as a separate type.
 */
package com.aspose.opentype;

interface ObjectSink {
    void accept(Object value);
}
