/*
 * Holds a cell format made of optional parts: font, number format, fill, alignment, border,
 * protection and an extension list. The constructor passes each recognised child element to that
 * part's own reader constructor, and writeTo writes each part that is not null under the "ssml"
 * prefix. The parameterless constructor leaves every part null, so writeTo then writes an empty
 * element.
 */
package com.aspose.slides.internal.odf;

public class CellFormat
        extends com.aspose.slides.internal.odf.ElementReader {
    private FontProperties font;
    private NumberFormat2 numberFormat;
    private FillItem fill;
    private CellAlignmentElement alignment;
    private BorderElement2 border;
    private Protection protection;
    private ExtensionList2 extensionList;

    public CellFormat(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Each case number is the position of the name in childNames. If a child name repeats, the
        // later element replaces the part read earlier.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        font = new FontProperties(reader);
                        break;
                    case 1:
                        numberFormat = new NumberFormat2(reader);
                        break;
                    case 2:
                        fill = new FillItem(reader);
                        break;
                    case 3:
                        alignment = new CellAlignmentElement(reader);
                        break;
                    case 4:
                        border = new BorderElement2(reader);
                        break;
                    case 5:
                        protection = new Protection(reader);
                        break;
                    case 6:
                        extensionList = new ExtensionList2(reader);
                        break;
                    // Unrecognised names return false; recognised names return true once their
                    // part has consumed the element.
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public CellFormat() {
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        // Parts are written in a fixed order, font first and extLst last, whatever order they were
        // read in.
        writer.writeAttribute(prefix, elementName, null);
        if (font != null) {
            font.writeTo("ssml", writer, "font");
        }
        if (numberFormat != null) {
            numberFormat.writeTo("ssml", writer, "numFmt");
        }
        if (fill != null) {
            fill.writeTo("ssml", writer, "fill");
        }
        if (alignment != null) {
            alignment.writeTo("ssml", writer, "alignment");
        }
        if (border != null) {
            border.writeTo("ssml", writer, "border");
        }
        if (protection != null) {
            protection.writeTo("ssml", writer, "protection");
        }
        if (extensionList != null) {
            extensionList.writeTo("ssml", writer, "extLst");
        }
        writer.endElement();
    }

    /**
     * Set in the static block below, which runs when the class loads, before any constructor can
     * look names up.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex childNames;

    static {
        childNames = new com.aspose.slides.internal.conversion.NameIndex("font",
                "numFmt",
                "fill",
                "alignment",
                "border",
                "protection",
                "extLst");
    }
}
