/*
 * Reads and writes an InkML document element, keeping its documentID attribute and an ordered list
 * of mixed children: definitions, context, trace, traceGroup, traceView, annotation and
 * annotationXML. Each child is parsed into its own type and stored with its tag name as a
 * NamedElement, so the list records document order across the different kinds. writeTo walks the
 * list and uses each stored name to pick the cast and the tag to write, so the name and value type
 * of every entry must agree.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class InkDocument
        extends
        ElementReader {
    public InkDocument(XmlReader reader) {
        // The list is created before parsing because the child handler appends to it.
        initEntries();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // Only index 0, documentID, is an attribute name. The same table also names the
                // children.
                switch (childKeys.indexOf(localName)) {
                    case 0:
                        documentId = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each known child is appended to the list rather than stored in a field, so
                // repeated children are all kept in their original order. An unknown child returns
                // false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 1:
                        Definitions definitions = new Definitions(reader);
                        elements.addItem(new NamedElement("definitions", definitions));
                        break;
                    case 2:
                        Context context = new Context(reader);
                        elements.addItem(new NamedElement("context", context));
                        break;
                    case 3:
                        TraceElement trace = new TraceElement(reader);
                        elements.addItem(new NamedElement("trace", trace));
                        break;
                    case 4:
                        TraceGroupElement traceGroup = new TraceGroupElement(reader);
                        elements.addItem(new NamedElement("traceGroup", traceGroup));
                        break;
                    case 5:
                        TraceViewElement traceView = new TraceViewElement(reader);
                        elements.addItem(new NamedElement("traceView", traceView));
                        break;
                    case 6:
                        EncodedText annotation = new EncodedText(reader);
                        elements.addItem(new NamedElement("annotation", annotation));
                        break;
                    case 7:
                        InkAnnotationXml annotationXml = new InkAnnotationXml(reader);
                        elements.addItem(new NamedElement("annotationXML", annotationXml));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private static final NameIndex childKeys = new NameIndex("documentID", "definitions", "context", "trace", "traceGroup", "traceView", "annotation", "annotationXML");
    private String documentId;
    private List<NamedElement> elements;

    public InkDocument() {
        initEntries();
    }

    private void initEntries() {
        elements = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameSpace) {
        // The prefix argument is not used here. The element always goes out under inkml, with the
        // InkML namespace URI as the third argument.
        writer.writeAttribute("inkml", nameSpace, "http://www.w3.org/2003/InkML");
        if (documentId != null)
            writer.writeUriAttribute("documentID", documentId);

        Iterator<NamedElement> iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement pair = iterator.next();
                // A name outside indexes 1 to 7, such as documentID or any unknown name, matches
                // no case, and that entry is skipped. A name whose value has a different type
                // throws ClassCastException at the cast.
                switch (childKeys.indexOf(pair.getName())) {
                    case 1:
                        ((Definitions) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                    case 2:
                        ((Context) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                    case 3:
                        ((TraceElement) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                    case 4:
                        ((TraceGroupElement) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                    case 5:
                        ((TraceViewElement) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                    case 6:
                        ((EncodedText) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                    case 7:
                        ((InkAnnotationXml) pair.getValue()).writeTo("inkml", writer, pair.getName());
                        break;
                }
            }
        } finally {
            // release the iterator if it holds resources
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Appends at the end, so added entries are written after all the entries that were read. The
     * entry's name decides how writeTo handles it.
     */
    public final void addElement(NamedElement value) {
        elements.addItem(value);
    }

    /**
     * Returns the field itself, so changes made through it affect what writeTo emits.
     */
    public final List<NamedElement> getElements() {
        return elements;
    }
}
