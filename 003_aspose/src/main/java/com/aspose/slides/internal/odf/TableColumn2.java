/*
 * Reads a table column element's four attributes from an XmlReader, skips its children, and writes
 * the attributes back in writeTo, leaving out each one still at its default. attributeIndex
 * positions match the switch cases, and resetDefaults sets the defaults (repeat count 1,
 * visibility VISIBLE) that writeTo compares against.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class TableColumn2 extends ElementReader {
    private long numberColumnsRepeated;
    private String styleName;
    private int visibility;
    private String defaultCellStyleName;

    public TableColumn2(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        resetDefaults();

        readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Names match only in prefixed form; e.g. "table:visibility" gives 2, and any
                // other name returns false below.
                switch (attributeIndex.indexOf(name)) {
                case 0:
                    numberColumnsRepeated = ElementReader.parseUnsignedInt(value);
                    return true;

                case 1:
                    styleName = value;
                    return true;

                case 2:
                    visibility = Visibility.parse(value);
                    return true;

                case 3:
                    defaultCellStyleName = value;
                    return true;
                }

                return false;
            }
        });

        // Child content is discarded, so writeTo never emits children for a column.
        skipChildren(xmlReader);
    }

    private void resetDefaults() {
        numberColumnsRepeated = 1;
        visibility = VISIBLE;
    }

    public TableColumn2() {
        resetDefaults();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader xmlWriter,
            String elementName) {
        xmlWriter.writeAttribute(prefix, elementName, null);

        // Compares the low 32 bits with the default 1, so only a different repeat count is
        // written.
        if ((numberColumnsRepeated & 0xffffffffL) != 1)
            xmlWriter.writeUriAttribute("table:number-columns-repeated",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatUInt((numberColumnsRepeated)));

        if (styleName != null)
            xmlWriter.writeUriAttribute("table:style-name", styleName);

        if (visibility != VISIBLE)
            xmlWriter.writeUriAttribute("table:visibility", Visibility.format(visibility));

        if (defaultCellStyleName != null)
            xmlWriter.writeUriAttribute("table:default-cell-style-name", defaultCellStyleName);

        xmlWriter.writeEndElement();

    }

    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    /**
     * Computed once through Visibility.parse, so the default and parsed attribute values use the
     * same encoding.
     */
    public static final int VISIBLE = Visibility.parse("visible");

    private static final NameIndex attributeIndex = new NameIndex("table:number-columns-repeated", "table:style-name",
            "table:visibility", "table:default-cell-style-name");
}
