/*
 * Holds a column's XML-mapping properties: a map id, an xpath string, a denormalized flag, a
 * data-type code and an optional extension list. The reader constructor parses the four attributes
 * by name and the extension-list child, converting the data type through XmlDataTypeCodec. writeTo
 * emits them back, writing mapId, xpath and xmlDataType every time and denormalized only when
 * true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameSwitch;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XmlColumnProperties extends ElementReader {
    private long mapId;
    private String xpath;
    private boolean denormalized;
    private int xmlDataType;
    private ExtensionList2 extLst;

    public XmlColumnProperties() {
        initDefaults();
    }


    /**
     * mapId and xpath are not set here, so a fresh instance holds mapId 0 and xpath null until
     * filled.
     */
    private void initDefaults() {
        denormalized = false;
        xmlDataType = 0;
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // There is no not-set check, so mapId is always written; an instance built without input
        // writes mapId 0.
        writer.writeUriAttribute("mapId", NumberParser.formatUnsigned(mapId));
        writer.writeUriAttribute("xpath", xpath);
        if (denormalized) {
            writer.writeUriAttribute("denormalized", denormalized ? "1" : "0");
        }

        // The data type is always written; the default code 0 becomes whatever name
        // XmlDataTypeCodec.format gives for it.
        String xmlDataTypeName = XmlDataTypeCodec.format(xmlDataType);
        writer.writeUriAttribute("xmlDataType", xmlDataTypeName);

        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }

        writer.endElement();
    }

    private static final NameSwitch ATTRIBUTE_NAMES =
            new NameSwitch("mapId", "xpath", "denormalized", "xmlDataType", "extLst");


    public XmlColumnProperties(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Unlike CellXf, no attribute here has a not-set marker; an absent one keeps its
                // Java default or the value initDefaults gave it.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        mapId = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 1:
                        xpath = value;
                        return true;
                    case 2:
                        denormalized = NumberParser.parseFlag(value);
                        return true;
                    case 3:
                        xmlDataType = XmlDataTypeCodec.parse(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The table's only child name is extLst at position 4; every other child element
                // is reported as not handled.
                switch (XmlColumnProperties.ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 4:
                        extLst = new ExtensionList2(reader);
                        return true;
                }
                return false;
            }
        });
    }
}
