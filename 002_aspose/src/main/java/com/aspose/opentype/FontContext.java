/*
 * Holds one ElementList for its whole lifetime; getContext always returns that same list.
 */
package com.aspose.opentype;

class FontContext {
    private ElementList context = new ElementList();

    public FontContext() {
    }

    ElementList getContext() {
        return context;
    }
}
