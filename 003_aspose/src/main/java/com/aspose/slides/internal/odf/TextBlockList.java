/*
 * Collects the text:p paragraphs inside an element whose own prefix and name the caller supplies,
 * and writes them back in the order read. Each p child is read into an OdfTextContainer. Other
 * children are reported as unhandled and are not kept. writeTo opens the element, writes each
 * paragraph as text:p, and disposes the iterator when it supports disposal.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

// element holding text:p paragraphs
public class TextBlockList extends ElementReader {

    // child elements
    private List<OdfTextContainer> paragraphs;

    // element name index
    private static final NameIndex elementName = new NameIndex("p");

    // load from XML
    public TextBlockList(XmlReader reader) {
        // The list has to exist before readChildren, since the handler adds to it.
        initParagraphs();

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only the bare name p is indexed, at position 0. Any other name falls to the
                // default case.
                switch (elementName.indexOf(reader.getName())) {
                    case 0: // text:p
                        OdfTextContainer paragraph = new OdfTextContainer(reader);
                        paragraphs.addItem(paragraph);
                        return true;

                    default:
                        // False reports the child as not handled, and it is not added to
                        // paragraphs.
                        return false;
                }
            }
        });
    }

    // create empty
    public TextBlockList() {
        initParagraphs();
    }

    private void initParagraphs() {
        paragraphs = new List<OdfTextContainer>();
    }

    // write to XML
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        Iterator iterator = paragraphs.iterator();
        try {
            // Paragraphs are written in the order they were added, always with the text prefix and
            // the local name p.
            while (iterator.hasNext())
                ((OdfTextContainer) iterator.next()).writeTo("text", writer, "p"); // text:p
        } finally {
            // Disposal runs in finally, so it happens even if a paragraph's writeTo throws.
            if (ValueConverter.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.endElement();
    }
}
