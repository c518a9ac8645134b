/*
 * Holds one polyline shape read from an ODF XML element and writes it back out. The reading
 * constructor works in two passes. readAttributes first sends each attribute through the shared
 * attributeIndex table into a string or parsed field. readChildren then collects title and desc
 * text, event listeners, glue points, and paragraph and list children. writeTo emits the same data
 * in a fixed order, all attributes first and then child elements, and leaves out any value still
 * null or at its unset sentinel. Both constructors call resetFields first, so the sentinels and
 * empty lists exist before any parsing or writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Every field starts as null or a sentinel meaning absent, and only attributes found in the source
 * replace it; writeTo relies on that to decide what to emit.
 */
public class PolylineElement extends ElementReader {

    private String points;
    private String x;
    private String y;
    private String width;
    private String height;
    private String viewBox;
    /**
     * Unsigned 32-bit value kept in a long; 0xFFFFFFFF is the unset marker set by resetFields, so
     * a parsed value equal to 0xFFFFFFFF is also treated as absent and not written.
     */
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Three-state flag: -1 means absent, 1 is written as true, and any other value as false.
     */
    private byte tableBackground;
    /**
     * 0 means no anchor type; nonzero values come from AnchorTypeConverter.parse and are turned
     * back into text by AnchorTypeConverter.format.
     */
    private int anchorType;
    /**
     * Uses the same 0xFFFFFFFF unset marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListeners eventListeners;
    /**
     * Every glue-point element adds one entry, in document order; the list is created in
     * resetFields, so it is never null after construction.
     */
    private List<GluePoint> gluePoints;
    /**
     * Holds p and list children mixed in reading order, each tagged with its element name so
     * writeTo can cast it back to OdfTextContainer or OdfList.
     */
    private List<NamedElement> children;

