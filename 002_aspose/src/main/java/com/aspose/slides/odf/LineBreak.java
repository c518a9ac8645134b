/*
 * Holds a line-break element for reading and writing. readElement walks its children up to the end
 * tag with the same local name and keeps only an rPr child, as TextCharacterProperties2.
 * writeElement emits the start tag under the caller's prefix and name, then that rPr under the "a"
 * prefix, then the end tag. No attributes are read or written.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A line break in a paragraph (br) with its optional run properties (rPr). Other child elements
 * are skipped.
 */
public class LineBreak extends ElementBase2 {
    private TextCharacterProperties2 runProperties;

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // A child other than rPr sets the flag, so the next loop test calls skip on it. A second
        // rPr replaces the first.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                if ("rPr".equals(reader.getLocalName()))
                    runProperties = new TextCharacterProperties2(reader);
                else
                    skipped = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public LineBreak(XmlReader reader) {
        super(reader);
    }

    public LineBreak() {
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
        if (runProperties != null)
            runProperties.writeElement("a", writer, "rPr");
        writer.writeEndElement();
    }
}
