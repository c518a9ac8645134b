/*
 * Reads and writes a row style element. The constructor maps the height, minimum height,
 * optimal-height flag, background colour, break and keep-together attributes into fields, then
 * walks the element's children up to its matching end tag. A background-image child is parsed into
 * its own BackgroundImage, and every other child element is kept as an AnyElement. writeTo writes
 * the attributes that hold a value, then the background image, then the other children, and closes
 * with endElement. The output order is therefore fixed and can differ from the input's order.
 * Fields left at the initDefaults markers (null, 0, 0xFF) are omitted.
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

public class RowStyle extends ElementReader {

    private String rowHeight;
    private String minRowHeight;
    private byte useOptimalRowHeight; // 1 true, 0xFF unspecified, otherwise false
    private String backgroundColor;
    private int breakBefore;
    private int breakAfter;
    private int keepTogether;

    private BackgroundImage backgroundImage;
    private List<AnyElement> children;

    private final static NameIndex attributeNames = new NameIndex(
        "style:row-height",
        "style:min-row-height",
        "style:use-optimal-row-height",
        "fo:background-color",
        "fo:break-before",
        "fo:break-after",
        "fo:keep-together",
        "background-image") ;

    public RowStyle(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Indices 0 to 6 are attributes. Index 7, background-image, falls to the default
                // and returns false, because it is handled only as a child element below.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        rowHeight = value;
                        return true;
                    case 1:
                        minRowHeight = value;
                        return true;
                    case 2:
                        useOptimalRowHeight = ElementReader.parseBoolean(value);
                        return true;
                    case 3:
                        backgroundColor = value;
                        return true;
                    case 4:
                        breakBefore = BreakBeforeValues.parse(value);
                        return true;
                    case 5:
                        breakAfter = BreakAfterValues.parse(value);
                        return true;
                    case 6:
                        keepTogether = KeepTogetherValues.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // A self-closing element has no end tag to look for, so reading ends here with no
        // background image and no children.
        if (reader.isEmptyElement()) {
            return;
        }
        // Kept so the loop ends at this element's own end tag, not at a nested child's.
        String elemName = reader.getName();

        boolean advance = false;
        // a child read as AnyElement leaves the reader on the following node already;
        // node type 15 is an end element, 1 an element
        while ((advance && !reader.isAtEnd() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equalsName(reader.getName(), elemName))) {
            advance = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Element names are looked up in the same index, so only a child named
                // background-image (index 7) gets its own case. A later background-image child
                // replaces an earlier one.
                switch (attributeNames.indexOf(reader.getName())) {

                    // advance stays false here, so the loop calls readNext before it looks at the
                    // next node.
                    case 7:
                        backgroundImage = new BackgroundImage(reader);
                        continue;

                    // Every other child element is kept whole as an AnyElement so writeTo can
                    // write it back.
                    default:
                        children.addItem(new AnyElement(reader));
                        advance = true;
                        continue;
                }
            }
        }
    }

    /**
     * Gives a row style with every attribute unset, no background image and an empty child list.
     */
    public RowStyle() {
        initDefaults();
    }

    private void initDefaults()
    {
        // 0xFF marks the flag as unspecified, and 0 marks each enum code as unset. String fields
        // stay null by default.
        useOptimalRowHeight = (byte) 0xFF;

        breakBefore = 0;
        breakAfter = 0;
        keepTogether = 0;

        children = new List<AnyElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

        // Written with the caller's prefix and local name and paired with the endElement call at
        // the end.
        writer.writeAttribute(prefix, localName, null);

        if (rowHeight != null) {
            writer.writeUriAttribute("style:row-height", rowHeight);
        }
        if (minRowHeight != null) {
            writer.writeUriAttribute("style:min-row-height", minRowHeight);
        }
        // Written only when parsed or set. 1 writes "true", any other value, such as 0, writes
        // "false", and 0xFF writes nothing.
        if (useOptimalRowHeight != (byte) 0xFF) {
            writer.writeUriAttribute("style:use-optimal-row-height", useOptimalRowHeight == 1 ? "true" : "false");
        }
        if (backgroundColor != null) {
            writer.writeUriAttribute("fo:background-color", backgroundColor);
        }
        if (breakBefore != 0) {
            writer.writeUriAttribute("fo:break-before", BreakBeforeValues.format(breakBefore));
        }
        if (breakAfter != 0) {
            writer.writeUriAttribute("fo:break-after", BreakAfterValues.format(breakAfter));
        }
        // Codes of 0 mean unset and are skipped, the same as for the two break codes above.
        if (keepTogether != 0) {
            writer.writeUriAttribute("fo:keep-together", KeepTogetherValues.format(keepTogether));
        }
        // The background image is written as style:background-image after all attributes and
        // before the other children.
        if (backgroundImage != null) {
            backgroundImage.writeTo("style", writer, "background-image");
        }
        // The remaining children follow in the order they were read, each with an empty prefix and
        // local name.
        Iterator<AnyElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("", writer, "");
            }
        } finally {
            // Because this sits in finally, the iterator is disposed when it is IDisposable, even
            // if a child's writeTo throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    public final String getRowHeight() {
        return rowHeight;
    }

    /**
     * Setting null makes writeTo leave style:row-height out.
     */
    public final void setRowHeight(String value) {
        rowHeight = value;
    }

}
