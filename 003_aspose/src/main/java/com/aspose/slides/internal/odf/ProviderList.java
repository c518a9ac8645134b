/*
 * Reads an element that carries a provider attribute and an ordered mix of binary and clear
 * children. Each child is stored as a NamedElement whose name records the tag and whose content is
 * an AnnotationData or ClearData. writeTo writes the provider attribute and then replays the
 * entries in their original order, casting each content by its stored name. The children are
 * walked by a manual loop rather than a child handler.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ProviderList extends ElementReader {
    private String provider;
    /**
     * Keeps binary and clear children interleaved in document order in one list.
     */
    private List<NamedElement> entries;

    public ProviderList(XmlReader reader) {
        initEntries();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        provider = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        // A self-closing element has no children and no end tag, so the loop below, which waits
        // for a matching end tag, must not run.
        if (reader.isEmptyElement())
            return;

        // The start element's local name is the stop marker: the loop ends at the matching end
        // tag, or when readNext reports no more input.
        String elementName = reader.getLocalName();
        boolean nextElement = false;
        // nextElement: a child was consumed and the reader already stands on the following node.
        // Node type 15 is an end element, 1 an element.
        while ((nextElement && !reader.isEof() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement
                    || !StringExtensions.isEqual(reader.getLocalName(), elementName))) {
            nextElement = false;
            // Text, whitespace and other non-element nodes pass through without action.
            if (reader.getNodeType() == XmlNodeType.Element)
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    // After AnnotationData reads its element, the reader is treated as already
                    // standing on the following node, so the next pass does not advance again.
                    case 1:
                        entries.addItem(new NamedElement("binary", new AnnotationData(reader)));
                        nextElement = true;
                        break;
                    case 2:
                        // With ClearData the next read is left to the loop condition, which calls
                        // readNext.
                        entries.addItem(new NamedElement("clear", new ClearData(reader)));
                        nextElement = false;
                        break;
                    default:
                        // skip moves past the whole unknown element, subtree included, and lands
                        // on the following node, hence nextElement is set.
                        reader.skip();
                        nextElement = true;
                        break;
                }
        }
    }

    public ProviderList() {
        initEntries();
    }

    private void initEntries() {
        entries = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("provider", provider);
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement entry = (NamedElement) iterator.next();
                // There is no default case, so an entry with any name other than binary or clear
                // writes nothing.
                switch (attributeKeys.indexOf(entry.getName())) {
                    case 1:
                        ((AnnotationData) entry.getContent()).writeTo("cx", writer, entry.getName());
                        break;
                    case 2:
                        ((ClearData) entry.getContent()).writeTo("cx", writer, entry.getName());
                        break;
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "provider",
                    "binary",
                    "clear"
            );
}
