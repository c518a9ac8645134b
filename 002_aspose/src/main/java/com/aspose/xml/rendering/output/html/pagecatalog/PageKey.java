/*
 * Holds one int index, which PageCatalog uses as the entry key.
 */
package com.aspose.xml.rendering.output.html.pagecatalog;

public class PageKey {
    private int index;

    public PageKey(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
