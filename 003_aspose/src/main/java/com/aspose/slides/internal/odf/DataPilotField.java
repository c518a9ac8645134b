/*
 * Reads and writes one data pilot field element. The reading constructor stores six attributes and
 * up to three child elements, and writeTo emits them again inside one element. Attribute and child
 * names share the NAMES table, whose positions are the switch cases in both methods. Optional
 * values still at the defaults from initDefaults are not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotField extends ElementReader {
    private String sourceFieldName;
    private int orientation;
    private String selectedPage;
    /**
     * Kept as the raw attribute text; it defaults to "false", which writeTo omits.
     */
    private String isDataLayoutField;
    private String function;
    /**
     * -1 means no table:used-hierarchy was read, and that value is not written.
     */
    private int usedHierarchy;
    private DataPilotFieldSettings settings;
    private DataPilotFieldReference reference;
    private DataPilotFieldGrouping grouping;

    /**
     * Runs initDefaults first, then reads attributes by qualified name and child elements by local
     * name; a repeated child kind replaces the earlier one.
     */
    public DataPilotField(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (NAMES.indexOf(name)) {
                    case 0:
                        sourceFieldName = value;
                        return true;
                    case 1:
                        orientation = FieldOrientation.parse(value);
                        return true;
                    case 2:
                        selectedPage = value;
                        return true;
                    case 3:
                        isDataLayoutField = value;
                        return true;
                    case 4:
                        function = value;
                        return true;
                    case 5:
                        usedHierarchy = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // child elements are read from the outer reader
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Matches the child's local name, so only indexes 6 to 8 of NAMES can apply here.
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 6:
                        settings = new DataPilotFieldSettings(reader);
                        break;
                    case 7:
                        reference = new DataPilotFieldReference(reader);
                        break;
                    case 8:
                        grouping = new DataPilotFieldGrouping(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public DataPilotField() {
        initDefaults();
    }

    /**
     * orientation 0 is not treated as unset here: writeTo always writes table:orientation.
     */
    private void initDefaults() {
        orientation = 0;
        isDataLayoutField = "false";
        usedHierarchy = -1;
    }

    @Override
    public void writeTo(String xmlTag, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(xmlTag, name, null);
        // Source field name and orientation are written unconditionally; every other attribute is
        // written only when it differs from its default.
        writer.writeUriAttribute("table:source-field-name", this.sourceFieldName);
        writer.writeUriAttribute("table:orientation", FieldOrientation.format(orientation));
        if (selectedPage != null)
            writer.writeUriAttribute("table:selected-page", selectedPage);
        // Compared as text, so a value such as "true" is written while exactly "false" is dropped.
        if (!"false".equals(isDataLayoutField))
            writer.writeUriAttribute("table:is-data-layout-field", isDataLayoutField);
        if (function != null)
            writer.writeUriAttribute("table:function", function);
        if (usedHierarchy != -1)
            writer.writeUriAttribute("table:used-hierarchy", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(usedHierarchy));
        if (settings != null)
            settings.writeTo("table", writer, "data-pilot-level");
        if (reference != null)
            reference.writeTo("table", writer, "data-pilot-field-reference");
        if (grouping != null)
            grouping.writeTo("table", writer, "data-pilot-groups");
        writer.endElement();
    }

    private static final NameIndex NAMES = new NameIndex(new String[]{
            "table:source-field-name",
            "table:orientation",
            "table:selected-page",
            "table:is-data-layout-field",
            "table:function",
            "table:used-hierarchy",
            "data-pilot-level",
            "data-pilot-field-reference",
            "data-pilot-groups"});
}
