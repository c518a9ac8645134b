/*
 * Holds a workbook's webPublishing settings: five flags, a target screen size, a dpi and a code
 * page, all read from attributes. setDefaults runs before any attribute is read, so each missing
 * attribute keeps its default. writeTo writes an attribute only when its value differs from that
 * same default. A default changed in setDefaults must also be changed in the matching test in
 * writeTo; otherwise a value equal to the new default would be written and one equal to the old
 * default would be dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WebPublishing extends ElementReader {
    private boolean css;

    private boolean thicket;

    private boolean longFileNames;

    private boolean vml;

    private boolean allowPng;

    private int targetScreenSize;

    /**
     * Parsed once from "800x600". setDefaults assigns this value, and writeTo compares against it,
     * so a size equal to it is never written.
     */
    public static final int defaultTargetScreenSize = ScreenSize.parse("800x600");

    private long dpi;

    private long codePage;

    private static final NameIndex nameTable = new NameIndex("css", "thicket", "longFileNames", "vml", "allowPng", "targetScreenSize", "dpi", "codePage");

    public WebPublishing(final XmlReader reader) {
        super();
        setDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers are positions in nameTable, so reordering its names means
                // renumbering these cases.
                switch (nameTable.indexOf(name)) {
                    case 0:
                        css = NumberParser.toBoolean(value);
                        return true;
                    case 1:
                        thicket = NumberParser.toBoolean(value);
                        return true;
                    case 2:
                        longFileNames = NumberParser.toBoolean(value);
                        return true;
                    case 3:
                        vml = NumberParser.toBoolean(value);
                        return true;
                    case 4:
                        allowPng = NumberParser.toBoolean(value);
                        return true;
                    case 5:
                        targetScreenSize = ScreenSize.parse(value);
                        return true;
                    case 6:
                        dpi = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 7:
                        codePage = ElementReader.parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Only attributes carry data here; any child content is skipped rather than stored.
        skipChildren(reader);
    }

    public WebPublishing() {
        super();
        setDefaults();
    }

    private void setDefaults() {
        css = true;
        thicket = true;
        longFileNames = true;
        vml = false;
        allowPng = false;
        targetScreenSize = defaultTargetScreenSize;
        dpi = 96L;
        // 4294967295 marks an unset code page
        codePage = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Flags are written as "1" or "0". For example, css set to false by css="0" is written
        // back as css="0", while css left true writes nothing.
        if (css != true)
            writer.writeUriAttribute("css", css ? "1" : "0");
        if (thicket != true)
            writer.writeUriAttribute("thicket", thicket ? "1" : "0");
        if (longFileNames != true)
            writer.writeUriAttribute("longFileNames", longFileNames ? "1" : "0");
        if (vml != false)
            writer.writeUriAttribute("vml", vml ? "1" : "0");
        if (allowPng != false)
            writer.writeUriAttribute("allowPng", allowPng ? "1" : "0");
        if (targetScreenSize != defaultTargetScreenSize)
            writer.writeUriAttribute("targetScreenSize", (ScreenSize.toString(targetScreenSize)));
        // Only the low 32 bits are compared, as with codePage below. A dpi of 96 is omitted, while
        // a dpi of 120 writes dpi="120".
        if ((dpi & 0xffffffffL) != 96L)
            writer.writeUriAttribute("dpi", (NumberParser.toString(dpi)));
        if ((codePage & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("codePage", (NumberParser.toString(codePage)));
        writer.writeEndElement();
    }

}
