/*
 * Reads and writes a table style element with size, alignment, margin, page number, break, colour,
 * shadow, keep-with-next, row-break, border-model, writing-mode and display attributes. The
 * constructor stores each recognised attribute: strings as they are, enum-like values as int codes
 * through their parse methods, and the two flags as bytes. It then walks the children up to the
 * element's matching end tag, turning a background-image child into a BackgroundImage and keeping
 * every other child element as an AnyElement. writeTo writes width and rel-width on every call and
 * the other attributes only when set, then the background image, the remaining children and
 * endElement. The initDefaults markers (0 codes, 0xFF flags, empty child list) are what writeTo
 * tests to skip unset values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecker;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableStyle2 extends ElementReader {

    private String width;
    private String relWidth;
    private int align;
    private String marginLeft;
    private String marginRight;
    private String marginTop;
    private String marginBottom;
    private String margin;
    private String pageNumber;
    private int breakBefore;
    private int breakAfter;
    private String backgroundColor;
    private String shadow;
    private int keepWithNext;
    private byte mayBreakBetweenRows; // 1 true, 0xFF unspecified, otherwise false
    private int borderModel;
    private int writingMode;
    private byte display; // 1 true, 0xFF unspecified, otherwise false

    private BackgroundImage backgroundImage;
    private List<AnyElement> children;

    private final static NameIndex attributeNames = new NameIndex(
            "style:width",
            "style:rel-width",
            "table:align",
            "fo:margin-left",
            "fo:margin-right",
            "fo:margin-top",
            "fo:margin-bottom",
            "fo:margin",
            "style:page-number",
            "fo:break-before",
            "fo:break-after",
            "fo:background-color",
            "style:shadow",
            "fo:keep-with-next",
            "style:may-break-between-rows",
            "table:border-model",
            "style:writing-mode",
            "table:display",
            "background-image");

    public TableStyle2(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The handler covers indices 0 to 17. Index 18, background-image, and any unknown
                // name return false, because background-image is read only as a child element.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        width = value;
                        return true;
                    case 1:
                        relWidth = value;
                        return true;
                    case 2:
                        // The alignment is stored as an int code, and a code of 0 is treated as
                        // unset when writing.
                        align = TableAlignValues.parse(value);
                        return true;
                    case 3:
                        marginLeft = value;
                        return true;
                    case 4:
                        marginRight = value;
                        return true;
                    case 5:
                        marginTop = value;
                        return true;
                    case 6:
                        marginBottom = value;
                        return true;
                    // The fo:margin shorthand is kept apart from the four side margins. Whichever
                    // of them were given are each written back unchanged, with no merging.
                    case 7:
                        margin = value;
                        return true;
                    case 8:
                        pageNumber = value;
                        return true;
                    case 9:
                        breakBefore = BreakBeforeValues.parse(value);
                        return true;
                    case 10:
                        breakAfter = BreakAfterValues.parse(value);
                        return true;
                    case 11:
                        backgroundColor = value;
                        return true;
                    case 12:
                        shadow = value;
                        return true;
                    case 13:
                        keepWithNext = KeepWithNextValues.parse(value);
                        return true;
                    case 14:
                        // Both flags use parseBoolean's byte result, which writeTo turns back into
                        // "true" or "false".
                        mayBreakBetweenRows = ElementReader.parseBoolean(value);
                        return true;
                    case 15:
                        borderModel = BorderModelValues.parse(value);
                        return true;
                    case 16:
                        writingMode = WritingMode.parse(value);
                        return true;
                    case 17:
                        display = ElementReader.parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // A self-closing element has no children or end tag, so parsing ends here.
        if (reader.isEmptyElement()) {
            return;
        }
        // Kept so the loop stops only at this element's own end tag.
        String elemName = reader.getName();

        boolean advance = false;
        // a child read as AnyElement leaves the reader on the following node already;
        // node type 15 is an end element, 1 an element
        while ((advance && !reader.isAtEnd() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equalsName(reader.getName(), elemName))) {
            advance = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names are looked up in the attribute index, so only a child named
                // background-image (index 18) is parsed specially. A second background-image child
                // replaces the first.
                switch (attributeNames.indexOf(reader.getName())) {

                    // advance is left false here, so the loop reads the next node with readNext.
                    case 18:
                        backgroundImage = new BackgroundImage(reader);
                        continue;

                    // Every other child element is kept as an AnyElement so it can be written back
                    // unchanged.
                    default:
                        children.addItem(new AnyElement(reader));
                        advance = true;
                        continue;
                }
            }
        }
    }

    /**
     * Gives a table style with all codes and flags unset, every string null and an empty child
     * list.
     */
    public TableStyle2() {
        initDefaults();
    }

    /**
     * This must run before readAttributes, as the reading constructor does, or it would overwrite
     * parsed values. String fields need no reset because they start as null.
     */
    private void initDefaults() {

        align = 0;

        breakBefore = 0;
        breakAfter = 0;

        keepWithNext = 0;
        mayBreakBetweenRows = (byte) 0xFF;
        borderModel = 0;
        writingMode = 0;
        display = (byte) 0xFF;

        children = new List<AnyElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Written with the caller's prefix and local name and paired with the endElement call at
        // the end.
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("style:width", width);
        writer.writeUriAttribute("style:rel-width", relWidth);
        // A code of 0 means no alignment was given, so the attribute is skipped. The same holds
        // for the other int codes below.
        if (align != 0) {
            writer.writeUriAttribute("table:align", TableAlignValues.format(align));
        }

        if (marginLeft != null) {
            writer.writeUriAttribute("fo:margin-left", marginLeft);
        }
        if (marginRight != null) {
            writer.writeUriAttribute("fo:margin-right", marginRight);
        }
        if (marginTop != null) {
            writer.writeUriAttribute("fo:margin-top", marginTop);
        }
        if (marginBottom != null) {
            writer.writeUriAttribute("fo:margin-bottom", marginBottom);
        }
        if (margin != null) {
            writer.writeUriAttribute("fo:margin", margin);
        }
        if (pageNumber != null) {
            writer.writeUriAttribute("style:page-number", pageNumber);
        }

        if (breakBefore != 0) {
            writer.writeUriAttribute("fo:break-before", BreakBeforeValues.format(breakBefore));
        }
        if (breakAfter != 0) {
            writer.writeUriAttribute("fo:break-after", BreakAfterValues.format(breakAfter));
        }
        if (backgroundColor != null) {
            writer.writeUriAttribute("fo:background-color", backgroundColor);
        }
        if (shadow != null) {
            writer.writeUriAttribute("style:shadow", shadow);
        }

        if (keepWithNext != 0) {
            writer.writeUriAttribute("fo:keep-with-next", KeepWithNextValues.format(keepWithNext));
        }
        // A value of 1 writes "true", 0 or any other value writes "false", and 0xFF writes
        // nothing. The display flag follows the same rule.
        if (mayBreakBetweenRows != (byte) 0xFF) {
            writer.writeUriAttribute("style:may-break-between-rows", mayBreakBetweenRows == 1 ? "true" : "false");
        }
        if (borderModel != 0) {
            writer.writeUriAttribute("table:border-model", BorderModelValues.format(borderModel));
        }
        if (writingMode != 0) {
            writer.writeUriAttribute("style:writing-mode", WritingMode.format(writingMode));
        }
        if (display != (byte) 0xFF) {
            writer.writeUriAttribute("table:display", display == 1 ? "true" : "false");
        }

        // The background image goes out as style:background-image after every attribute and before
        // the generic children.
        if (backgroundImage != null) {
            backgroundImage.writeTo("style", writer, "background-image");
        }

        // The remaining children are written in the order they were read, each with an empty
        // prefix and local name.
        Iterator<AnyElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("", writer, "");
            }
        } finally {
            // Because this runs in finally, an IDisposable iterator is disposed even when a
            // child's writeTo throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

}
