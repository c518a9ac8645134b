/*
 * Holds the list of defined names. The constructor turns each "definedName" child into a
 * DefinedName in document order, writeTo writes them back in the same order, and getDefinedNames
 * returns them as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class DefinedNames
        extends com.aspose.slides.internal.odf.ElementReader {
    private List<DefinedName> definedNames;
    private static final com.aspose.slides.internal.conversion.NameIndex childNames;

    public DefinedNames(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        reset();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Only "definedName", at index 0, is collected; any other child name returns
                // false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        DefinedName definedName = new DefinedName(reader);
                        definedNames.addItem(definedName);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public DefinedNames() {
        reset();
    }

    private void reset() {
        definedNames = new List<DefinedName>();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        Iterator iterator = definedNames.iterator();
        try {
            while (iterator.hasNext()) {
                ((DefinedName) iterator.next()).writeTo("ssml", writer, "definedName");
            }
        } finally {
            if (com.aspose.slides.ms.lang.Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }


    public final DefinedName[] getDefinedNames() {
        // Builds a new array on each call. With no entries the array is empty rather than null,
        // because both constructors call reset, which creates the list.
        return definedNames.toArray(new DefinedName[0]);
    }

    static {
        childNames = new com.aspose.slides.internal.conversion.NameIndex("definedName");
    }
}
