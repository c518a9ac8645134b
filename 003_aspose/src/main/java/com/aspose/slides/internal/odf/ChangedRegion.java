/*
 * Reads a changed-region element and writes it back: its text:id attribute and at most one kept
 * change child (insertion, deletion or format-change). The child is stored in a NamedElement
 * together with its local name. One NameIndex serves both lookups: index 0 for the attribute and
 * indices 1 to 3 for child names. writeTo looks up the stored name in the same table to choose its
 * cast, so the name given to each NamedElement must match its table entry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangedRegion extends ElementReader {

    public ChangedRegion(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (ChangedRegion.attributeNames.indexOf(attributeName)) {
                    case 0:
                        ChangedRegion.this.id = attributeValue;
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // Children are matched by the outer reader's current name. If several change children
        // appear, each one replaces the previous one, so only the last is kept.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (ChangedRegion.attributeNames.indexOf(reader.getName())) {
                    case 1:
                        ChangedRegion.this.change = new NamedElement("insertion", new ChangeInfoElement(reader));
                        return true;
                    case 2:
                        // A deletion child is read as an OdfTextBody, while an insertion is read
                        // through ChangeInfoElement.
                        ChangedRegion.this.change = new NamedElement("deletion", new OdfTextBody(reader));
                        return true;
                    case 3:
                        ChangedRegion.this.change = new NamedElement("format-change", new FormatChangeElement(reader));
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public ChangedRegion() {
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        // This call and writeEndElement at the end enclose everything this method writes, so the
        // id and the child must be emitted between them.
        writer.writeAttribute(tagName, namespace, null);
        writer.writeUriAttribute("text:id", this.id);

        // change stays null when no recognised child was read or the no-argument constructor was
        // used, and then only the id is written.
        if (this.change != null) {
            // Looking up the stored name gives back the index the constructor used, so each cast
            // matches the wrapped type. For example, "deletion" gives 2, which selects
            // OdfTextBody.
            switch (ChangedRegion.attributeNames.indexOf(this.change.getName())) {
                case 1:
                    ((ChangeInfoElement) this.change.getElement()).writeTo("text", writer, this.change.getName());
                    break;

                case 2:
                    ((OdfTextBody) this.change.getElement()).writeTo("text", writer, this.change.getName());
                    break;

                case 3:
                    ((FormatChangeElement) this.change.getElement()).writeTo("text", writer, this.change.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    private String id;
    private NamedElement change;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:id", "insertion", "deletion", "format-change"
    });
}
