/*
 * Keeps an element's attributes and content generically so that it can be written back without
 * knowing its schema. The constructor stores every attribute as a name/value pair and, in one
 * ordered children list, every child element as an AnyElement and every text or whitespace node as
 * its own string. writeTo replays the attributes first, then the children in that order. The two
 * tags in typeNames mark the kind of each child, and their positions match the cases in writeTo.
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

public class MixedContent extends ElementReader {
    public MixedContent(XmlReader r) {
        initialize();
        readAttributes(r, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // No attribute name has a field of its own here, so every attribute is kept in
                // the attributes list.
                switch (typeNames.indexOf(name)) {
                }
                // Values are stored as strings under the names readAttributes supplies and are
                // cast back to String in writeTo.
                attributes.addItem(new NamedElement(name, value));
                return true;
            }
        });
        // A self-closing element leaves children empty, so writeTo writes only the attributes.
        if (r.isEmptyElement())
            return;
        String startTag = r.getName();
        // read is set after an AnyElement is built from the child. While it is true and the reader
        // is not at end of file, the loop test skips hasNextNode.
        boolean read = false;
        // node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
        while ((read && !r.isEof() || r.hasNextNode()) && !(r.getNodeType() == XmlNodeType.EndElement
                && StringExtensions.equalsName(r.getName(), startTag))) {
            read = false;
            if (r.getNodeType() == XmlNodeType.Element) {
                switch (typeNames.indexOf(r.getName())) {
                default:
                    // The child element is captured whole by AnyElement rather than skipped, under
                    // the tag "_AnyElement" (index 0 in typeNames).
                    AnyElement child = new AnyElement(r);
                    children.addItem(new NamedElement("_AnyElement", child));
                    read = true;
                    continue;
                }
            } else if (r.getNodeType() == XmlNodeType.Text || r.getNodeType() == XmlNodeType.Whitespace
                    || r.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Each text node is stored as a separate entry rather than joined, so its place
                // among element children is kept. For example, text, then an element, then more
                // text becomes three entries.
                String child = r.getValue();
                children.addItem(new NamedElement("_TEXT", child));
            }
        }
    }

    public MixedContent() {
        initialize();
    }

    /**
     * Tags that the constructor assigns to stored children; writeTo switches on them, with index 0
     * for an AnyElement and 1 for a text string.
     */
    private static final NameIndex typeNames = new NameIndex("_AnyElement", "_TEXT");
    private List<NamedElement> attributes;
    private List<NamedElement> children;

    /**
     * Shared by both constructors so that neither list is null when writeTo iterates over it.
     */
    private void initialize() {
        attributes = new List<NamedElement>();
        children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        w.writeAttribute(prefix, localName, null);
        // All attributes are written before any child, directly after the start call.
        Iterator iterator = attributes.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement attribute = (NamedElement) iterator.next();
                w.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
            }
        } finally {
            // Disposed only when the iterator implements IDisposable, and even if a write throws.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement child = (NamedElement) childIterator.next();
                // The tag chosen in the constructor picks how each entry is written back.
                switch (typeNames.indexOf(child.getName())) {
                case 0:
                    ((AnyElement) child.getValue()).writeTo("", w, child.getName());
                    break;
                case 1:
                    // Text entries are written back unchanged, in their original place among the
                    // elements.
                    w.writeText((String) child.getValue());
                    break;
                }
            }
        } finally {
            if (TypeCheck.isInstanceOf(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
        // Closes the element after all attributes and children.
        w.writeEndElement();
    }
}
