/*
 * Callback that receives a source object and a ValueWrapper through onAdded.
 */
package com.aspose.opentype;

interface ChangeListener {
    void onAdded(Object source, ValueWrapper value);
}
