/*
 * Reads the attributes of a sheet-format-properties element into typed fields and writes them
 * back, leaving out attributes that still hold their defaults. The reading constructor first calls
 * resetDefaults. It then has readAttributes pass each attribute name and value to a handler, which
 * finds the name's position in ATTRIBUTE_NAMES and parses the value into the matching field. Child
 * content is skipped. writeTo compares each field with the value resetDefaults gives it and writes
 * only the fields that differ, except defaultRowHeight, which it always writes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetFormatPr extends ElementReader {
    private long baseColWidth;
    private double defaultColWidth;
    private double defaultRowHeight;
    private boolean customHeight;
    private boolean zeroHeight;
    private boolean thickTop;
    private boolean thickBottom;
    private byte outlineLevelRow;
    private byte outlineLevelCol;

    /**
     * The position of each name is the case label that handles it below, so inserting or
     * reordering a name shifts every case after it.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "baseColWidth",
        "defaultColWidth",
        "defaultRowHeight",
        "customHeight",
        "zeroHeight",
        "thickTop",
        "thickBottom",
        "outlineLevelRow",
        "outlineLevelCol");

    public SheetFormatPr(XmlReader reader) {
        // Defaults must be set before reading so that attributes missing from the element keep
        // them, and writeTo uses the same values to decide what to leave out.
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            baseColWidth = parseLong(value);
                            return true;
                        case 1:
                            defaultColWidth = parseDouble(value);
                            return true;
                        case 2:
                            defaultRowHeight = parseDouble(value);
                            return true;
                        case 3:
                            customHeight = NumberParser.parseBoolean(value);
                            return true;
                        case 4:
                            zeroHeight = NumberParser.parseBoolean(value);
                            return true;
                        case 5:
                            thickTop = NumberParser.parseBoolean(value);
                            return true;
                        case 6:
                            thickBottom = NumberParser.parseBoolean(value);
                            return true;
                        case 7:
                            outlineLevelRow = NumberParser.parseByte(value);
                            return true;
                        case 8:
                            outlineLevelCol = NumberParser.parseByte(value);
                            return true;
                        default:
                            // Returning false tells readAttributes that this handler did not
                            // consume the attribute; what happens to it then is up to
                            // ElementReader.
                            return false;
                    }
                }
            });
        // Nothing inside the element is stored, so any child content is not reproduced by writeTo.
        skipChildren(reader);
    }

    public SheetFormatPr() {
        resetDefaults();
    }

    private void resetDefaults() {
        baseColWidth = 8L;
        // NaN marks a width that was never read; writeTo tests isNaN and then leaves
        // defaultColWidth out.
        defaultColWidth = Double.NaN;
        defaultRowHeight = Double.NaN;
        customHeight = false;
        zeroHeight = false;
        thickTop = false;
        thickBottom = false;
        outlineLevelRow = 0;
        outlineLevelCol = 0;
    }
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Only the low 32 bits are compared with the default, so 8 is left out and a parsed 10 is
        // written as baseColWidth="10".
        if ((baseColWidth & 0xFFFFFFFFL) != 8L) {
            writer.writeUriAttribute("baseColWidth", NumberParser.formatLong(baseColWidth));
        }
        if (!FloatUtil.isNaN(defaultColWidth)) {
            writer.writeUriAttribute("defaultColWidth", NumberParser.formatDouble(defaultColWidth));
        }
        // This attribute is written with no default check, so it appears even while the field
        // still holds NaN.
        writer.writeUriAttribute("defaultRowHeight", NumberParser.formatDouble(defaultRowHeight));
        if (customHeight) {
            // Inside this branch customHeight is true, so the ternary always yields "1"; the same
            // holds for the other flags below.
            writer.writeUriAttribute("customHeight", customHeight ? "1" : "0");
        }
        if (zeroHeight) {
            writer.writeUriAttribute("zeroHeight", zeroHeight ? "1" : "0");
        }
        if (thickTop) {
            writer.writeUriAttribute("thickTop", thickTop ? "1" : "0");
        }
        if (thickBottom) {
            writer.writeUriAttribute("thickBottom", thickBottom ? "1" : "0");
        }
        // The mask reads the byte as unsigned, so a stored -1 counts as 255 and is written, while
        // 0 is left out.
        if ((outlineLevelRow & 0xFF) != 0) {
            writer.writeUriAttribute("outlineLevelRow", NumberParser.formatByte(outlineLevelRow));
        }
        if ((outlineLevelCol & 0xFF) != 0) {
            writer.writeUriAttribute("outlineLevelCol", NumberParser.formatByte(outlineLevelCol));
        }
        writer.writeEndElement();
    }
}
