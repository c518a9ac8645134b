/*
 * Holds the two non-visual parts of a connector: the drawing properties (cNvPr) and the connector
 * properties (cNvCxnSpPr). They are read from child elements or created empty by the no-argument
 * constructor. writeTo wraps both, cNvPr first, in the element named by its arguments.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorNonVisualProps extends NonVisualPropertiesBase {
    public ConnectorNonVisualProps(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader xr) {
                // An unknown child returns false. A repeated cNvPr or cNvCxnSpPr overwrites the
                // earlier one, and a missing one leaves its field null.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        cNvPr = new ShapeNonVisualProperties(reader);
                        break;
                    case 1:
                        cNvCxnSpPr = new ConnectorNonVisualProperties2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private ShapeNonVisualProperties cNvPr;
    private ConnectorNonVisualProperties2 cNvCxnSpPr;
    private static final NameIndex keys = new NameIndex("cNvPr", "cNvCxnSpPr");

    public ConnectorNonVisualProps() {
        cNvPr = new ShapeNonVisualProperties();
        cNvCxnSpPr = new ConnectorNonVisualProperties2();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String nameSpace) {
        writer.writeAttribute(tagName, nameSpace, null);
        // Both parts are written without null checks, so both must be set, which the no-argument
        // constructor ensures.
        cNvPr.writeTo("cdr", writer, "cNvPr");
        cNvCxnSpPr.writeTo("cdr", writer, "cNvCxnSpPr");
        writer.writeEndElement();
    }

    @Override
    public ShapeNonVisualProperties getDrawingProperties() {
        return cNvPr;
    }

    @Override
    public ConnectorNonVisualProperties2 getConnectorProperties() {
        return cNvCxnSpPr;
    }

}
