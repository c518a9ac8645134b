/*
 * Reads, builds and writes a list item: an optional number text followed by an ordered list of
 * paragraph, heading, nested list and soft page break children. The reading constructor fills
 * number and children from the child elements. addChild lets code append an empty child of a given
 * tag, and getChildren exposes the live list for further editing. writeTo emits number first and
 * then each child in list order, so a number read after other children is still written before
 * them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ListItem extends ElementReader {
    /**
     * Null until a number child is read; writeTo then emits it as a number string element under
     * the text prefix.
     */
    private String number;

    private List<NamedElement> children;

    public ListItem(XmlReader reader) {
        reset();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Accumulate the number's value up to its end element.
                        number = reader.getValue();
                        // A self-closing number has no content nodes, so the value read above is
                        // kept as it is.
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        // Each advance appends that node's value, including the closing end
                        // element's own value; a second number element replaces the earlier text
                        // rather than adding to it.
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.advance();
                            number = StringExtensions.concat(number, reader.getValue());
                        }
                        break;
                    case 1:
                        OdfTextContainer textContainer = new OdfTextContainer(reader);
                        children.addItem(new NamedElement("p", textContainer));
                        break;
                    case 2:
                        OdfParagraph paragraph = new OdfParagraph(reader);
                        children.addItem(new NamedElement("h", paragraph));
                        break;
                    case 3:
                        OdfList list = new OdfList(reader);
                        children.addItem(new NamedElement("list", list));
                        break;
                    case 4:
                        SoftPageBreak pageBreak = new SoftPageBreak(reader);
                        children.addItem(new NamedElement("soft-page-break", pageBreak));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ListItem() {
        reset();
    }

    private void reset() {
        this.children = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String moduleName) {
        writer.writeAttribute(prefix, moduleName, null);

        if (this.number != null) {
            writeStringElement("text", writer, "number", this.number, false);
        }

        Iterator<NamedElement> iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = iterator.next();
                // Index 0 is number, which is written from its own field above, so children never
                // hold it.
                switch (childKeys.indexOf(child.getName())) {
                    case 1:
                        ((OdfTextContainer) child.getValue()).writeTo("text", writer, child.getName());
                        break;
                    case 2:
                        ((OdfParagraph) child.getValue()).writeTo("text", writer, child.getName());
                        break;
                    case 3:
                        ((OdfList) child.getValue()).writeTo("text", writer, child.getName());
                        break;
                    case 4:
                        ((SoftPageBreak) child.getValue()).writeTo("text", writer, child.getName());
                        break;
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Only the tags p, h, list and soft-page-break are accepted. Each gets a freshly built empty
     * object, which is appended at the end of children and returned so the caller can fill it. Any
     * other tag, including "number", throws.
     */
    public final NamedElement addChild(String tag) {
        NamedElement celm;
        switch (childKeys.indexOf(tag)) {
            case 1:
                celm = new NamedElement("p", new OdfTextContainer());
                break;
            case 2:
                celm = new NamedElement("h", new OdfParagraph());
                break;
            case 3:
                celm = new NamedElement("list", new OdfList());
                break;
            case 4:
                celm = new NamedElement("soft-page-break", new SoftPageBreak());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatValues("Wrong element: ", tag));
        }
        this.children.addItem(celm);
        return celm;
    }

    /**
     * Returns the list itself, so changes made by the caller show up in the next writeTo.
     */
    public final List<NamedElement> getChildren() {
        return this.children;
    }

    private static final NameIndex childKeys = new NameIndex("number", "p", "h", "list", "soft-page-break");
}
