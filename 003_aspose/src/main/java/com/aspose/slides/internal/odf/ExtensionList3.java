/*
 * Holds an ordered list of ext parts and reads and writes them as an extLst element. The reader
 * constructor walks the element's children, turns each ext into an XmlPart and skips every other
 * element until the matching end tag. The empty constructor starts with an empty list that
 * addExtension grows, and writeTo emits the parts in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExtensionList3 extends Extension {
    private List<XmlPart> extensions;

    private static final NameIndex CHILD_NAMES = new NameIndex("ext");


    public ExtensionList3(final XmlReader reader) {
        super();
        initList();
        // A self-closing extLst has no children and no end tag, so reading on would consume nodes
        // past it; the list stays empty.
        if (reader.isEmptyElement())
            return;

        String parentName = reader.getName();
        boolean skipRead = false;
        // Example: with extLst holding ext then foo, the first read lands on ext, which becomes an
        // XmlPart. The reader then rests on foo, which is skipped without another read, and the
        // end tag named extLst stops the loop. Text and end tags with other names are passed over
        // by the next read.
        do {
            // a child reader already moved past its element, so no read is needed then
            if (!skipRead || reader.isEof()) {
                // Reaching the end of input ends the loop without an error and keeps the parts
                // read so far.
                if (!reader.read()) {
                    break;
                }
            }
            skipRead = false;

            // node type 15 is the end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement) {
                if (StringExtensions.equals(reader.getName(), parentName)) {
                    break;
                }
            }
            else

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                    case 0:
                        XmlPart newExt = new XmlPart(reader);
                        extensions.addItem(newExt);
                        skipRead = true;
                        break;

                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        } while (true);
    }


    public ExtensionList3() {
        initList();
    }


    private void initList() {
        extensions = new List();
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // The DrawingML main namespace is passed explicitly only when the writer does not already
        // resolve it to prefix a.
        if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeAttribute(prefix, name, null);
        Iterator iterator = extensions.iterator();
        try {
            while (iterator.hasNext()) {
                ((XmlPart) iterator.next()).writeTo("a", writer, "ext");
            }
        } finally {
            // Runs in finally, so an iterator that implements IDisposable is disposed even if
            // writing a part throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }


    @Override
    protected Extension createInstance() {
        return new ExtensionList3();
    }


    /**
     * Appends a new empty part and returns it for the caller to fill.
     */
    @Override
    public XmlFragment addExtension() {
        XmlPart partData = new XmlPart();
        extensions.addItem(partData);
        return partData;
    }


    @Override
    public XmlFragment[] getExtensions() {
        return extensions.<XmlPart>toArray(new XmlPart[0]);
    }
}
