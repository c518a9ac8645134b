/*
 * Reads one conditional-value element and writes it back: its type, an optional val string, a gte
 * flag and an optional extLst. Both constructors run initFields, which sets type to 0 and gte to
 * true; val and extList stay null until read. writeTo always emits type, emits val and extLst only
 * when present, and emits gte only when it is false, so the default true never appears in output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Cfvo extends ElementReader {
    private int valueType;
    private String value;
    private boolean greaterOrEqual;
    private ExtensionList2 extList;

    public Cfvo(XmlReader xml) {
        initFields();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers match tagNames positions: type, val and gte. Index 3, extLst, is
                // handled as a child element, not as an attribute.
                switch (tagNames.indexOf(name)) {
                    case 0:  // type
                        valueType = ConditionalValueType.parse(value);
                        return true;
                    case 1: // val
                        // Cfvo.this is needed because the handler parameter named value shadows
                        // the field of the same name.
                        Cfvo.this.value = value;
                        return true;
                    case 2: // gte
                        greaterOrEqual = NumberParser.parseBool(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader) {
                switch (tagNames.indexOf(xml.getLocalName())) {
                    case 3:  // extLst
                        extList = new ExtensionList2(xml);
                        return true;
                    default:
                        return false;
                }
            }
        });

    }

    public Cfvo() {
        initFields();
    }

    private void initFields() {
        valueType = 0;
        greaterOrEqual = true;
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        xml.writeUriAttribute("type", ConditionalValueType.format(valueType));
        if (value != null) {
            xml.writeUriAttribute("val", value);
        }
        if (!greaterOrEqual) {
            // Inside this guard greaterOrEqual is always false, so the attribute written is always
            // "0".
            xml.writeUriAttribute("gte", greaterOrEqual ? "1" : "0");
        }
        if (extList != null) {
            extList.writeTo("ssml", xml, "extLst");
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex("type", "val", "gte", "extLst");
}
