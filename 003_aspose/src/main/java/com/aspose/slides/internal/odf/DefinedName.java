/*
 * Holds one defined name: its attributes plus the formula text that forms the element's content.
 * The constructor reads the attributes and then, unless the element is empty, steps into the
 * content and reads it as the formula. writeTo always writes name. It writes the other strings
 * when they are not null, the two ids when they are not 0xFFFFFFFF, and the flags only when they
 * are true. The formula comes last, as text.
 */
package com.aspose.slides.internal.odf;

public class DefinedName
        extends com.aspose.slides.internal.odf.ElementReader {
    private String name;
    private String comment;
    private String customMenu;
    private String description;
    private String help;
    private String statusBar;
    private long localSheetId;

    private boolean hidden;
    private boolean function;
    private boolean vbProcedure;
    private boolean xlm;
    private long functionGroupId;
    private String shortcutKey;
    private boolean publishToServer;
    private boolean workbookParameter;

    private String formula;
    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

    public DefinedName(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Resetting before reading makes a missing localSheetId or functionGroupId hold the unset
        // marker rather than 0, which writeTo would otherwise write out as a real value.
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public final boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        name = attrValue;
                        return true;
                    case 1:
                        comment = attrValue;
                        return true;
                    case 2:
                        customMenu = attrValue;
                        return true;
                    case 3:
                        description = attrValue;
                        return true;
                    case 4:
                        help = attrValue;
                        return true;
                    case 5:
                        statusBar = attrValue;
                        return true;
                    case 6:
                        localSheetId = parseLong(attrValue);
                        return true;
                    case 7:
                        hidden = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    case 8:
                        function = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    case 9:
                        vbProcedure = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    case 10:
                        xlm = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    case 11:
                        functionGroupId = parseLong(attrValue);
                        return true;
                    case 12:
                        shortcutKey = attrValue;
                        return true;
                    case 13:
                        publishToServer = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    case 14:
                        workbookParameter = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(attrValue);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // An empty element has no text content, so formula stays null.
        if (reader.isEmptyElement()) {
            return;
        }

        // read moves past the start tag so that readString returns the element's text content.
        reader.read();
        formula = reader.readString();
    }

    public DefinedName() {
        reset();
    }

    private void reset() {
        // 4294967295 (0xFFFFFFFF) marks an unset unsigned value
        localSheetId = 4294967295L;
        hidden = false;
        function = false;
        vbProcedure = false;
        xlm = false;
        functionGroupId = 4294967295L;
        publishToServer = false;
        workbookParameter = false;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // Written with no null check, unlike the other string attributes.
        writer.writeUriAttribute("name", name);
        if (comment != null) {
            writer.writeUriAttribute("comment", comment);
        }
        if (customMenu != null) {
            writer.writeUriAttribute("customMenu", customMenu);
        }
        if (description != null) {
            writer.writeUriAttribute("description", description);
        }
        if (help != null) {
            writer.writeUriAttribute("help", help);
        }
        if (statusBar != null) {
            writer.writeUriAttribute("statusBar", statusBar);
        }
        // Only the low 32 bits are compared with the marker: after reset nothing is written, while
        // a read localSheetId of 2 writes localSheetId="2".
        if ((localSheetId
                & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("localSheetId",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(localSheetId));
        }
        // Flags are written only when true, so they always come out as "1"; false is the default
        // and is left out.
        if (hidden) {
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        }
        if (function) {
            writer.writeUriAttribute("function", function ? "1" : "0");
        }
        if (vbProcedure) {
            writer.writeUriAttribute("vbProcedure", vbProcedure ? "1" : "0");
        }
        if (xlm) {
            writer.writeUriAttribute("xlm", xlm ? "1" : "0");
        }
        if ((functionGroupId
                & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("functionGroupId",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatUnsigned(functionGroupId));
        }
        if (shortcutKey != null) {
            writer.writeUriAttribute("shortcutKey", shortcutKey);
        }
        if (publishToServer) {
            writer.writeUriAttribute("publishToServer", publishToServer ? "1" : "0");
        }
        if (workbookParameter) {
            writer.writeUriAttribute("workbookParameter", workbookParameter ? "1" : "0");
        }

        // Written after all attributes, as element content. It is null for an element read without
        // content and for one built by the parameterless constructor.
        writer.writeText(formula);
        writer.endElement();
    }


    public final String getName() {
        return name;
    }


    public final String getFormula() {
        return formula;
    }

    static {
        // Positions 0 to 14 here must match the case numbers in the constructor's switch.
        attributeNames = new com.aspose.slides.internal.conversion.NameIndex("name",
                "comment",
                "customMenu",
                "description",
                "help",
                "statusBar",
                "localSheetId",
                "hidden",
                "function",
                "vbProcedure",
                "xlm",
                "functionGroupId",
                "shortcutKey",
                "publishToServer",
                "workbookParameter");
    }
}
