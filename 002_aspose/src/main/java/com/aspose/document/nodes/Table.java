/*
 * A table element that accepts only rows, pushing some of its own attributes down to each row as
 * it is added, and writes its rows between beginTable and endTable.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.runtime.system.ArgumentException;

import java.util.Iterator;

public class Table extends Element2 {

    public void addChild(Element2 child) {
        if (child instanceof Row) {
            // Settings are copied when the row is added, so setting them on the table afterwards
            // does not reach rows already added.
            if (getAttributes().hasAttribute(AttributeKeys.HORIZONTAL_ALIGNMENT)) {
                child.getAttributes()
                        .addAttribute(AttributeKeys.HORIZONTAL_ALIGNMENT,
                                getAttributes().getAttribute(AttributeKeys.HORIZONTAL_ALIGNMENT));
            }
            if (getAttributes().hasAttribute(AttributeKeys.LEFT_MARGIN)) {
                float margin = (float) getAttributes().getAttribute(AttributeKeys.LEFT_MARGIN);
                // A zero margin adds nothing. A margin of 12.5, for example, appends
                // HuffmanCoder(12.5, false) after whatever children the row already has.
                if (margin != 0)
                    child.addChild(new HuffmanCoder(margin, false));
            }
            super.addChild(child);
        } else {
            throw new ArgumentException("Please report report exception. Table can only host rows.");
        }

    }

    public void write(ContentWriter writer) {
        writer.beginTable(getAttributes());
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
        writer.endTable();
    }
}
