/*
 * Reads and writes an ODF connector element. The reading constructor maps each attribute to a
 * field through ATTRIBUTE_NAMES. Coordinates and shape references are kept as raw strings, while
 * the connector type, glue-point indices, z-index, anchor data and table-background flag are
 * parsed. It then collects title, desc, event listeners, glue points and text paragraphs or lists
 * from the children. initFields sets sentinels that mean absent, and writeTo writes an optional
 * attribute only when its field differs from that sentinel; draw:type is the exception and is
 * always written. The setters let a caller build or change a connector, for example after the
 * no-argument constructor, before writing it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Shares its reading and writing machinery with the ElementReader base class.
 */
public class ConnectorElement extends ElementReader {
    /**
     * A ConnectorType code that starts at 0 and is written on every call to writeTo.
     */
    private int type;
    private String x1;
    private String y1;
    private String startShape;
    /**
     * The glue-point index on the start shape, stored unsigned; 0xffffffffL means no index was
     * given.
     */
    private long startGluePoint;
    private String x2;
    private String y2;
    private String endShape;
    /**
     * The glue-point index on the end shape, with the same 0xffffffffL absent sentinel.
     */
    private long endGluePoint;
    /**
     * The draw:line-skew text, kept unparsed and written back unchanged.
     */
    private String lineSkew;
    /// <summary>
    /// ZIndex value
    /// </summary>
    private long zIndex;
    private String id;
    /// <summary>
    /// The layer name of the shape
    /// </summary>
    private String layer;
    /// <summary>
    /// The style name of the shape
    /// </summary>
    private String styleName;
    /// <summary>
    /// The class names of the shape
    /// </summary>
    private String classNames;
    /// <summary>
    /// The style name used to render this element the presentation
    /// </summary>
    private String presentationStyleName;
    /// <summary>
    /// The class names used in the presentation
    /// </summary>
    private String presentationClassNames;
    /// <summary>
    /// The transformation the object
    /// </summary>
    private String transform;
    /// <summary>
    /// The name of shape
    /// </summary>
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Tri-state: -1 is unset, 1 is written as "true" and any other value as "false".
     */
    private byte tableBackground;
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    /// <summary>
    /// The identifier of associated caption shape
    /// </summary>
    private String captionId;
    private String title;
    private String desc;
    /// <summary>
    /// The event-listeners element
    /// </summary>
    private EventListeners eventListeners;
    /// <summary>
    /// The gluePoints
    /// </summary>
    private List<GluePoint> gluePoints;
    /**
     * Text children in document order; the "p" or "list" key decides which cast writeTo applies.
     */
    private List<NamedElement> children;
    /**
     * Case numbers in both handlers and in writeTo index this list, so its order is part of the
     * parsing contract: 0-26 are qualified attribute names and 27-32 are child local names;
     * "draw:end-glue-point" at index 8 is case 8.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("draw:type", "svg:x1", "svg:y1", "draw:start-shape", "draw:start-glue-point", "svg:x2", "svg:y2", "draw:end-shape", "draw:end-glue-point", "draw:line-skew", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address","table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "event-listeners", "glue-point", "p", "list");
    
    public ConnectorElement(XmlReader reader) {
        // Runs first so the lists exist before the child handler adds to them.
        this.initFields();
        
        this.readAttributes(reader, new ElementReader.AttributeHandler() {            
            @Override
            public boolean handle(String attrName, String attrValue) {
                // Any index outside 0-26 returns false, leaving the attribute unhandled by this
                // element.
                switch (ATTRIBUTE_NAMES.indexOf(attrName)) {
                    case 0: 
                        // Replaces the 0 default; writeTo formats whatever code ends up here.
                        type = ConnectorType.parse(attrValue);
                        break;
                    case 1: 
                        x1 = attrValue;
                        break;
                    case 2: 
                        y1 = attrValue;
                        break;
                    case 3: 
                        startShape = attrValue;
                        break;
                    case 4: 
                        // Parsed as unsigned into a long; for example "3" gives 3, which then
                        // differs from the sentinel and is written back.
                        startGluePoint = parseUnsignedInt(attrValue);
                        break;
                    case 5: 
                        x2 = attrValue;
                        break;
                    case 6: 
                        y2 = attrValue;
                        break;
                    case 7: 
                        endShape = attrValue;
                        break;
                    case 8: 
                        endGluePoint = parseUnsignedInt(attrValue);
                        break;
                    case 9: 
                        lineSkew = attrValue;
                        break;
                    case 10: 
                        zIndex = parseUnsignedInt(attrValue);
                        break;
                    case 11: 
                        id = attrValue;
                        break;
                    case 12: 
                        layer = attrValue;
                        break;
                    case 13: 
                        styleName = attrValue;
                        break;
                    case 14: 
                        classNames = attrValue;
                        break;
                    case 15: 
                        presentationStyleName = attrValue;
                        break;
                    case 16: 
                        presentationClassNames = attrValue;
                        break;
                    case 17: 
                        transform = attrValue;
                        break;
                    case 18: 
                        name = attrValue;
                        break;
                    case 19: 
                        endCellAddress = attrValue;
                        break;
                    case 20: 
                        endX = attrValue;
                        break;
                    case 21: 
                        endY = attrValue;
                        break;
                    case 22: 
                        tableBackground = parseBoolean(attrValue);
                        break;
                    case 23: 
                        anchorType = AnchorTypeConverter.parse(attrValue);
                        break;
                    case 24: 
                        anchorPageNumber = parseUnsignedInt(attrValue);
                        break;
                    case 25: 
                        textStyleName = attrValue;
                        break;
                    case 26: 
                        captionId = attrValue;
                        break;
                    default: return false;
                }
                                
                return true;
            }
        });
        this.readChildren(reader, new ElementReader.ChildHandler2() {            
            @Override
            public boolean handle(XmlReader element) {
                // Looked up by local name, so the child cases start at index 27.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 27: 
                        // Reads the first text run, then, for non-empty elements, appends each
                        // following node's text until the end element is reached.
                        title = reader.readText();
                        if (!reader.isEmpty()) {
                            // node type 15 marks the end element
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.read();
                                title = StringExtensions.concat(title, reader.readText());
                            }
                        }
                        break;
                    case 28: 
                        // Built up the same way as title.
                        desc = reader.readText();
                        if (!reader.isEmpty()) {
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.read();
                                desc = StringExtensions.concat(desc, reader.readText());
                            }
                        }
                        break;
                    case 29: 
                        eventListeners = new EventListeners(reader);
                        break;
                    case 30: 
                        // Glue points accumulate in input order and are written in that order.
                        GluePoint gluePoint = new GluePoint(reader);                        
                        gluePoints.addItem(gluePoint);
                        break;
                    case 31: 
                        OdfTextContainer textContainer = new OdfTextContainer(reader);
                        // The "p" key maps back to index 31, where writeTo casts to
                        // OdfTextContainer.
                        children.addItem(new NamedElement("p", textContainer));
                        break;
                    case 32: 
                        OdfList odfList = new OdfList(reader);
                        // The "list" key maps to index 32, where writeTo casts to OdfList.
                        children.addItem(new NamedElement("list", odfList));
                        break;
                    default: return false;
                }
                
                return true;
            }
        });
    }
    
    /**
     * Produces a connector with only defaults, ready to be filled through the setters.
     */
    public ConnectorElement() {
        this.initFields();
    }
    
