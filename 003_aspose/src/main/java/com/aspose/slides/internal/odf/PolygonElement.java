/*
 * Holds a shape given by a raw draw:points string, with its position, size and viewBox, and its
 * drawing, presentation and table-anchoring attributes. It also holds a title, description, event
 * listeners, glue points and paragraph and list children. Reading fills fields through an
 * attribute handler and a child handler that share one NameIndex, so positions in that list drive
 * every switch here. writeTo mirrors the read: attributes are written unless still at their unset
 * markers, then the child elements in a fixed order, then the element is closed. Only the reading
 * constructor sets fields; the getters return some of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

/**
 * Represents a shape defined by a list of points.
 */
public class PolygonElement extends ElementReader {
    
    /**
     * Unparsed draw:points string; getPointsData returns it unchanged.
     */
    private String pointsData;
    
    private String x;
    
    private String y;
    
    private String width;
    
    private String height;
    
    private String viewBox;
    
    /**
     * Parsed draw:z-index; writeTo masks it to 32 bits and compares with the initFields marker
     * before writing.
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
     * -1 means not read, 1 is written as "true", and any other value as "false".
     */
    private byte tableBackground;
    
    /**
     * AnchorTypeConverter code; 0 is the default and writeTo does not write it.
     */
    private int anchorType;
    
    private long anchorPageNumber;
    
    private String textStyleName;
    
    private String captionId;
    
    private String title;
    
    private String desc;
    
    private EventListeners eventListeners;
    
    private List<GluePoint> gluePoints;
    
    /**
     * Paragraph and list children in document order, each tagged with its element name so writeTo
     * knows which type to cast back to.
     */
    private List<NamedElement> children;
    
