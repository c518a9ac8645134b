/*
 * Gathers the dependency children of a dependencies element into a list of ChangeDependency
 * objects, each of which parses its own table:id. writeTo writes them back in input order as
 * table-prefixed dependency elements inside the container.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Dependencies extends ElementReader {
    public Dependencies(XmlReader reader) {
        // The list is created before reading so the child handler can append to it. A container
        // with no dependency children keeps an empty list and writes only the empty container
        // element.
        initDefaults();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                switch (attributeNames.indexOf(reader.localName())) {
                case 0:
                    ChangeDependency changeDependency = new ChangeDependency(reader);
                    dependencies.addItem(changeDependency);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    public Dependencies() {
    	initDefaults();
    }

    private void initDefaults() {
        dependencies = new List<ChangeDependency>();
    }

    private List<ChangeDependency> dependencies;
    private static final NameIndex attributeNames = new NameIndex("dependency");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        Iterator<ChangeDependency> iterator = dependencies.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("table", writer, "dependency");
            }
        } finally {
            // Disposal runs in finally, so it happens even if writing a dependency throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }
}
