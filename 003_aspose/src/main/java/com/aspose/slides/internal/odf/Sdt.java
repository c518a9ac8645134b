/*
 * Holds the three optional parts of an sdt element (properties, end-run properties and content),
 * read from its child elements and written back in that fixed order, each under the w prefix. A
 * part absent from the input stays null and is skipped on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Sdt extends ElementReader {

    private SdtProperties sdtPr;
    private RunPropertiesContainer sdtEndPr;
    private InlineContentList sdtContent;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "sdtPr",
            "sdtEndPr",
            "sdtContent"
    );

    public Sdt(final XmlReader reader) {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // The switch reads the local name from the enclosing reader, not from childReader,
                // and each part is built from that same reader; a repeated child replaces the
                // value stored earlier.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0 : {
                        sdtPr = new SdtProperties(reader);
                        return true;
                    }
                    case 1 : {
                        sdtEndPr = new RunPropertiesContainer(reader);
                        return true;
                    }
                    case 2 : {
                        sdtContent = new InlineContentList(reader);
                        return true;
                    }
                    default : {
                        return false;
                    }
                }
            }
        });
    }

    public Sdt() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        // The ns parameter carries this element's own local name, and the parts are written before
        // writeEndElement closes the element.
        writer.writeAttribute(prefix, ns, null);

        if (sdtPr != null) {
            sdtPr.writeTo("w", writer, "sdtPr");
        }
        if (sdtEndPr != null) {
            sdtEndPr.writeTo("w", writer, "sdtEndPr");
        }
        if (sdtContent != null) {
            sdtContent.writeTo("w", writer, "sdtContent");
        }
        writer.writeEndElement();
    }
}
