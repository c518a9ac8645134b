/*
 * Reads a text-input element with up to four optional child elements into separate typed fields
 * and writes them back. The constructor dispatches each child by local name through keys and
 * builds the matching reader object. writeTo writes whichever fields are non-null in a fixed
 * order: type, default, maxLength, format. It always uses the prefix "w" and the same child names
 * used for reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextInput extends ElementReader {
    /**
     * Each of these four stays null when its child is absent, and null means "do not write". A
     * repeated child replaces the earlier one, so only the last survives.
     */
    private TextInputType type;
    private StringValueElement defaultValue;
    private IntValue maxLength;
    private StringValueElement format;

    private static final NameIndex keys = new NameIndex(
            "type",
            "default",
            "maxLength",
            "format"
    );

    public TextInput(XmlReader reader) {
        final XmlReader reader2 = reader;
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Case labels follow the order in keys. Reading uses reader2's current element
                // name, which is the child being handled.
                switch (keys.getIndex(reader2.getLocalName())) {
                    case 0: {
                        type = new TextInputType(reader2);
                        break;
                    }
                    case 1: {
                        defaultValue = new StringValueElement(reader2);
                        break;
                    }
                    case 2: {
                        maxLength = new IntValue(reader2);
                        break;
                    }
                    case 3: {
                        format = new StringValueElement(reader2);
                        break;
                    }
                    default:
                        // Any other child name returns false, so readChildren does not treat it as
                        // handled here and no field is set.
                        return false;

                }
                return true;
            }
        });
    }

    public TextInput() {

    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // The names passed here must match the names in keys for a written element to be read back
        // into the same field.
        if (type != null)
            type.writeTo("w", writer, "type");
        if (defaultValue != null)
            defaultValue.writeTo("w", writer, "default");
        if (maxLength != null)
            maxLength.writeTo("w", writer, "maxLength");
        if (format != null)
            format.writeTo("w", writer, "format");
        writer.writeEndElement();
    }
}
