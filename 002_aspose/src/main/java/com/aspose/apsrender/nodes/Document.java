package com.aspose.apsrender.nodes;

import com.aspose.document.nodes.Element2;
import com.aspose.pa2137a2a.xmlexport.ContentWriter;

import java.util.Iterator;

/**
 * The root of a recognized document: its pages, in order.
 */
public class Document extends Element2 {
    /**
     * Writes the pages one after another.
     */
    public void write(ContentWriter writer) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
    }
}