    /**
     * Positions 0–22 are attribute names and 23–28 child element names; the attribute handler, the
     * child handler and writeTo's child loop all switch on these positions, so the order here must
     * not change without updating them.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "draw:points",
        "svg:x",
        "svg:y",
        "svg:width",
        "svg:height",
        "svg:viewBox",
        "draw:z-index",
        "draw:id",
        "draw:layer",
        "draw:style-name",
        "draw:class-names",
        "presentation:style-name",
        "presentation:class-names",
        "draw:transform",
        "draw:name",
        "table:end-cell-address",
        "table:end-x",
        "table:end-y",
        "table:table-background",
        "text:anchor-type",
        "text:anchor-page-number",
        "draw:text-style-name",
        "draw:caption-id",
        "title",
        "desc",
        "event-listeners",
        "glue-point",
        "p",
        "list");
    
    public PolygonElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initFields();
        // Called after initFields so absent attributes keep the markers that writeTo treats as
        // unset.
        readAttributes(
            reader,
                new ElementReader.AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) { 
                        // Returns true after storing a known attribute and false for any other
                        // name; child names at 23 and above land in the default case too.
                        switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            pointsData = value;
                            return true;
                        case 1:
                            x = value;
                            return true;
                        case 2:
                            y = value;
                            return true;
                        case 3:
                            width = value;
                            return true;
                        case 4:
                            height = value;
                            return true;
                        case 5:
                            viewBox = value;
                            return true;
                        case 6:
                            zIndex = parseLong(value);
                            return true;
                        case 7:
                            id = value;
                            return true;
                        case 8:
                            layer = value;
                            return true;
                        case 9:
                            styleName = value;
                            return true;
                        case 10:
                            classNames = value;
                            return true;
                        case 11:
                            presentationStyleName = value;
                            return true;
                        case 12:
                            presentationClassNames = value;
                            return true;
                        case 13:
                            transform = value;
                            return true;
                        case 14:
                            // The handler parameter is also called name, so the field has to be
                            // reached through PolygonElement.this.
                            PolygonElement.this.name = value;
                            return true;
                        case 15:
                            endCellAddress = value;
                            return true;
                        case 16:
                            endX = value;
                            return true;
                        case 17:
                            endY = value;
                            return true;
                        case 18:
                            // parseBoolean returns a byte, which fits the three-state
                            // tableBackground field.
                            tableBackground = parseBoolean(value);
                            return true;
                        case 19:
                            anchorType = AnchorTypeConverter.parse(value);
                            return true;
                        case 20:
                            anchorPageNumber = parseLong(value);
                            return true;
                        case 21:
                            textStyleName = value;
                            return true;
                        case 22:
                            captionId = value;
                            return true;
                        default:
                            return false;
                        }
                    }
                });
        readChildren(
            reader,
                    new ElementReader.ChildHandler2() {
                @Override
                public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                    // Cases that break fall through to return true after the switch; only
                    // unrecognized names return false.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 23:
                        // Reads the text at the current node, then for a non-empty element keeps
                        // advancing and appending text until the end tag, joining text spread over
                        // several nodes into one value.
                        title = reader.readString();
                        if (!reader.isEmptyElement())
                        {
                            // 15 is the end-element node type
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.read();
                                title = Strings.concat(title, reader.readString());
                            }
                        }
                        break;
                    case 24:
                        // Same accumulation as for title, stopping at the desc end tag.
                        desc = reader.readString();
                        if (!reader.isEmptyElement())
                        {
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.read();
                                desc = Strings.concat(desc, reader.readString());
                            }
                        }
                        break;
                    case 25:
                        // Only one set of event listeners is kept; a second such child overwrites
                        // the first.
                        eventListeners = new EventListeners(reader);
                        break;
                    case 26:
                        GluePoint glue = new GluePoint(reader);
                        gluePoints.addItem(glue);
                        break;
                    case 27:
                        OdfTextContainer container = new OdfTextContainer(reader);
                        // Paragraphs and lists go into one list so their interleaving is kept for
                        // writeTo.
                        children.addItem(new NamedElement("p", container));
                        break;
                    case 28:
                        OdfList list = new OdfList(reader);
                        children.addItem(new NamedElement("list", list));
                        break;
                    default:
                        return false;
                    }
                    return true;
                }
            });
    }
    
    public PolygonElement() {
        initFields();
    }
    
    /**
     * The lists are created here because the child handler appends to them without a null check.
     */
    private void initFields() {
        // 0xFFFFFFFF marks an unset value
        zIndex = 0xFFFFFFFFL;
        // -1 is the "not read" state tested in writeTo.
        tableBackground = (byte) -1;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
        gluePoints = new List<GluePoint>();
        children = new List<NamedElement>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Opens the element; the endElement call at the end closes it, so all attributes and
        // children below are written inside it.
        writer.writeAttribute(prefix, elementName, null);
        // draw:points here and svg:viewBox below have no null check, unlike the other optional
        // string attributes.
        writer.writeUriAttribute("draw:points", pointsData);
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
        // Masking keeps only the low 32 bits: the marker 0xFFFFFFFF fails the test and is skipped,
        // while a z-index of 7 gives 7 & 0xFFFFFFFF = 7 and is written.
        if ((zIndex & 0xffffffffL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:z-index", NumberParser.format(zIndex));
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
        // Only values that were read are written: 1 becomes "true" and anything else becomes
        // "false".
        if (tableBackground != (byte) -1) {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((anchorPageNumber & 0xffffffffL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("text:anchor-page-number", NumberParser.format(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }
        // Child elements are written after all attributes, in the order title, desc, event
        // listeners, glue points, then paragraphs and lists.
        if (title != null) {
            writeStringElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeStringElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeTo("office", writer, "event-listeners");
        }
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a glue point throws.
        Iterator iterator = gluePoints.iterator();
        try {
            while (iterator.hasNext()) {
                ((GluePoint) iterator.next()).writeTo("draw", writer, "glue-point");
            }
        } finally {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement childElement = (NamedElement) childIterator.next();
                // The stored name picks the cast: position 27 ("p") is an OdfTextContainer and 28
                // ("list") an OdfList; the element is written under that same name.
                switch (ATTRIBUTE_NAMES.indexOf(childElement.getName())) {
                case 27:
                    ((OdfTextContainer) childElement.getElement()).writeTo("text", writer, childElement.getName());
                    break;
                case 28:
                    ((OdfList) childElement.getElement()).writeTo("text", writer, childElement.getName());
                    break;
                }
            }
        } finally {
            if (TypeCheck.isInstanceOf(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
        writer.endElement();
    }
    
    /**
     * Returns the draw:points string exactly as read.
     */
    public final String getPointsData(){ return pointsData; }
    
    public final String getX(){ return x; }
    
    public final String getY(){ return y; }
    
    public final String getWidth(){ return width; }
    
    public final String getHeight(){ return height; }
    
    public final String getViewBox(){ return viewBox; }
    
    public final String getId(){ return id; }
    
    public final String getLayer(){ return layer; }
    
    public final String getStyleName(){ return styleName; }
    
    public final String getClassNames(){ return presentationStyleName; }
    
    public final String getPresentationStyleName(){ return transform; }
}
