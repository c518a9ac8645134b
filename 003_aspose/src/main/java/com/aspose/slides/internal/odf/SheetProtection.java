/*
 * Holds a sheet-protection element as a 16-bit password value and sixteen permission flags, read
 * from attributes and written back with defaults left out. Both constructors start from
 * resetDefaults. The reading constructor then parses each attribute it recognises through a
 * handler indexed by ATTRIBUTE_NAMES and skips any child elements. writeTo writes the password as
 * four hex digits when it is not 65535. It writes each flag only when it differs from its default,
 * so every flag written has the value opposite to its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.UInt16;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetProtection extends ElementReader {
    /**
     * The password is stored in an int but treated as an unsigned 16-bit value, and 65535 means no
     * password attribute is written.
     */
    private int password;
    private boolean sheet;
    private boolean objects;
    private boolean scenarios;
    private boolean formatCells;
    private boolean formatColumns;
    private boolean formatRows;
    private boolean insertColumns;
    private boolean insertRows;
    private boolean insertHyperlinks;
    private boolean deleteColumns;
    private boolean deleteRows;
    private boolean selectLockedCells;
    private boolean sort;
    private boolean autoFilter;
    private boolean pivotTables;
    private boolean selectUnlockedCells;

    /**
     * Each name's position is its case number in the attribute handler, from password at 0 to
     * selectUnlockedCells at 16.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "password",
        "sheet",
        "objects",
        "scenarios",
        "formatCells",
        "formatColumns",
        "formatRows",
        "insertColumns",
        "insertRows",
        "insertHyperlinks",
        "deleteColumns",
        "deleteRows",
        "selectLockedCells",
        "sort",
        "autoFilter",
        "pivotTables",
        "selectUnlockedCells");

    public SheetProtection(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            // The parsed result is stored as it is and only masked to 16 bits when
                            // written.
                            password = UInt16.parse(value, 515);
                            return true;
                        case 1:
                            sheet = NumberParser.parseBoolean(value);
                            return true;
                        case 2:
                            objects = NumberParser.parseBoolean(value);
                            return true;
                        case 3:
                            scenarios = NumberParser.parseBoolean(value);
                            return true;
                        case 4:
                            formatCells = NumberParser.parseBoolean(value);
                            return true;
                        case 5:
                            formatColumns = NumberParser.parseBoolean(value);
                            return true;
                        case 6:
                            formatRows = NumberParser.parseBoolean(value);
                            return true;
                        case 7:
                            insertColumns = NumberParser.parseBoolean(value);
                            return true;
                        case 8:
                            insertRows = NumberParser.parseBoolean(value);
                            return true;
                        case 9:
                            insertHyperlinks = NumberParser.parseBoolean(value);
                            return true;
                        case 10:
                            deleteColumns = NumberParser.parseBoolean(value);
                            return true;
                        case 11:
                            deleteRows = NumberParser.parseBoolean(value);
                            return true;
                        case 12:
                            selectLockedCells = NumberParser.parseBoolean(value);
                            return true;
                        case 13:
                            sort = NumberParser.parseBoolean(value);
                            return true;
                        case 14:
                            autoFilter = NumberParser.parseBoolean(value);
                            return true;
                        case 15:
                            pivotTables = NumberParser.parseBoolean(value);
                            return true;
                        case 16:
                            selectUnlockedCells = NumberParser.parseBoolean(value);
                            return true;
                        default:
                            // Attributes not in ATTRIBUTE_NAMES return false and are not stored,
                            // so writeTo never reproduces them.
                            return false;
                    }
                }
            });
        // Child elements are skipped, so this object holds attributes only.
        skipChildren(reader);
    }

    public SheetProtection() {
        resetDefaults();
    }

    /**
     * Eleven flags default to true and five (sheet, objects, scenarios, selectLockedCells,
     * selectUnlockedCells) default to false. writeTo follows this split: it writes the
     * true-default flags only when they are false, and the false-default flags only when they are
     * true.
     */
    private void resetDefaults() {
        password = 65535;
        sheet = false;
        objects = false;
        scenarios = false;
        formatCells = true;
        formatColumns = true;
        formatRows = true;
        insertColumns = true;
        insertRows = true;
        insertHyperlinks = true;
        deleteColumns = true;
        deleteRows = true;
        selectLockedCells = false;
        sort = true;
        autoFilter = true;
        pivotTables = true;
        selectUnlockedCells = false;
    }
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // After masking to 16 bits, a stored 0xCC1A is written as "CC1A" and 0x00AB as "00AB",
        // because the X4 format pads to four uppercase hex digits; 65535 is left out.
        if ((password & 0xFFFF) != 65535) {
            writer.writeUriAttribute("password", IntegerParser.format(password & 0xFFFF, "X4"));
        }
        // sheet defaults to false, so it is written only as "1", as are objects and scenarios
        // below.
        if (sheet) {
            writer.writeUriAttribute("sheet", sheet ? "1" : "0");
        }
        if (objects) {
            writer.writeUriAttribute("objects", objects ? "1" : "0");
        }
        if (scenarios) {
            writer.writeUriAttribute("scenarios", scenarios ? "1" : "0");
        }
        // This flag and the next ones up to deleteRows default to true, so they are written only
        // when cleared and their value is always "0".
        if (!formatCells) {
            writer.writeUriAttribute("formatCells", formatCells ? "1" : "0");
        }
        if (!formatColumns) {
            writer.writeUriAttribute("formatColumns", formatColumns ? "1" : "0");
        }
        if (!formatRows) {
            writer.writeUriAttribute("formatRows", formatRows ? "1" : "0");
        }
        if (!insertColumns) {
            writer.writeUriAttribute("insertColumns", insertColumns ? "1" : "0");
        }
        if (!insertRows) {
            writer.writeUriAttribute("insertRows", insertRows ? "1" : "0");
        }
        if (!insertHyperlinks) {
            writer.writeUriAttribute("insertHyperlinks", insertHyperlinks ? "1" : "0");
        }
        if (!deleteColumns) {
            writer.writeUriAttribute("deleteColumns", deleteColumns ? "1" : "0");
        }
        if (!deleteRows) {
            writer.writeUriAttribute("deleteRows", deleteRows ? "1" : "0");
        }
        // selectLockedCells defaults to false, so it is written only as "1".
        if (selectLockedCells) {
            writer.writeUriAttribute("selectLockedCells", selectLockedCells ? "1" : "0");
        }
        // sort, autoFilter and pivotTables default to true and are written only as "0".
        if (!sort) {
            writer.writeUriAttribute("sort", sort ? "1" : "0");
        }
        if (!autoFilter) {
            writer.writeUriAttribute("autoFilter", autoFilter ? "1" : "0");
        }
        if (!pivotTables) {
            writer.writeUriAttribute("pivotTables", pivotTables ? "1" : "0");
        }
        if (selectUnlockedCells) {
            writer.writeUriAttribute("selectUnlockedCells", selectUnlockedCells ? "1" : "0");
        }
        // selectUnlockedCells is the last attribute; no child elements are written because none
        // are kept.
        writer.writeEndElement();
    }
}
