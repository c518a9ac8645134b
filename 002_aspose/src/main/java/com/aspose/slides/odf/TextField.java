/*
 * Reads a fld element: first its id and type attributes, then its rPr, pPr and t children up to
 * its own end tag. One name map serves both passes: only indices 3 and 4 count for attributes and
 * only 0 to 2 for children. The text of t is gathered into one string. writeElement writes id,
 * then type, rPr, pPr and t in that order, each only when set except id, with children under the
 * "a" prefix.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text field in a paragraph (fld): its id and type attributes, optional run properties (rPr)
 * and paragraph properties (pPr), and the text shown (t). Other child elements are skipped.
 */
public class TextField extends ElementBase2 {
    private String id;
    private String type;
    /**
     * Null when the child is absent, and then it is left out when written.
     */
    private TextCharacterProperties2 runProperties;
    private TextParagraphProperties paragraphProperties;
    private String text;

    /**
     * Indices 0 to 2 are the children; 3 and 4 the attributes.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("rPr", "pPr", "t", "id", "type");

    @Override
    protected void readElement(XmlReader reader) {
        // The local name is compared with end tags to find where this field ends, whatever its
        // prefix.
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // An attribute whose name matches a child name, such as t, falls through every case
            // and is ignored.
            switch (NAMES.indexOf(getAttributeName(reader))) {
                case 3:
                    id = reader.getValue();
                    break;
                case 4:
                    type = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // After an unknown child, skip() moves past its whole subtree onto the next node, so
        // read() is not called as well. Only if skip() returns false does read() try to advance.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        runProperties = new TextCharacterProperties2(reader);
                        break;
                    case 1:
                        paragraphProperties = new TextParagraphProperties(reader);
                        break;
                    case 2:
                        // Text that comes in several pieces is joined up to the end of t.
                        text = reader.readString();
                        // An empty t has no end tag to wait for, so the joining loop is not
                        // entered.
                        if (reader.isEmptyElement())
                            break;
                        // Each further piece is appended until the reader stands on an end tag, so
                        // text split across several nodes comes out as one string.
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            text = StringHelper.concat(text, reader.readString());
                        }
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                // Stopping on the field's own end tag leaves the reader there for its owner.
                break;
            }
        }
    }

    public TextField(XmlReader reader) {
        super(reader);
    }

    public TextField() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // id is required; type is written when set.
        writer.writeAttributeString("id", id);
        if (type != null)
            writer.writeAttributeString("type", type);
        // Children go out as rPr, pPr, then t, whatever order they were read in.
        if (runProperties != null)
            runProperties.writeElement("a", writer, "rPr");
        if (paragraphProperties != null)
            paragraphProperties.writeElement("a", writer, "pPr");
        if (text != null)
            writeTextElement("a", writer, "t", text, false);
        writer.writeEndElement();
    }
}
