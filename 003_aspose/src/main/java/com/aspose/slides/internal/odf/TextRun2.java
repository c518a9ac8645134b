package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A DrawingML text run a:r (CT_RegularTextRun): optional run properties (a:rPr) and the run's
 * text (a:t). The text is written back on every save, as an empty a:t when none was read or set.
 */
public class TextRun2 extends ElementReader {
    private DefaultRunProperties runProperties;
    private String text;

    private static final NameIndex childNames = new NameIndex("rPr", "t");

    public TextRun2(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        runProperties = new DefaultRunProperties(reader);
                        return true;
                    case 1:
                        // The text may come in several nodes (text, entity, CDATA); they are
                        // joined up to the end tag of a:t. An empty a:t has no end tag.
                        text = reader.readString();
                        if (reader.isEmptyElement())
                            return true;
                        // 15 is the end-element node type
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            text = StringExtensions.append(text, reader.readString());
                        }
                        return true;
                }
                return false;
            }
        });
    }

    public TextRun2() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (runProperties != null) {
            runProperties.writeTo("a", writer, "rPr");
        }
        writeStringElement("a", writer, "t", text == null ? "" : text, false);
        writer.writeEndElement();
    }

    /**
     * Adds the run properties (rPr); a run holds at most one, so adding a second one throws.
     */
    public final DefaultRunProperties addRunProperties() {
        if (runProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
        }
        runProperties = new DefaultRunProperties();
        return runProperties;
    }

    public final DefaultRunProperties getRunProperties() {
        return runProperties;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }
}
