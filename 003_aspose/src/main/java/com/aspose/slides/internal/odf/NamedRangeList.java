/*
 * Collects the named-range and named-expression children of a list element in document order and
 * writes them back in that same order. The reading constructor dispatches each child by local name
 * to NamedRange or NamedExpression and wraps it in a NamedElement tagged with its element name.
 * The handler refuses children with any other name. writeTo uses the tag to cast each entry back
 * to its concrete type before writing it under the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NamedRangeList extends ElementReader {
    /**
     * Each entry keeps its element name alongside the object, because the list mixes two types and
     * writeTo uses that name to choose the cast.
     */
    private List<NamedElement> rangeEntries;
    private static final NameIndex childNames = new NameIndex("named-range", "named-expression");

    public NamedRangeList(XmlReader reader) {
        initEntries();
        readChildren(reader, new ChildHandler2() {
            @Override public boolean handle(XmlReader child) {
                switch(childNames.indexOf(reader.getLocalName()))
                {
                case 0:
                    NamedRange namedRange = new NamedRange(reader);
                    rangeEntries.addItem((new NamedElement("named-range", namedRange)));
                    break;
                case 1:
                    NamedExpression namedExpression = new NamedExpression(reader);
                    rangeEntries.addItem((new NamedElement("named-expression", namedExpression)));
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public NamedRangeList() {
        initEntries();
    }

    private void initEntries() {
        rangeEntries = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        Iterator<NamedElement> iterator = rangeEntries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement namedElement = iterator.next();
                // An entry whose tag matches neither name is skipped without being written.
                switch (childNames.indexOf(namedElement.getName())) {
                    case 0:
                        ((NamedRange) namedElement.getElement()).writeTo("table", writer, namedElement.getName());
                        break;
                    case 1:
                        ((NamedExpression) namedElement.getElement()).writeTo("table", writer, namedElement.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // makes that happen even if writing an entry throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
