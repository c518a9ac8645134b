/*
 * A table row with a fixed height that writes its children between beginRow and endRow.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.runtime.system.ArgumentException;

import java.util.Iterator;

public class Row extends Element2 {
    private final float height;

    public Row(float height) {
        this.height = height;
    }

    /**
     * Only HuffmanCoder children are accepted, and any other element throws ArgumentException.
     * Table's margin entry passes this check because it is a HuffmanCoder.
     */
    public void addChild(Element2 child) {
        if (child instanceof HuffmanCoder)
            super.addChild(child);
        else
            throw new ArgumentException("Please report exception. ");
    }

    public void write(ContentWriter writer) {
        writer.beginRow(height, getAttributes());
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
        writer.endRow();
    }
}
