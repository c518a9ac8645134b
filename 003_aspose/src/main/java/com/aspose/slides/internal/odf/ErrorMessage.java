/*
 * Reads an error-message element: the title, display and message-type attributes plus any number
 * of p children, each parsed as an OdfTextContainer. The attributes occupy indices 0 to 2 of the
 * shared name index and the paragraph element occupies index 3, so each switch only has cases for
 * its own range. writeTo omits each attribute that is at its default, then writes the paragraphs
 * in input order under the text prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ErrorMessage extends ElementReader {
    private String title;
    private boolean display;
    private int messageType;
    private List<OdfTextContainer> paragraphs;

    public ErrorMessage(XmlReader reader) {
        // Defaults are applied before parsing so that attributes absent from the input keep them:
        // display false, message type stop, and an empty paragraph list for the child handler to
        // fill.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    title = value;
                    break;

                case 1:
                    display = NumberParser.parseBoolean(value);
                    break;

                case 2:
                    messageType = MessageTypeConverter.parse(value);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                switch (attributeNames.indexOf(reader.localName())) {
                case 3:
                    OdfTextContainer p = new OdfTextContainer(reader);
                    paragraphs.addItem(p);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    public ErrorMessage() {
    	initDefaults();
    }

    private void initDefaults() {
        display = false;
        messageType = defaultMessageType;
        paragraphs = new List<OdfTextContainer>();
    }

    /**
     * Parsed once at class load through the same converter the reader uses, so comparing
     * messageType against it in writeTo tells whether the stored type differs from stop.
     */
    public static final int defaultMessageType = MessageTypeConverter.parse("stop");

    private static final NameIndex attributeNames = new NameIndex(
        "table:title",
        "table:display",
        "table:message-type",
        "p");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        if (title != null) {
            writer.writeUriAttribute("table:title", title);
        }

        // display is written only when true, so the conditional inside always gives true; false
        // stays implicit as the default.
        if (display) {
            writer.writeUriAttribute("table:display", display ? "true" : "false");
        }

        if (messageType != defaultMessageType) {
            writer.writeUriAttribute("table:message-type",
                                     MessageTypeConverter.format(messageType));
        }

        Iterator<OdfTextContainer> iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("text", writer, "p");
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }
}
