/*
 * Callback that receives a source object and a ValueWrapper target through onRemoved.
 */
package com.aspose.opentype;

interface ICloneable {
    void onRemoved(Object source, ValueWrapper target);
}
