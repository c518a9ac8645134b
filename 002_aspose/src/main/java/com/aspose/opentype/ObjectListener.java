/*
 * Callback that takes any object through a single accept method.
 */
package com.aspose.opentype;

interface ObjectListener {
    void accept(Object value);
}
