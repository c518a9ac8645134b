/*
 * Holds one text run made of optional run properties (rPr) and text (t), either read from XML
 * child elements or built in code, and writes it back out. The reading constructor sends each
 * child to a handler by name, and writeTo emits rPr first, then t, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartContext extends ElementReader {

    private DefaultRunProperties runProperties;
    private String text;

    /**
     * Gives the switch cases below: "rPr" is 0 and "t" is 1. Any other name falls to the default
     * branch.
     */
    private static final NameIndex ELEMENT_INDEX = new NameIndex("rPr", "t");

    public ChartContext(XmlReader reader) {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Returns false for names other than rPr and t, so the handler reports those
                // children as not handled.
                switch (ELEMENT_INDEX.indexOf(reader.getLocalName())) {
                    case 0:
                        runProperties = new DefaultRunProperties(reader);
                        break;
                    case 1:
                        text = reader.readText();
                        // An empty <t/> has no content or end tag, so the reader must not step
                        // forward looking for one.
                        if (reader.isEmptyElement())
                            break;
                        // 15 is the end element node type
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            text = StringExtensions.append(text, reader.readText());
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Leaves runProperties and text null until addRunProperties or setText fills them.
     */
    public ChartContext() {
    }

    @Override
    public void writeTo(String defaultNamespace, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(defaultNamespace, localName, null);

        // rPr is written only when set, and always before t.
        if (runProperties != null)
            runProperties.writeTo("a", writer, "rPr");
        writeStringElement("a", writer, "t", text, false);
        writer.endElement();
    }

    /**
     * Creates run properties on the first call only. A second call throws because a run allows a
     * single rPr.
     */
    public final DefaultRunProperties addRunProperties() {
        if (runProperties == null) {
            runProperties = new DefaultRunProperties();
            return runProperties;
        }
        throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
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
