package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;

import java.util.Iterator;

/**
 * A cell of a table row: its width and whether its borders are drawn, holding the content of the
 * cell. A table also puts a borderless cell in front of each row to stand for its left margin.
 */
public class HuffmanCoder extends Element2 {
    private final float width;
    private final boolean hasBorders;

    public HuffmanCoder(float width, boolean hasBorders) {
        this.width = width;
        this.hasBorders = hasBorders;
    }

    public void write(ContentWriter writer) {
        writer.beginCell(width, getAttributes(), hasBorders);
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
        writer.endCell();
    }
}
