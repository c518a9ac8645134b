/*
 * Holds the text:fixed flag and the character content of one element, reading them from XML and
 * writing them back. readElement parses the attribute, then gathers text and whitespace nodes into
 * text while skipping any nested element whole; writeElement emits the flag only when it is set,
 * then the stored text.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class FixedTextProperties extends ElementBase2 {

    /**
     * Three states: FIXED_UNSET (-1) for absent, 1 for true, 0 for false; parseAttributes stores 1
     * or 0 and writeElement omits only -1.
     */
    private byte fixed;
    private java.lang.String text;

    public final static byte FIXED_UNSET = (byte) -1;

    private static final StringSwitchMap TEXT_ATTRIBUTES = new StringSwitchMap("text:fixed");

    @Override
    protected void readElement(XmlReader reader) {
        java.lang.String startName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean nameConsumed = false;

        // After reader.skip the reader already sits on the node that follows the skipped element,
        // so nameConsumed makes the next pass use that node instead of calling read, which would
        // step past it.
        while ((nameConsumed && !reader.isEof()) || reader.read()) {
            nameConsumed = false;
            int nodeType = reader.getNodeType();
            if (nodeType == XmlNodeType.Element) {
                switch (TEXT_ATTRIBUTES.indexOf(reader.getName())) {
                    default: {
                        // Nested elements are dropped with their content, so for content ab, then
                        // an element holding c, then d, only ab and d reach text.
                        reader.skip();
                        nameConsumed = true;
                        break;
                    }
                }
            } else if (nodeType == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName)) {
                return;
            }

            // Whitespace nodes are appended as well, so indentation inside the element becomes
            // part of text.
            if (nodeType == XmlNodeType.Text || nodeType == XmlNodeType.Whitespace || nodeType == XmlNodeType.SignificantWhitespace) {
                this.text = StringHelper.concat(this.text, reader.getValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            java.lang.String name = reader.getPrefix();
            if ("xmlns".equals(name)) {
                continue;
            }
            switch (TEXT_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0: {
                    this.fixed = NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : 0;
                    break;
                }
            }
        }

        // Puts the reader back on the element so isEmptyElement in readElement refers to it.
        reader.moveToElement();
    }

    public FixedTextProperties(XmlReader reader) {
        super(reader);
    }

    public FixedTextProperties() {
        super();
    }

    @Override
    protected void reset() {
        this.fixed = FIXED_UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(java.lang.String ns, XmlWriter writer, java.lang.String name) {
        writer.writeStartElement(ns, name, null);

        if (this.fixed != FIXED_UNSET) {
            writer.writeAttributeString("text:fixed", this.fixed == 1 ? "true" : "false");
        }

        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }

    public byte getFixed() {
        return this.fixed;
    }

    public void setFixed(byte value) {
        this.fixed = value;
    }

    public java.lang.String getText() {
        return this.text;
    }

    public void setText(java.lang.String value) {
        this.text = value;
    }

}