    /**
     * Attributes are read before readChildren moves the reader into the element's content. The
     * case numbers in both handlers are positions in attributeIndex, so they must move whenever
     * that table changes.
     */
    public PolylineElement(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only positions 0 to 22 are attributes; a name at position 23 or later, or one
                // not in the table, reaches default and returns false.
                switch (attributeIndex.indexOf(name)) {
                    case 0: {
                        points = value;
                        return true;
                    }
                    case 1: {
                        x = value;
                        return true;
                    }
                    case 2: {
                        y = value;
                        return true;
                    }
                    case 3: {
                        width = value;
                        return true;
                    }
                    case 4: {
                        height = value;
                        return true;
                    }
                    case 5: {
                        viewBox = value;
                        return true;
                    }
                    case 6: {
                        // Parsed rather than kept as text, so writeTo can compare it with the
                        // sentinel and format it again with formatUInt32.
                        zIndex = parseUnsignedInt(value);
                        return true;
                    }
                    case 7: {
                        id = value;
                        return true;
                    }
                    case 8: {
                        layer = value;
                        return true;
                    }
                    case 9: {
                        styleName = value;
                        return true;
                    }
                    case 10: {
                        classNames = value;
                        return true;
                    }
                    case 11: {
                        presentationStyleName = value;
                        return true;
                    }
                    case 12: {
                        presentationClassNames = value;
                        return true;
                    }
                    case 13: {
                        transform = value;
                        return true;
                    }
                    case 14: {
                        // Qualified with PolylineElement.this because the handler's parameter is
                        // also called name and would otherwise receive the value.
                        PolylineElement.this.name = value;
                        return true;
                    }
                    case 15: {
                        endCellAddress = value;
                        return true;
                    }
                    case 16: {
                        endX = value;
                        return true;
                    }
                    case 17: {
                        endY = value;
                        return true;
                    }
                    case 18: {
                        // Stores parseBoolean's byte result, which writeTo maps back to the words
                        // true or false.
                        tableBackground = parseBoolean(value);
                        return true;
                    }
                    case 19: {
                        anchorType = AnchorTypeConverter.parse(value);
                        return true;
                    }
                    case 20: {
                        anchorPageNumber = parseUnsignedInt(value);
                        return true;
                    }
                    case 21: {
                        textStyleName = value;
                        return true;
                    }
                    case 22: {
                        captionId = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                // Looks up the outer reader's local name, which carries no prefix, so title rather
                // than svg:title; positions 23 to 28 are the child cases.
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    case 23: {
                        // The first readText result is the starting value; for a self-closing
                        // element nothing follows, so the loop is skipped.
                        title = reader.readText();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        // 15 is the end element node type
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            // Each pass advances one node and appends its text, so text spread
                            // over several nodes is joined into one string until the end tag is
                            // reached.
                            reader.advance();
                            title = StringExtensions.concat(title, reader.readText());
                        }
                        break;
                    }
                    case 24: {
                        desc = reader.readText();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.advance();
                            desc = StringExtensions.concat(desc, reader.readText());
                        }
                        break;
                    }
                    case 25: {
                        // A second event-listeners element replaces the first.
                        eventListeners = new EventListeners(reader);
                        break;
                    }
                    case 26: {
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        break;
                    }
                    case 27: {
                        OdfTextContainer paragraph = new OdfTextContainer(reader);
                        // Stored under the literal name p, which writeTo looks up again in
                        // attributeIndex to choose the cast.
                        children.addItem(new NamedElement("p", paragraph));
                        break;
                    }
                    case 28: {
                        OdfList list = new OdfList(reader);
                        children.addItem(new NamedElement("list", list));
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Leaves every attribute absent and both lists empty.
     */
    public PolylineElement() {
        resetFields();
    }

    private void resetFields() {
        // 0xFFFFFFFF marks zIndex and anchorPageNumber as unset; -1 and 0 do the same for
        // tableBackground and anchorType.
        zIndex = 0xFFFFFFFFL;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;

        gluePoints = new List<GluePoint>();
        children = new List<NamedElement>();
    }

    /**
     * All attributes are written before any child element, because an XML writer cannot add
     * attributes once child content has started. writeEndElement must stay last.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {

        writer.writeAttribute(prefix,elementName, null);
        writer.writeUriAttribute("draw:points", points);
        if (x != null) {
            writer.writeUriAttribute("svg:x", x);
        }
        if (y != null) {
            writer.writeUriAttribute("svg:y", y);
        }
        if (width != null) {
            writer.writeUriAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeUriAttribute("svg:height", height);
        }
        writer.writeUriAttribute("svg:viewBox", viewBox);
        // The mask compares only the low 32 bits with the sentinel. For example, a z-index of 2 is
        // written as "2", while the reset value 0xFFFFFFFF is skipped.
        if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:z-index", NumberParser.formatUInt32(zIndex));
        }
        if (id != null) {
            writer.writeUriAttribute("draw:id", id);
        }
        if (layer != null) {
            writer.writeUriAttribute("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeUriAttribute("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeUriAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeUriAttribute("draw:transform", transform);
        }
        if (name != null) {
            writer.writeUriAttribute("draw:name", name);
        }
        if (endCellAddress != null) {
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeUriAttribute("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeUriAttribute("table:end-y", endY);
        }
        // For example, a value parsed as 1 is written as "true", while -1 means the attribute was
        // never present, so nothing is written.
        if (tableBackground != -1) {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUInt32(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }
        // Child elements start here, in the order title, desc, event listeners, glue points, then
        // text children.
        if (title != null) {
            writeStringElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeStringElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeTo("office", writer, "event-listeners");
        }
        // The finally block disposes the iterator when it implements IDisposable, so it is
        // released even if a glue point's writeTo throws.
        Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                gluePointIterator.next().writeTo("draw", writer, "glue-point");
            }
        } finally {
            if (TypeCheck.isInstance(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator<NamedElement> childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement child = childIterator.next();
                // Names outside positions 27 and 28 match no case and are skipped; both kinds are
                // written with the text prefix.
                switch (attributeIndex.indexOf(child.getName())) {
                    case 27: {
                        ((OdfTextContainer) child.getElement()).writeTo("text", writer, child.getName());
                        break;
                    }
                    case 28: {
                        ((OdfList) child.getElement()).writeTo("text", writer, child.getName());
                        break;
                    }
                }
            }
        } finally {
            if (TypeCheck.isInstance(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
        // Closes this polyline's element after all its children.
        writer.writeEndElement();
    }

    /**
     * One table serves both handlers and writeTo. Positions 0 to 22 are prefixed attribute names,
     * and 23 to 28 are child local names. Every case number above is a position here, so adding or
     * reordering a name shifts the later cases.
     */
    private static final NameIndex attributeIndex = new NameIndex(

        "draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "event-listeners", "glue-point", "p", "list");


}
