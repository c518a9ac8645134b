/*
 * Collects the outline-level-style children of an element as ListLevelStyle objects. writeTo
 * writes them back in reading order, each with the text prefix and the name outline-level-style.
 * The element's own attributes are not read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OutlineStyle extends ElementReader {
    public OutlineStyle(XmlReader source) {
        initFields();
        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Only the name at position 0 is handled. Any other child returns false and is
                // left to readChildren.
                switch (OutlineStyle.outlineStyleName.indexOf(source.getName())) {
                    case 0: {
                        ListLevelStyle levelStyle = new ListLevelStyle(source);
                        // Styles are appended in document order, and writeTo keeps that order.
                        OutlineStyle.this.levelStyles.addItem(levelStyle);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public OutlineStyle() {
        initFields();
    }

    private void initFields() {
        // The list starts empty, so an outline with no level children still writes an empty
        // element.
        levelStyles = new List<ListLevelStyle>();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);
        Iterator iterator = levelStyles.iterator();
        try {
            while (iterator.hasNext())
                ((ListLevelStyle) iterator.next()).writeTo("text", dest, "outline-level-style");
        } finally {
            // As in the other writers here, the iterator is disposed in finally, and only when it
            // implements IDisposable.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        dest.writeEndElement();
    }

    private List<ListLevelStyle> levelStyles;
    private static final NameIndex outlineStyleName = new NameIndex("outline-level-style");
}
