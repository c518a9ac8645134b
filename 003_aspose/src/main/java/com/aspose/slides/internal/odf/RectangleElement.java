/*
 * Holds one rectangle shape from an ODF XML element, with its corner radius, geometry, style and
 * anchoring attributes and its text content, and writes it back out. The reading constructor first
 * sends attributes through attributeIndex into fields. It then reads title and desc text, event
 * listeners, glue points, and paragraph or list children. Alternatively, the no-argument
 * constructor, together with createChild and the setters, lets code build a rectangle without a
 * source element. writeTo emits attributes and then child elements, skipping anything still null
 * or at its unset sentinel. Both constructors call initFields first, so the sentinels and lists
 * are in place before any reading or writing.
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
 * A null string field or a sentinel numeric field means the attribute is absent; the setters and
 * the reading constructor are the only ways to replace these values.
 */
public class RectangleElement extends ElementReader {

    private String cornerRadius;
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * Unsigned 32-bit value in a long; 0xFFFFFFFF is the unset marker, so a parsed value equal to
     * it is dropped on output.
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
     * -1 means absent, 1 is written as true, and any other value as false.
     */
    private byte tableBackground;
    /**
     * 0 means no anchor type; other values round-trip through AnchorTypeConverter.parse and
     * format.
     */
    private int anchorType;
    /**
     * Shares the 0xFFFFFFFF unset marker with zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListeners eventListeners;
    /**
     * Filled only by the reading constructor; every glue-point element adds an entry, and
     * duplicates are kept.
     */
    private List<GluePoint> gluePoints;
    /**
     * Mixed p and list children in document or creation order, each tagged with the element name
     * that writeTo uses to pick the cast.
     */
    private List<NamedElement> children;

