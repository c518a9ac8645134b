/*
 * Holds the display settings of an ODF data pilot field, read from four table: attributes whose
 * positions in NAMES pick the field each one sets, while child elements are skipped. On writing,
 * all four attributes are emitted every time, whatever was read, and then the element is closed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotDisplayInfo extends ElementReader {
    private boolean enabled;
    private String dataField;
    private long memberCount;
    private int displayMemberMode;

    public DataPilotDisplayInfo(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Names other than the four fall to the default branch and return false, so no
                // field is set for them.
                switch (NAMES.indexOf(name)) {
                    case 0:
                        enabled = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        dataField = value;
                        return true;
                    case 2:
                        memberCount = ElementReader.parseLong(value);
                        return true;
                    case 3:
                        displayMemberMode = DisplayMemberMode.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public DataPilotDisplayInfo() {
        initDefaults();
    }

    /**
     * Both constructors call this, so displayMemberMode is 0 before any attribute is read, and it
     * stays 0 when table:display-member-mode is absent.
     */
    private void initDefaults() {
        displayMemberMode = 0;
    }

    @Override
    public void writeTo(String xmlTag, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(xmlTag, name, null);
        writer.writeUriAttribute("table:enabled", enabled ? "true" : "false");
        writer.writeUriAttribute("table:data-field", this.dataField);
        writer.writeUriAttribute("table:member-count", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(memberCount));
        writer.writeUriAttribute("table:display-member-mode", DisplayMemberMode.format(displayMemberMode));
        writer.endElement();
    }

    /**
     * The order matters: index i here is case i of the attribute switch, so reordering these names
     * would send values to the wrong fields.
     */
    private static final NameIndex NAMES = new NameIndex(new String[]{
            "table:enabled",
            "table:data-field",
            "table:member-count",
            "table:display-member-mode"});
}
