/*
 * Groups child elements: writes its attributes with beginContainer, then each child in order, then
 * endContainer. Its attribute map starts empty.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;

import java.util.Iterator;

public class Container extends Element2 {
    public void write(ContentWriter writer) {
        writer.beginContainer(getAttributes());
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
        writer.endContainer();
    }
}
