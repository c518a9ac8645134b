/*
 * Reads a page setup element's attributes into typed fields, numbers as longs, enumerated values
 * as int codes through converter classes, flags as booleans and a relationship id as a string, and
 * writes them back. Reading starts from initDefaults, and writeTo emits an attribute only when its
 * value differs from that same default, so defaults stay implicit in both directions. Child
 * elements are skipped. The relationship id is the only attribute that may also need a namespace
 * declaration when written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageSetup extends ElementReader {
    private long paperSize;
    private long scale;
    private long firstPageNumber;
    private long fitToWidth;
    private long fitToHeight;
    private int pageOrder;
    private int orientation;
    private boolean usePrinterDefaults;
    private boolean blackAndWhite;
    private boolean draft;
    private int cellComments;
    private boolean useFirstPageNumber;
    private int errors;
    private long horizontalDpi;
    private long verticalDpi;
    private long copies;
    private String relationshipId;

    /**
     * These four codes are computed once when the class loads and serve both initDefaults and the
     * comparisons in writeTo, so an enumerated field holding its default code is never written.
     */
    public static final int defaultPageOrder = PageOrderConverter.parse("downThenOver");
    public static final int defaultOrientation = OrientationConverter2.fromString("default");
    public static final int defaultCellComments = CellCommentsConverter.parse("none");
    public static final int defaultErrors = ErrorsConverter.parse("displayed");

    private static final NameIndex attributeNames = new NameIndex(
            "paperSize",
            "scale",
            "firstPageNumber",
            "fitToWidth",
            "fitToHeight",
            "pageOrder",
            "orientation",
            "usePrinterDefaults",
            "blackAndWhite",
            "draft",
            "cellComments",
            "useFirstPageNumber",
            "errors",
            "horizontalDpi",
            "verticalDpi",
            "copies",
            "r:id");


    public PageSetup(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                // Numeric attributes go through the inherited parseLong and enumerated ones
                // through their converter; a name outside the table returns false and leaves every
                // field at its default.
                switch (attributeNames.getIndex(localName)) {
                    case 0: //paperSize
                        paperSize = parseLong(value);
                        return true;
                    case 1: //scale
                        scale = parseLong(value);
                        return true;
                    case 2: //firstPageNumber
                        firstPageNumber = parseLong(value);
                        return true;
                    case 3: //fitToWidth
                        fitToWidth = parseLong(value);
                        return true;
                    case 4: //fitToHeight
                        fitToHeight = parseLong(value);
                        return true;
                    case 5: //pageOrder
                        pageOrder = PageOrderConverter.parse(value);
                        return true;
                    case 6: //orientation
                        orientation = OrientationConverter2.fromString(value);
                        return true;
                    case 7: //usePrinterDefaults
                        usePrinterDefaults = NumberParser.toBoolean(value);
                        return true;
                    case 8: //blackAndWhite
                        blackAndWhite = NumberParser.toBoolean(value);
                        return true;
                    case 9: //draft
                        draft = NumberParser.toBoolean(value);
                        return true;
                    case 10: //cellComments
                        cellComments = CellCommentsConverter.parse(value);
                        return true;
                    case 11: //useFirstPageNumber
                        useFirstPageNumber = NumberParser.toBoolean(value);
                        return true;
                    case 12: //errors
                        errors = ErrorsConverter.parse(value);
                        return true;
                    case 13: //horizontalDpi
                        horizontalDpi = parseLong(value);
                        return true;
                    case 14: //verticalDpi
                        verticalDpi = parseLong(value);
                        return true;
                    case 15: //copies
                        copies = parseLong(value);
                        return true;
                    case 16: //r:id
                        // Stored as the raw string; initDefaults gives it no value, so
                        // relationshipId stays null unless this attribute is read.
                        relationshipId = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements of page setup are not kept; skipChildren passes over them after the
        // attributes.
        skipChildren(reader);
    }

    public PageSetup() {
        initDefaults();
    }

    /**
     * The numeric defaults here are repeated as literals in writeTo (1, 100, 600); changing one
     * means changing both, or a default value would start being written or a changed one dropped.
     */
    private void initDefaults() {
        paperSize = 1;
        scale = 100;
        firstPageNumber = 1;
        fitToWidth = 1;
        fitToHeight = 1;
        pageOrder = defaultPageOrder;
        orientation = defaultOrientation;
        usePrinterDefaults = true;
        blackAndWhite = false;
        draft = false;
        cellComments = defaultCellComments;
        useFirstPageNumber = false;
        errors = defaultErrors;
        horizontalDpi = 600;
        verticalDpi = 600;
        copies = 1;
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        // Written before any attribute and closed by writeEndElement after the last one; the
        // attribute order below is fixed whatever the input order was.
        reader.writeAttribute(namespaceUri, elementName, null);

        // Only the low 32 bits are compared with the default. For example a paperSize of
        // 0x100000001 masks to 1 and is omitted, while -1 masks to 4294967295, is not 1, and is
        // written through NumberParser.toString with its full long value.
        if ((paperSize & 0xffffffffL) != 1)
            reader.writeUriAttribute("paperSize", NumberParser.toString(paperSize));
        if ((scale & 0xffffffffL) != 100)
            reader.writeUriAttribute("scale", NumberParser.toString(scale));
        if ((firstPageNumber & 0xffffffffL) != 1)
            reader.writeUriAttribute("firstPageNumber", NumberParser.toString(firstPageNumber));
        if ((fitToWidth & 0xffffffffL) != 1)
            reader.writeUriAttribute("fitToWidth", NumberParser.toString(fitToWidth));
        if ((fitToHeight & 0xffffffffL) != 1)
            reader.writeUriAttribute("fitToHeight", NumberParser.toString(fitToHeight));
        // Enumerated fields are written back through the matching converter's format or toString,
        // the inverse of the call used when reading.
        if (pageOrder != defaultPageOrder)
            reader.writeUriAttribute("pageOrder", PageOrderConverter.format(pageOrder));
        if (orientation != defaultOrientation)
            reader.writeUriAttribute("orientation", OrientationConverter2.toString(orientation));
        // Boolean attributes are written as 1 or 0 and only when they differ from their default:
        // usePrinterDefaults only when false, blackAndWhite, draft and useFirstPageNumber only
        // when true.
        if (usePrinterDefaults != true)
            reader.writeUriAttribute("usePrinterDefaults", usePrinterDefaults ? "1" : "0");
        if (blackAndWhite != false)
            reader.writeUriAttribute("blackAndWhite", blackAndWhite ? "1" : "0");
        if (draft != false)
            reader.writeUriAttribute("draft", draft ? "1" : "0");
        if (cellComments != defaultCellComments)
            reader.writeUriAttribute("cellComments", CellCommentsConverter.format(cellComments));
        if (useFirstPageNumber != false)
            reader.writeUriAttribute("useFirstPageNumber", useFirstPageNumber ? "1" : "0");
        if (errors != defaultErrors)
            reader.writeUriAttribute("errors", ErrorsConverter.format(errors));
        if ((horizontalDpi & 0xffffffffL) != 600)
            reader.writeUriAttribute("horizontalDpi", NumberParser.toString(horizontalDpi));
        if ((verticalDpi & 0xffffffffL) != 600)
            reader.writeUriAttribute("verticalDpi", NumberParser.toString(verticalDpi));
        if ((copies & 0xffffffffL) != 1)
            reader.writeUriAttribute("copies", NumberParser.toString(copies));
        // relationshipId is written only when set. If reader.resolveValue finds nothing for the
        // relationships namespace URI, an xmlns:r declaration binding r to that URI is written
        // before r:id.
        if (relationshipId != null) {
            if (reader.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                reader.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            reader.writeUriAttribute("r:id", relationshipId);
        }
        reader.writeEndElement();
    }
}
