/*
 * Holds one spreadsheet cell element. The constructor fills the fields from an XmlReader,
 * attributes first and then child elements, and writeTo writes them back under the "ssml" prefix.
 * Both passes look names up in the shared attributeNames index, where positions 0 to 5 are
 * attributes and 6 to 9 are child elements. reset sets the numeric defaults before parsing, and
 * writeTo leaves out any attribute that still equals its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class Cell
        extends com.aspose.slides.internal.odf.ElementReader {
    private String reference;

    public final void setFormula(final CellFormula value) {
        formula = value;
    }

    private long styleIndex;
    private byte type;
    /**
     * Type code for "n", set in the static block; a cell of this type writes no "t" attribute.
     */
    public static final byte defaultType;
    private long cellMetadataIndex;
    private long valueMetadataIndex;

    private boolean showPhonetic;
    private CellFormula formula;
    private String value;
    private SharedStringItem inlineString;
    private ExtensionList2 extensionList;
    /**
     * indexOf gives the position of a name in the list built in the static block, so the case
     * numbers in both switches depend on that order.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

    public Cell(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Runs before parsing so that attributes missing from the element keep their defaults;
        // type in particular gets defaultType instead of Java's field default.
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public final boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        reference = attrValue;
                        return true;
                    case 1:
                        styleIndex = parseLong(attrValue);
                        return true;
                    case 2:
                        type = CellTypeCodec.parse(attrValue);
                        return true;
                    case 3:
                        cellMetadataIndex = parseLong(attrValue);
                        return true;
                    case 4:
                        valueMetadataIndex = parseLong(attrValue);
                        return true;
                    case 5:
                        showPhonetic = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    // Names at positions 6 to 9 are element names, so they also land here if they
                    // appear as attributes.
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 6:
                        formula = new CellFormula(reader);
                        break;
                    case 7:
                        // For a non-empty element the loop below keeps reading and appending text
                        // pieces, so text split into several pieces ends up as one value string.
                        value = reader.readElementString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        // append the remaining text pieces until the end element (node type 15)
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            value = com.aspose.slides.ms.System.StringExtensions.concat(value,
                                    reader.readElementString());
                        }

                        break;
                    case 8:
                        inlineString = new SharedStringItem(reader);
                        break;
                    case 9:
                        extensionList = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Cell() {
        reset();
    }

    /**
     * Only the numeric and flag fields are set; the string and object fields stay null, which
     * writeTo treats as absent.
     */
    private void reset() {
        styleIndex = 0L;
        type = defaultType;
        cellMetadataIndex = 0L;
        valueMetadataIndex = 0L;
        showPhonetic = false;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        if (reference != null) {
            writer.writeUriAttribute("r", reference);
        }
        // Only the low 32 bits are tested, so the index is handled as unsigned 32-bit: 5 writes
        // s="5", while 0 and 0x100000000 both write nothing.
        if ((styleIndex
                & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("s", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(
                    styleIndex));
        }
        if (type != defaultType) {
            writer.writeUriAttribute("t", CellTypeCodec.format(type));
        }
        if ((cellMetadataIndex
                & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("cm", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(
                    cellMetadataIndex));
        }
        if ((valueMetadataIndex
                & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("vm", com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(
                    valueMetadataIndex));
        }
        // Written only when true, so the output is always "1"; false is the default and is left
        // out.
        if (showPhonetic) {
            writer.writeUriAttribute("ph", showPhonetic ? "1" : "0");
        }
        // Children are written in the fixed order f, v, is, extLst, whatever order they were read
        // in.
        if (formula != null) {
            formula.writeTo("ssml", writer, "f");
        }
        if (value != null) {
            writeStringElement("ssml", writer, "v", value, true);
        }
        if (inlineString != null) {
            inlineString.writeTo("ssml", writer, "is");
        }
        if (extensionList != null) {
            extensionList.writeTo("ssml", writer, "extLst");
        }
        writer.endElement();
    }


    public final String getReference() {
        return reference;
    }

    public final void setReference(final String value) {
        reference = value;
    }

    public final long getStyleIndex() {
        return styleIndex;
    }

    public final void setStyleIndex(final long value) {
        styleIndex = value;
    }


    public final byte getType() {
        return type;
    }

    public final void setType(final byte value) {
        type = value;
    }


    public final CellFormula getFormula() {
        return formula;
    }


    public final String getValue() {
        return value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

    static {
        // Must be set before any Cell is built, because reset copies it into type.
        defaultType = CellTypeCodec.parse(
                "n");
        attributeNames = new com.aspose.slides.internal.conversion.NameIndex("r",
                "s",
                "t",
                "cm",
                "vm",
                "ph",
                "f",
                "v",
                "is",
                "extLst");
    }
}
