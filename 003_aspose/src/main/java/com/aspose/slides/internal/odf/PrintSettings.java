/*
 * Reads print settings from nine attributes on top of default values and writes back only the
 * attributes that differ from those defaults. resetDefaults sets paper size, first page number and
 * copies to 1, orientation to the value OrientationConverter2 gives for "default", the three flags
 * to false and both resolutions to 600. The reading constructor applies these defaults before
 * parsing, so absent attributes keep them. writeTo compares against the same constants to decide
 * what to omit, so both places must change together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintSettings extends ElementReader {
    private long paperSize;
    private long firstPageNumber;
    private int orientation;
    private boolean blackAndWhite;
    private boolean draft;
    private boolean useFirstPageNumber;
    private int horizontalDpi;
    private int verticalDpi;
    private long copies;
    /**
     * Computed once when the class initializes, then used both as the reset value and as the
     * comparison in writeTo.
     */
    final static public int defaultOrientation = OrientationConverter2.fromString("default");

    public PrintSettings(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String key, String value) {
                // Long fields are parsed with parseLong and the resolutions with
                // NumberParser.parseInt; the flags go through NumberParser.parseBoolean.
                switch (attributeKeys.indexOf(key)) {
                    case 0:
                        paperSize = ElementReader.parseLong(value);
                        return true;
                    case 1:
                        firstPageNumber = ElementReader.parseLong(value);
                        return true;
                    case 2:
                        orientation = OrientationConverter2.fromString(value);
                        return true;
                    case 3:
                        blackAndWhite = NumberParser.parseBoolean(value);
                        return true;
                    case 4:
                        draft = NumberParser.parseBoolean(value);
                        return true;
                    case 5:
                        useFirstPageNumber = NumberParser.parseBoolean(value);
                        return true;
                    case 6:
                        horizontalDpi = NumberParser.parseInt(value);
                        return true;
                    case 7:
                        verticalDpi = NumberParser.parseInt(value);
                        return true;
                    case 8:
                        copies = ElementReader.parseLong(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Child content is skipped; all settings come from attributes.
        skipChildren(reader);
    }

    public PrintSettings() {
        resetDefaults();
    }

    private void resetDefaults() {
        paperSize = 1;
        firstPageNumber = 1;
        orientation = defaultOrientation;
        blackAndWhite = false;
        draft = false;
        useFirstPageNumber = false;
        horizontalDpi = 600;
        verticalDpi = 600;
        copies = 1;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Only the low 32 bits of the long fields are compared with 1. A paperSize of 9 is written
        // as "9", while 1 is omitted, and so is any value whose low 32 bits equal 1.
        if ((paperSize & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("paperSize", NumberParser.longToString(paperSize));
        if ((firstPageNumber & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("firstPageNumber", NumberParser.longToString(firstPageNumber));
        // The orientation is written through OrientationConverter2.toString only when it differs
        // from the default.
        if (orientation != defaultOrientation)
            writer.writeUriAttribute("orientation", OrientationConverter2.toString(orientation));
        // Each flag is written only when true, so the ternary always yields "1" here; a false flag
        // is left out as the default.
        if (blackAndWhite)
            writer.writeUriAttribute("blackAndWhite", blackAndWhite ? "1" : "0");
        if (draft)
            writer.writeUriAttribute("draft", draft ? "1" : "0");
        if (useFirstPageNumber)
            writer.writeUriAttribute("useFirstPageNumber", useFirstPageNumber ? "1" : "0");
        // Resolutions are written only when they differ from 600: horizontalDpi 300 becomes "300",
        // while 600 is omitted.
        if (horizontalDpi != 600)
            writer.writeUriAttribute("horizontalDpi", NumberParser.intToString(horizontalDpi));
        if (verticalDpi != 600)
            writer.writeUriAttribute("verticalDpi", NumberParser.intToString(verticalDpi));
        if ((copies & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("copies", NumberParser.longToString(copies));
        writer.writeEndElement();
    }

    private static final NameIndex attributeKeys = new NameIndex
            (
                    "paperSize",
                    "firstPageNumber",
                    "orientation",
                    "blackAndWhite",
                    "draft",
                    "useFirstPageNumber",
                    "horizontalDpi",
                    "verticalDpi",
                    "copies"
            );
}
