/*
 * Reads and writes a phantom math element made of an optional phantPr property child and a single
 * e container. Both constructors set an empty container first, so the container is present even
 * when the input has no e child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Phantom extends ElementReader {

    public Phantom(final XmlReader reader) {
        element = new MathContainer();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // A repeated phantPr or e child replaces the earlier one, so only the last of each
                // is kept. Other children return false.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        phantomPr = new PhantomPr(reader);
                        return true;

                    case 1:
                        // The reading constructor replaces the empty container set at the start of
                        // the constructor.
                        element = new MathContainer(reader);
                        return true;
                }
                return false;
            }
        });
    }

    private static final NameIndex CHILD_NAMES = new NameIndex(new String[]{"phantPr", "e"});
    private PhantomPr phantomPr;
    private MathContainer element;

    public Phantom() {
        // Starts with an empty container and no properties, so writeTo emits only an empty e.
        element = new MathContainer();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(ns, tag, (null));
        if (phantomPr != null)
            this.phantomPr.writeTo("m", writer, "phantPr");
        // The e element is written unconditionally; a parsed object without an e child writes it
        // empty.
        this.element.writeTo("m", writer, "e");
        writer.writeEndElement();
    }
}
