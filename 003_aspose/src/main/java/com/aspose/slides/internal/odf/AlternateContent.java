/*
 * Holds up to two variants of one control shape, one parsed from markup prefixed v and one from
 * any other markup, and writes them back. When the VML variant is set, writeTo wraps it in a
 * markup-compatibility Choice that requires the v namespace and puts the plain variant in the
 * Fallback. With only the plain variant set, that variant is written bare.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlternateContent extends ElementReader {
    private EmbeddedObjectShape controlElement;
    private EmbeddedObjectShape vmlControlElement;

    AlternateContent(XmlReader reader) {
        // The VML slot is chosen only when the registry lists the VML namespace and the element's
        // own prefix is literally "v"; VML markup under any other prefix lands in the plain slot.
        if(com.aspose.slides.internal.openxml.ElementReader.registry.contains("urn:schemas-microsoft-com:vml")
                && "v".equals(reader.getPrefix())
        ) {
            vmlControlElement = new EmbeddedObjectShape(reader);
        } else {
            controlElement = new EmbeddedObjectShape(reader);
        }

    }

    AlternateContent() {
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // With neither variant set, nothing at all is written.
        if (vmlControlElement != null) {
            writer.writeAttribute("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (vmlControlElement != null) {
                writer.writeAttribute("mc", "Choice", null);
                writer.writeQualifiedAttribute("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
                writer.writeUriAttribute("Requires", "v");
                // The VML variant is always written under prefix p, whatever prefix the caller
                // passed, while the fallback keeps the caller's prefix.
                vmlControlElement.writeTo("p", writer, "control");
                writer.endElement();
            }

            if (controlElement != null) {
                writer.writeAttribute("mc", "Fallback", null);
                controlElement.writeTo(prefix, writer, "control");
                writer.endElement();
            }
            writer.endElement();

        } else if (controlElement != null) {
            controlElement.writeTo(prefix, writer, "control");
        }
    }


    /**
     * Each add method checks only its own slot, so a plain and a VML control can both be added to
     * one instance.
     */
    public final EmbeddedObjectShape addControl() {
        if (this.controlElement != null)
            throw new Exception("Only one <control> element can be added.");
        controlElement = new EmbeddedObjectShape();
        return controlElement;
    }


    public final EmbeddedObjectShape addVmlControl() {
        if (this.vmlControlElement != null)
            throw new Exception("Only one <control> element can be added.");
        vmlControlElement = new EmbeddedObjectShape();
        return vmlControlElement;
    }

    public final EmbeddedObjectShape getControl() {
        return this.controlElement;
    }

    public final EmbeddedObjectShape getVmlControl() {
        return this.vmlControlElement;
    }
}
