/*
 * Reads and writes a column style element. The constructor copies the width, relative width,
 * optimal-width flag and break attributes from the reader's current element into fields. It then
 * keeps every child element as an AnyElement until it reaches the element's own end tag. writeTo
 * writes out only the attributes that hold a value, then the stored children, then endElement. The
 * unset markers from initDefaults (null strings, 0 break codes, 0xFF for the flag) are how writeTo
 * tells an absent attribute from a given one.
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

public class ColumnStyle extends ElementReader {

    private String columnWidth;
    private String relColumnWidth;
    private byte useOptimalColumnWidth; // 1 true, 0xFF unspecified, otherwise false
    private int breakBefore;
    private int breakAfter;

    private List<AnyElement> children;

    private final static NameIndex attributeNames = new NameIndex(
    "style:column-width",
    "style:rel-column-width",
    "style:use-optimal-column-width",
    "fo:break-before",
    "fo:break-after");

    public ColumnStyle(XmlReader reader) {
        initDefaults();
        // The handler picks a field by the name's position in attributeNames and returns false for
        // any name not listed there.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        columnWidth = value;
                        return true;
                    case 1:
                        relColumnWidth = value;
                        return true;
                    case 2:
                        useOptimalColumnWidth = ElementReader.parseBoolean(value);
                        return true;
                    case 3:
                        breakBefore = BreakBeforeValues.parse(value);
                        return true;
                    case 4:
                        breakAfter = BreakAfterValues.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // A self-closing element has no children and no end tag to search for, so reading stops
        // here and children stays empty.
        if (reader.isEmptyElement()) {
            return;
        }
        // The element's own name is kept so the loop stops at its matching end tag and not at the
        // end tag of a nested child with another name.
        String elemName = reader.getName();

        // advance is true only right after an AnyElement was read. It makes the loop test isAtEnd
        // in place of calling readNext.
        boolean advance = false;
        // a child read as AnyElement leaves the reader on the following node already;
        // node type 15 is an end element, 1 an element
        while ((advance && !reader.isAtEnd() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equalsName(reader.getName(), elemName))) {
            advance = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names are looked up in the attribute index, but only the default case
                // exists. Every child element, whatever its name, is kept as an AnyElement, and
                // text or other non-element nodes are passed over.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        children.addItem(new AnyElement(reader));
                        advance = true;
                        continue;
                }
            }
        }
    }

    /**
     * Gives an empty style with every attribute unset and a non-null empty child list, so writeTo
     * writes only the element itself and its end.
     */
    public ColumnStyle() {
        initDefaults();
    }

    private void initDefaults() {
        useOptimalColumnWidth = (byte) 0xFF;
        breakBefore = 0;
        breakAfter = 0;
        children = new List<AnyElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Written with the caller's prefix and local name and paired with the endElement call at
        // the end; the attributes and children below go in between.
        writer.writeAttribute(prefix, localName, null);
        if (columnWidth != null) {
            writer.writeUriAttribute("style:column-width", columnWidth);
        }
        if (relColumnWidth != null) {
            writer.writeUriAttribute("style:rel-column-width", relColumnWidth);
        }
        // The flag is written only when it was parsed or set. A value of 1 gives "true" and any
        // other value, such as 0, gives "false".
        if (useOptimalColumnWidth != (byte) 0xFF) {
            writer.writeUriAttribute("style:use-optimal-column-width", useOptimalColumnWidth == 1 ? "true" : "false");
        }
        // A break code of 0 is the unset default and is skipped, so a parse result of 0 is not
        // written either.
        if (breakBefore != 0) {
            writer.writeUriAttribute("fo:break-before", BreakBeforeValues.format(breakBefore));
        }
        if (breakAfter != 0) {
            writer.writeUriAttribute("fo:break-after", BreakAfterValues.format(breakAfter));
        }
        // Children go out after all attributes, in list order, each given an empty prefix and
        // local name.
        Iterator<AnyElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("", writer, "");
            }
        } finally {
            // Because this runs in finally, the iterator is disposed when it is IDisposable, even
            // if a child's writeTo throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    public final String getColumnWidth() {
        return columnWidth;
    }

    /**
     * Setting null makes writeTo leave style:column-width out.
     */
    public final void setColumnWidth(String value) {
        columnWidth = value;
    }

}
