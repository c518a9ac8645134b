/*
 * Reads and writes an element made of three coded attributes and at most one nested payload
 * element. The constructor first reads the attributes, then walks the children. Each child named
 * in the payload slots of keys becomes a NamedElement that pairs the child's name with a reader
 * object built from it. writeTo writes the attributes and then picks the payload's writer by
 * looking its stored name up in the same keys table. So the name stored in the NamedElement and
 * the concrete type of its element must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FieldChar extends ElementReader {
    private int fieldCharType;
    private int fldLock;
    private int dirty;
    /**
     * Holds at most one payload. If several recognised children appear, each one replaces the
     * last, so only the final one is kept.
     */
    private NamedElement data;

    /**
     * The first three names are attribute keys and the last three are child element names. The
     * switches in both directions depend on these positions (0 to 2 and 3 to 5).
     */
    private static final NameIndex keys = new NameIndex(
            "w_FldCharType",
            "w_FldLock",
            "w_Dirty",
            "fldData",
            "ffData",
            "numberingChange"
    );

    public FieldChar(XmlReader reader) {
        initFields();
        // A final copy so the anonymous child handler can read from the same reader.
        final XmlReader reader2 = reader;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        fieldCharType = FieldCharType.parse(value);
                        return true;
                    }
                    case 1: {
                        fldLock = BorderStyleCodec.parse(value);
                        return true;
                    }
                    case 2: {
                        dirty = BorderStyleCodec.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(reader2, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The switch uses reader2's current local name rather than the child parameter.
                // Both refer to the element the reader is on while the handler runs.
                switch (keys.getIndex(reader2.getLocalName())) {
                    case 3: {
                        data = new NamedElement("fldData", new TextSpaceElement(reader2));
                        break;
                    }
                    case 4: {
                        data = new NamedElement("ffData", new FormFieldData2(reader2));
                        break;
                    }
                    case 5: {
                        data = new NamedElement("numberingChange", new OriginalTextElement(reader2));
                        break;
                    }
                    default:
                        // Returning false tells readChildren this child was not consumed here.
                        return false;

                }
                return true;
            }
        });
    }

    public FieldChar() {
        initFields();
    }

    private void initFields() {
        fieldCharType = 0;
        fldLock = 0;
        dirty = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // fieldCharType is written every time, even when it was never read and is still 0. fldLock
        // and dirty are left out while they are 0.
        writer.writeUriAttribute("w:fldCharType", FieldCharType.format(fieldCharType));
        if (fldLock != 0)
            writer.writeUriAttribute("w:fldLock", BorderStyleCodec.format(fldLock));
        if (dirty != 0)
            writer.writeUriAttribute("w:dirty", BorderStyleCodec.format(dirty));

        if (data != null) {
            // The stored name picks the cast. The cast only holds because the constructor always
            // pairs "fldData" with TextSpaceElement, "ffData" with FormFieldData2 and
            // "numberingChange" with OriginalTextElement.
            switch (keys.getIndex(data.getValue())) {
                case 3:
                    ((TextSpaceElement) data.getElement()).writeTo("w", writer, data.getValue());
                    break;
                case 4:
                    ((FormFieldData2) data.getElement()).writeTo("w", writer, data.getValue());
                    break;
                case 5:
                    ((OriginalTextElement) data.getElement()).writeTo("w", writer, data.getValue());
                    break;
            }
        }

        writer.writeEndElement();
    }
}