    /**
     * Attributes are handled before readChildren enters the element's content. Case numbers in
     * both handlers are positions in attributeIndex and must stay in step with it.
     */
    public RectangleElement(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Positions 0 to 21 are attributes here. Because corner radius takes position 0
                // and there is no points or viewBox, title starts at 22. Any other name returns
                // false.
                switch (attributeIndex.indexOf(name)) {
                    case 0: {
                        cornerRadius = value;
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
                        // Parsed now, so writeTo can test it against the sentinel and format it
                        // again with formatUInt32.
                        zIndex = parseUnsignedInt(value);
                        return true;
                    }
                    case 6: {
                        id = value;
                        return true;
                    }
                    case 7: {
                        layer = value;
                        return true;
                    }
                    case 8: {
                        styleName = value;
                        return true;
                    }
                    case 9: {
                        classNames = value;
                        return true;
                    }
                    case 10: {
                        presentationStyleName = value;
                        return true;
                    }
                    case 11: {
                        presentationClassNames = value;
                        return true;
                    }
                    case 12: {
                        transform = value;
                        return true;
                    }
                    case 13: {
                        // Qualified because the handler's own parameter is named name.
                        RectangleElement.this.name = value;
                        return true;
                    }
                    case 14: {
                        endCellAddress = value;
                        return true;
                    }
                    case 15: {
                        endX = value;
                        return true;
                    }
                    case 16: {
                        endY = value;
                        return true;
                    }
                    case 17: {
                        // Holds parseBoolean's byte result for writeTo to turn back into true or
                        // false.
                        tableBackground = parseBoolean(value);
                        return true;
                    }
                    case 18: {
                        // AnchorTypeConverter.parse maps the text to the int that writeTo later
                        // passes to format.
                        anchorType = AnchorTypeConverter.parse(value);
                        return true;
                    }
                    case 19: {
                        anchorPageNumber = parseUnsignedInt(value);
                        return true;
                    }
                    case 20: {
                        textStyleName = value;
                        return true;
                    }
                    case 21: {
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
                // Uses the outer reader's prefix-free local name, so "title" rather than
                // "svg:title"; positions 22 to 27 are the child elements.
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    case 22: {
                        // Starts with the first text read; a self-closing element has nothing
                        // more, so the loop is skipped.
                        title = reader.readText();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        // 15 is the end element node type
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            // Each pass advances one node and appends its text, joining text
                            // spread over several nodes until the end tag.
                            reader.advance();
                            title = StringExtensions.concat(title, reader.readText());
                        }
                        break;
                    }
                    case 23: {
                        // Read the same way as title: a first readText, then, unless the element
                        // is self-closing, nodes are appended until the end tag.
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
                    case 24: {
                        // A later event-listeners element replaces an earlier one.
                        eventListeners = new EventListeners(reader);
                        break;
                    }
                    case 25: {
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        break;
                    }
                    case 26: {
                        OdfTextContainer paragraph = new OdfTextContainer(reader);
                        // Tagged "p" so that writeTo and createChild resolve it to position 26.
                        children.addItem(new NamedElement("p", paragraph));
                        break;
                    }
                    case 27: {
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
     * Builds a rectangle with every attribute absent and no children, to be filled through the
     * setters and createChild.
     */
    public RectangleElement() {
        initFields();
    }

    private void initFields() {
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
     * Writes every attribute before the first child element, since attributes can no longer be
     * added once child content begins; writeEndElement must come last.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {

        writer.writeAttribute(prefix, elementName, null);
            if (cornerRadius != null) {
                writer.writeUriAttribute("draw:corner-radius", cornerRadius);
        }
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
        // Only the low 32 bits are compared; a z-index of 7 is written as "7", and the reset value
        // 0xFFFFFFFF is left out.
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
        // For example, 1 becomes "true", 0 becomes "false", and -1 writes nothing.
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

            // Child elements start here, in the order title, desc, event listeners, glue points,
            // then text children.
            if (title != null) {
                writeStringElement("svg", writer, "title", title, false);
            }
            if (desc != null) {
                writeStringElement("svg", writer, "desc", desc, false);
            }
            if (eventListeners != null) {
                eventListeners.writeTo("office", writer, "event-listeners");
            }
            // The iterator is disposed in finally when it implements IDisposable, even if writing
            // a glue point throws.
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
                    // Only positions 26 and 27 are written, both with the text prefix; a child
                    // with any other name is silently skipped.
                    switch (attributeIndex.indexOf(child.getName())) {
                        case 26: {
                            ((OdfTextContainer) child.getElement()).writeTo("text", writer, child.getName());
                            break;
                        }
                        case 27: {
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

        // Closes this rectangle's element after all its children.
        writer.writeEndElement();
    }



    /**
     * Creates an empty paragraph for "p" or an empty list for "list", appends it to children and
     * returns it for the caller to fill. Any other name throws, including table names such as
     * title or glue-point, because only positions 26 and 27 are handled. For example,
     * createChild("list") gives indexOf 27 and a NamedElement named list.
     */
    public final NamedElement createChild(String elementName) {

        NamedElement child;

        switch (attributeIndex.indexOf(elementName)) {
            case 26: {
                child = new NamedElement("p", new OdfTextContainer());
                break;
            }
            case 27: {
                child = new NamedElement("list", new OdfList());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception( StringExtensions.append( "Wrong element: ", elementName));
            }
        }

        // Reached only after the switch succeeds, so a rejected name leaves children unchanged;
        // the new child is written after the existing ones.
        children.addItem(child);
        return child;
    }

    /**
     * Returns the svg:x text unparsed, as read or set; null means writeTo omits svg:x.
     */
    public final String getX() {
        return x;
    }
    /**
     * Stored as given; null removes svg:x from the next writeTo output.
     */
    public final void setX(java.lang.String value) {
        x = value;
    }
    public final String getY() {
        return y;
    }
    public final void setY(java.lang.String value) {
        y = value;
    }
   public final String getWidth() {
        return width;
    }
    public final void setWidth(java.lang.String value) {
            width = value;
    }

    /**
     * Unparsed svg:height text; null means writeTo leaves the attribute out.
     */
    public final String getHeight() {
        return height;
    }
    public final void setHeight(java.lang.String value) {
            height = value;
    }
    /**
     * The draw:id value as read or set; null leaves it out of writeTo.
     */
    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        id = value;
    }

    public final String getLayer() {
        return layer;
    }

    /**
     * Replaces draw:style-name; null makes writeTo omit it.
     */
    public final void setStyleName(String s) {
            styleName = s;
    }
    public final String getStyleName() {
        return styleName;
    }
    /**
     * The draw:class-names attribute, or null when absent.
     */
    public final String getClassNames() {
        return classNames;
    }

    public final String getPresentationStyleName() {
        return presentationStyleName;
    }


    /**
     * Raw draw:transform text, with no parsing of the transform list.
     */
    public final String getTransform() {
        return transform;
    }
    /**
     * Stored as given; null drops draw:transform from the output.
     */
    public final void setTransform(String t){
        transform = t;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }

   /**
    * Returns the list itself, not a copy, so items the caller adds or removes change what writeTo
    * emits.
    */
   public final List<NamedElement> getChildren() {
        return children;
    }

    /**
     * Shared by both handlers, writeTo and createChild. Positions 0 to 21 are prefixed attribute
     * names, and 22 to 27 are child local names. Every case number is a position here, so
     * inserting or moving a name shifts all later cases.
     */
    private static final NameIndex attributeIndex = new NameIndex(

        "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "event-listeners", "glue-point", "p", "list");


}
