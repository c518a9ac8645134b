/*
 * Wraps an OpenDocument table-template element as an OdfElement and exposes its attributes as
 * typed properties. The four first-row and last-row start and end column properties are byte
 * values. They are read and written through the inherited enum attribute methods with the shared
 * ATTRIBUTE_NAMES list. The name property is a plain string attribute. All five properties live in
 * the table namespace.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.NameList;

class TableTemplate extends OdfElement {
    /**
     * The single name list passed to all four enum-valued column attributes; they share the same
     * set of names.
     */
    static final NameList ATTRIBUTE_NAMES = new NameList(new String[]{"columns", "row"});
    static final String tableTemplateName = "table-template";
    static final String FO_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    /**
     * The accessors below write this URI as literals, some split into concatenated pieces, that
     * all join to the same string. A namespace change must update each of them too.
     */
    static final String TABLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";

    public TableTemplate(String prefix, String localName, String ns, com.aspose.slides.ms.System.Xml.XmlDocument context) {
        super(prefix, localName, ns, context);
    }

    /**
     * The inherited getter returns an int that is narrowed to byte, and 0 is passed as its last
     * argument.
     */
    public byte getFirstRowEndColumn() {
        return (byte) getEnumAttribute(ATTRIBUTE_NAMES, "first-row-end-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0"
                , 0);
    }

    public void setFirstRowEndColumn(byte value) {
        setEnumAttribute(ATTRIBUTE_NAMES, "first-row-end-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", value);
    }

    public byte getFirstRowStartColumn() {
        return (byte) getEnumAttribute(ATTRIBUTE_NAMES, "first-row-start-column", "urn:oasis:names:tc:opendocument:xmlns:table" +
                ":1.0", 0);
    }

    public void setFirstRowStartColumn(byte value) {
        setEnumAttribute(ATTRIBUTE_NAMES, "first-row-start-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", value);
    }

    public byte getLastRowEndColumn() {
        return (byte) getEnumAttribute(ATTRIBUTE_NAMES, "last-row-end-column", "urn:oasis:names:tc:opendocument:xmlns:table:1" +
                ".0", 0);
    }

    public void setLastRowEndColumn(byte value) {
        setEnumAttribute(ATTRIBUTE_NAMES, "last-row-end-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", value);
    }

    public byte getLastRowStartColumn() {
        return (byte) getEnumAttribute(ATTRIBUTE_NAMES, "last-row-start-column", "urn:oasis:names:tc:opendocument:xmlns:table" +
                ":1.0", 0);
    }

    public void setLastRowStartColumn(byte value) {
        setEnumAttribute(ATTRIBUTE_NAMES, "last-row-start-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", value);
    }

    /**
     * An empty string is passed as the fallback argument for the name lookup.
     */
    public String getName() {
        return getAttribute("name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "");
    }

    public void setName(String value) {
        setAttribute("name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", value);
    }
}
