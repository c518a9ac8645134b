/*
 * Models a straight line shape. It keeps the two endpoint coordinates and a set of optional draw,
 * presentation, table and text attributes, mostly as raw strings with a few parsed into numbers,
 * plus a title, a description, event listeners, glue points and text content. The reading
 * constructor first resets the defaults and then fills fields from attributes and children.
 * writeTo emits the endpoints every time and each other attribute only when it differs from its
 * reset value. A single ATTRIBUTES table indexes both attribute and child names, and the read,
 * write and createChild switches all use positions in it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class Line extends ElementReader {
    
    private String x1;
    private String y1;
    private String x2;
    private String y2;
    /**
     * Unsigned 32-bit value held in a long; 0xFFFFFFFF means not set and stops draw:z-index from
     * being written.
     */
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presStyleName;
    private String presClassNames;
    /**
     * Kept as the raw attribute string and written back unchanged.
     */
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Three-state flag: -1 means not set, 1 is written as true and any other value is written as
     * false.
     */
    private byte tableBackground;
    /**
     * 0 means not set; any other value comes from AnchorTypeConverter.parse and is written back
     * through AnchorTypeConverter.format.
     */
    private int anchorType;
    /**
     * Uses the same 0xFFFFFFFF not-set value as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    
    private String title;
    private String desc;
    
    private EventListeners eventListeners;
    
    /**
     * Glue points in read order; writeTo emits them after the event listeners.
     */
    private List<GluePoint> gluePoints;
    /**
     * Paragraph and list content in one ordered list; each name is "p" or "list", matching
     * ATTRIBUTES positions 25 and 26, and writeTo uses that name to choose the cast.
     */
    private List<NamedElement> children;
 
    public Line() {
        resetDefaults();
    }
    
    /**
     * Both constructors call this, so every instance starts with the not-set values and with
     * empty, non-null lists that writeTo iterates without checks.
     */
    private void resetDefaults() {
        // For example, an element without draw:z-index keeps this value, and writeTo then omits
        // the attribute.
        zIndex = 0xFFFFFFFFL;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
        
        gluePoints = new List<GluePoint>();
        children = new List<NamedElement>();
    }

    public Line(XmlReader reader) {
        resetDefaults();
        // Attributes are read before children. Each value is stored as given except z-index, table
        // background, anchor type and anchor page number, which are parsed.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (ATTRIBUTES.indexOf(attrName)) {
                    case 0:
                        x1 = attrValue;
                        return true;
                    case 1:
                        y1 = attrValue;
                        return true;
                    case 2:
                        x2 = attrValue;
                        return true;
                    case 3:
                        y2 = attrValue;
                        return true;
                    case 4:
                        // Parsed into a long so the whole unsigned range fits; a parsed 4294967295
                        // equals the not-set value, so writeTo leaves it out.
                        zIndex = ElementReader.parseUnsignedInt(attrValue);
                        return true;
                    case 5:
                        id = attrValue;
                        return true;
                    case 6:
                        layer = attrValue;
                        return true;
                    case 7:
                        styleName = attrValue;
                        return true;
                    case 8:
                        classNames = attrValue;
                        return true;
                    case 9:
                        presStyleName = attrValue;
                        return true;
                    case 10:
                        presClassNames = attrValue;
                        return true;
                    case 11:
                        transform = attrValue;
                        return true;
                    case 12:
                        name = attrValue;
                        return true;
                    case 13:
                        endCellAddress = attrValue;
                        return true;
                    case 14:
                        endX = attrValue;
                        return true;
                    case 15:
                        endY = attrValue;
                        return true;
                    case 16:
                        // The result goes into the byte tri-state, and writeTo writes true only
                        // when it is 1.
                        tableBackground = ElementReader.parseBoolean(attrValue);
                        return true;
                    case 17:
                        anchorType = AnchorTypeConverter.parse(attrValue);
                        return true;
                    case 18:
                        anchorPageNumber = ElementReader.parseUnsignedInt(attrValue);
                        return true;
                    case 19:
                        textStyleName = attrValue;
                        return true;
                    case 20:
                        captionId = attrValue;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Child names share the ATTRIBUTES table; only positions 21 to 26 are child
                // elements, so an attribute name never matches a case here.
                switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 21:
                        title = reader.readString();
                        // An empty element has no text nodes left to append; otherwise pieces are
                        // joined until the end tag is the current node.
                        if (reader.isEmptyElement()) break;
                        // read text until the end element (node type 15)
                        for (; reader.getNodeType() != XmlNodeType.EndElement; ) {
                            reader.read();
                            title = StringExtensions.concat(title, reader.readString());
                        }
                        break;
                    case 22:
                        desc = reader.readString();
                        if (reader.isEmptyElement()) break;
                        for (; reader.getNodeType() != XmlNodeType.EndElement; ) {
                            reader.read();
                            desc = StringExtensions.concat(desc, reader.readString());
                        }
                        break;
                    case 23:
                        // A second event-listeners child replaces the first instead of adding to
                        // it.
                        eventListeners = new EventListeners(reader);
                        break;
                    case 24:
                        gluePoints.addItem(new GluePoint(reader));
                        break;
                    case 25:
                        // Paragraphs and lists go into the same list, so writeTo emits them in the
                        // order they were read.
                        children.addItem(new NamedElement("p", new OdfTextContainer(reader)));
                        break;
                    case 26:
                        children.addItem(new NamedElement("list", new OdfList(reader)));
                        break;
                    default:
                        // Unknown children are left to readChildren; every handled case breaks out
                        // to the shared return true.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Positions 0 to 20 are attribute names and 21 to 26 are child element names. Every switch in
     * this class depends on these positions, so inserting a name before the end shifts every later
     * case number.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex(
            "svg:x1",
            "svg:y1",
            "svg:x2",
            "svg:y2",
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
            "list"
    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        //Start Element
        writer.writeAttribute(prefix, name, null);
        //Attributes
        writer.writeUriAttribute("svg:x1", x1);
        writer.writeUriAttribute("svg:y1", y1);
        writer.writeUriAttribute("svg:x2", x2);
        writer.writeUriAttribute("svg:y2", y2);
        // Masking to the low 32 bits compares the stored value against the not-set value; for
        // example, an unset field gives 0xFFFFFFFF and is skipped.
        if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("draw:z-index", NumberParser.formatUInt32(zIndex));
        if (id != null)
            writer.writeUriAttribute("draw:id", id);
        if (layer != null)
            writer.writeUriAttribute("draw:layer", layer);
        if (styleName != null)
            writer.writeUriAttribute("draw:style-name", styleName);
        if (classNames != null)
            writer.writeUriAttribute("draw:class-names", classNames);
        if (presStyleName != null)
            writer.writeUriAttribute("presentation:style-name", presStyleName);
        if (presClassNames != null)
            writer.writeUriAttribute("presentation:class-names", presClassNames);
        if (transform != null)
            writer.writeUriAttribute("draw:transform", transform);
        if (this.name != null)
            writer.writeUriAttribute("draw:name", this.name);
        if (endCellAddress != null)
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        if (endX != null)
            writer.writeUriAttribute("table:end-x", endX);
        if (endY != null)
            writer.writeUriAttribute("table:end-y", endY);
        // The reset value -1 writes nothing, 1 writes true and any other value writes false.
        if (tableBackground != -1)
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        if (anchorType != 0)
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUInt32(anchorPageNumber));
        if (textStyleName != null)
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        if (captionId != null)
            writer.writeUriAttribute("draw:caption-id", captionId);
        //Child Elements
        if (title != null)
            writeStringElement("svg", writer, "title", title, false);
        if (desc != null)
            writeStringElement("svg", writer, "desc", desc, false);
        // Output order is fixed: title, desc, event listeners, glue points, then text content,
        // whatever order the children had when read.
        if (eventListeners != null)
            eventListeners.writeTo("office", writer, "event-listeners");
        Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext())
                gluePointIterator.next().writeTo("draw", writer, "glue-point");
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstance(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator<NamedElement> childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement child = childIterator.next();
                // Entries come only from the reading constructor or createChild, and both use "p"
                // or "list", so one of the two cases always matches.
                switch (ATTRIBUTES.indexOf(child.getName())) {
                    case 25:
                        ((OdfTextContainer) child.getElement()).writeTo("text", writer, child.getName());
                        break;
                    case 26:
                        ((OdfList) child.getElement()).writeTo("text", writer, child.getName());
                        break;
                }
            }
        } finally {
            if (TypeCheck.isInstance(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
        //End Element
        writer.endElement();
    }



    /**
     * Creates an empty paragraph or list, appends it after the existing content and returns it so
     * the caller can fill it. Any other name throws, with the name included in the message.
     */
    public final NamedElement createChild(String name) {
        NamedElement newChild;
        switch (ATTRIBUTES.indexOf(name)) {
            case 25:
                newChild = new NamedElement("p", new OdfTextContainer());
                break;
            case 26:
                newChild = new NamedElement("list", new OdfList());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.combine("Wrong element: ", name));
        }
        children.addItem(newChild);
        return newChild;
    }

    public final String getX1() {
        return this.x1;
    }
    
    public final void setX1(String value) {
        this.x1 = value;
    }
    
    public final String getY1() {
        return this.y1;
    }
    
    public final void setY1(String value) {
        this.y1 = value;
    }
    
    public final String getX2() {
        return this.x2;
    }
    
    public final void setX2(String value) {
        this.x2 = value;
    }
    
    public final String getY2() {
        return this.y2;
    }
    
    public final void setY2(String value) {
        this.y2 = value;
    }
    
    public final String getId() {
        return this.id;
    }

    public final void setId(String value) {
        this.id = value;
    }
    
    /**
     * There is no setter; the layer is set only from the draw:layer attribute.
     */
    public final String getLayer() {
        return this.layer;
    }
    
    public final String getStyleName() {
        return this.styleName;
    }
    
    public final void setStyleName(String value) {
        this.styleName = value;
    }
    
    /**
     * There is no setter; the value comes only from presentation:style-name.
     */
    public final String getPresStyleName() {
        return this.presStyleName;
    }

}
