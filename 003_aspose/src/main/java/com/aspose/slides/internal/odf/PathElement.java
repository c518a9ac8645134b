/*
 * Holds a drawing path's raw svg:d data, position, size and viewBox, its drawing, presentation and
 * table-anchoring attributes, and its title, description, event listeners, glue points and text
 * children. The reading constructor stores attributes through one handler and child elements
 * through another. Both dispatch on positions in a shared NameIndex, so the list order and every
 * switch must stay in step. writeTo reverses the read: it writes the attributes, skipping those
 * still at their unset markers, then the child elements in a fixed order, and closes the element.
 * The fields are set only by the reading constructor; the getters expose some of them.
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
 * Represents a general drawing path.
 */
public class PathElement extends ElementReader {
    
    /**
     * Raw svg:d string, kept unparsed; getPointsData returns it.
     */
    private String pathData;
    
    private String x;
    
    private String y;
    
    private String width;
    
    private String height;
    
    private String viewBox;
    
    /**
     * Parsed draw:z-index; writeTo compares its low 32 bits with the initFields marker to decide
     * whether to write it.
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
     * Three states: -1 means not read, 1 is written as "true", and any other value as "false".
     */
    private byte tableBackground;
    
    /**
     * Converter code for text:anchor-type; 0 is the default and writeTo omits it.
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
     * Paragraphs and lists kept together in document order; each entry pairs the child name ("p"
     * or "list") with its parsed object so writeTo can choose the cast.
     */
    private List<NamedElement> children;
    
    /**
     * Positions 0–22 are attribute names matched by the attribute handler; 23–28 are child element
     * names matched by the child handler, and 27 and 28 are matched again in writeTo, so inserting
     * a name shifts every later case.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "svg:d",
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
    
    public PathElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initFields();
        // Runs after initFields, so attributes missing from the input keep their unset markers.
        readAttributes(
            reader,
                new ElementReader.AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) { 
                        // Returns true after storing one of the 23 known attributes and false for
                        // any other name, including the child names at 23 and above.
                        switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            pathData = value;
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
                            // Qualified with PathElement.this because the handler's parameter is
                            // also called name and would otherwise shadow the field.
                            PathElement.this.name = value;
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
                            // parseBoolean yields a byte, which fits the three-state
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
                    // Recognized cases break to the shared return true below; only unrecognized
                    // names return false.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 23:
                        // Takes the text at the current node first; for a non-empty element the
                        // loop then steps the reader forward and appends each further piece until
                        // the end tag, so text split across several nodes ends up as one string.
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
                        // A later event-listeners child replaces an earlier one; only the last is
                        // kept.
                        eventListeners = new EventListeners(reader);
                        break;
                    case 26:
                        GluePoint glue = new GluePoint(reader);
                        gluePoints.addItem(glue);
                        break;
                    case 27:
                        OdfTextContainer container = new OdfTextContainer(reader);
                        // Paragraphs and lists share one list so their relative order survives a
                        // read and write round trip.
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
    
    public PathElement() {
        initFields();
    }
    
    /**
     * The two lists must exist before reading, because the child handler appends to them without a
     * null check.
     */
    private void initFields() {
        // 0xFFFFFFFF marks an unset value
        zIndex = 0xFFFFFFFFL;
        // -1 is the "not read" state that writeTo tests for.
        tableBackground = (byte) -1;
        anchorType = 0;
        anchorPageNumber = 0xFFFFFFFFL;
        gluePoints = new List<GluePoint>();
        children = new List<NamedElement>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Opens the element named by prefix and elementName; the endElement call at the end closes
        // it, so every attribute and child below is written inside it.
        writer.writeAttribute(prefix, elementName, null);
        // svg:d here and svg:viewBox below are written with no null check, while the other string
        // attributes are skipped when null.
        writer.writeUriAttribute("svg:d", pathData);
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
        // Only the low 32 bits are compared: with the initFields value 0xFFFFFFFF the test fails
        // and nothing is written, a read value of 3 gives 3 & 0xFFFFFFFF = 3 and is written, and a
        // parsed -1 also masks to 0xFFFFFFFF and is skipped.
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
        // Only values that were read are written: 1 becomes "true" and 0 or any other value
        // becomes "false".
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
        // Child elements follow the attributes in a fixed order: title, desc, event listeners,
        // glue points, then paragraphs and lists.
        if (title != null) {
            writeStringElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeStringElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeTo("office", writer, "event-listeners");
        }
        // Glue points are written in read order; the finally block disposes the iterator when it
        // implements IDisposable, even if a write throws.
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
        // Walks paragraphs and lists in their stored order, with the same IDisposable cleanup in
        // finally.
        Iterator childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement childElement = (NamedElement) childIterator.next();
                // Looks up the stored name to choose the cast: 27 is "p" (OdfTextContainer) and 28
                // is "list" (OdfList); a name matching neither would be skipped silently.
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
     * Returns the svg:d string exactly as it was read.
     */
    public final String getPointsData(){ return pathData; }
    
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