    private void initFields() {
        // Type 0 is still emitted by writeTo, because draw:type has no absent check.
        this.type = 0;
        // All unsigned fields share the 0xffffffffL sentinel that writeTo tests after masking to
        // 32 bits.
        this.startGluePoint = 0xffffffffL;
        this.endGluePoint = 0xffffffffL;
        this.zIndex = 0xffffffffL;
        this.tableBackground = (byte)-1;
        this.anchorType = 0;
        this.anchorPageNumber = 0xffffffffL;
        this.gluePoints = new List<GluePoint>();
        this.children = new List<NamedElement>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Starts the element that writeEndElement closes at the end; attributes come before any
        // child content.
        writer.writeAttribute(prefix, localName, null);
        // Written unconditionally, so a connector whose type was never set still carries draw:type
        // formatted from code 0.
        writer.writeUriAttribute("draw:type", ConnectorType.format(type));
        if (x1 != null) {
            writer.writeUriAttribute("svg:x1", x1);
        }
        if (y1 != null) {
            writer.writeUriAttribute("svg:y1", y1);
        }
        if (startShape != null) {
            writer.writeUriAttribute("draw:start-shape", startShape);
        }
        // Masks to 32 bits and skips the sentinel; a parsed index of 0 is still written as "0".
        if ((this.startGluePoint & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("draw:start-glue-point", NumberParser.formatUnsigned(startGluePoint));
        }
        if (x2 != null) {
            writer.writeUriAttribute("svg:x2", x2);
        }
        if (y2 != null) {
            writer.writeUriAttribute("svg:y2", y2);
        }
        if (endShape != null) {
            writer.writeUriAttribute("draw:end-shape", endShape);
        }
        if ((this.endGluePoint & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("draw:end-glue-point", NumberParser.formatUnsigned(endGluePoint));
        }
        if (lineSkew != null) {
            writer.writeUriAttribute("draw:line-skew", lineSkew);
        }
        // z-index follows the same unsigned sentinel rule as the glue-point indices.
        if ((this.zIndex & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("draw:z-index", NumberParser.formatUnsigned(zIndex));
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
        if (tableBackground != (byte)-1) {
            // Any value other than -1 is written, with 1 mapped to "true".
            writer.writeUriAttribute("table:table-background", (tableBackground == 1 ? "true" : "false"));
        }
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((this.anchorPageNumber & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("text:anchor-page-number", NumberParser.formatUnsigned(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }
        // Child output order is fixed: title, desc, event-listeners, glue points, then text
        // children.
        if (title != null) {
            this.writeStringElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            this.writeStringElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeTo("office", writer, "event-listeners");
        }

        Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                GluePoint gluePoint = gluePointIterator.next();

                gluePoint.writeTo("draw", writer, "glue-point");
            }
        } finally {
            // Disposes the iterator only if it implements IDisposable, and does so even when a
            // write fails.
            if (ValueConverter.isDisposableIterator(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator<NamedElement> childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement child = childIterator.next();

                // A child name that is not "p" or "list" matches no case and produces no output.
                switch (ATTRIBUTE_NAMES.indexOf(child.getName ()))
                {
                    case 31: {
                        ((OdfTextContainer)child.getElement()).writeTo("text", writer,
                                child.getName());
                        break;
                    }
                    case 32: {
                        ((OdfList)child.getElement()).writeTo("text", writer,
                                child.getName());
                        break;
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }

        // Closes the element opened at the start of writeTo.
        writer.writeEndElement();
    }
    
    public final int getType() {
        return type;
    }
    /**
     * Sets the code that writeTo always formats into draw:type.
     */
    public final void setConnectorType(int value) {
        type = value;
    }
    
    public final String getX1() {
        return x1;
    }
    public final void setX1(String value) {
        x1 = value;
    }
    
    public final String getY1() {
        return y1;
    }
    public final void setY1(String value) {
        y1 = value;
    }
    
    public final String getStartShape() {
        return startShape;
    }
    
    /**
     * Returns the raw long; 0xffffffffL means the attribute was absent.
     */
    public final long getStartGluePoint() {
        return startGluePoint;
    }
    
    public final String getX2() {
        return x2;
    }
    public final void setX2(String value) {
        x2 = value;
    }
    
    public final String getY2() {
        return y2;
    }
    public final void setY2(String value) {
        y2 = value;
    }
    
    public final String getEndShape() {
        return endShape;
    }
    
    /**
     * Same sentinel meaning as getStartGluePoint.
     */
    public final long getEndGluePoint() {
        return endGluePoint;
    }
    
    public final String getId() {
        return id;
    }

    /**
     * A null value makes writeTo omit draw:id.
     */
    public final void setId(String value) {
        id = value;
    }
    
    /// Gets the layer name of the shape
    public final String getLayer() {
        return layer;
    }
    
    /// Gets or sets the style name of the shape
    public final String getStyleName() {
        return styleName;
    }
    /**
     * A null value makes writeTo omit draw:style-name.
     */
    public final void setStyleName(String value) {
        styleName = value;
    }
}
