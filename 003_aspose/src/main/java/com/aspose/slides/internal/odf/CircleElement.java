/*
 * Reads and writes an ODF circle-type drawing element. The reading constructor walks the element's
 * attributes and then its child elements once. Most attribute values are kept as raw strings; only
 * kind, the angles, z-index, table background and anchor data are parsed. Title, desc, event
 * listeners, glue points and text paragraphs or lists come from the children. initFields gives
 * each optional numeric field a sentinel that means absent, and writeTo emits an attribute only
 * when its field is non-null or differs from that sentinel, so an attribute missing on input stays
 * missing on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Relies on the ElementReader base for readAttributes, readChildren, the parse helpers and
 * writeStringElement.
 */
public class CircleElement extends ElementReader {
    /**
     * Raw svg:r text is kept unparsed and written back exactly as read.
     */
    private String radius;
    private String centerX;
    private String centerY;
    /**
     * A ShapeKind code that is DEFAULT_KIND unless draw:kind was present.
     */
    private int kind;
    /**
     * NaN means the angle was not given; writeTo skips NaN values.
     */
    private double startAngle;
    private double endAngle;
    /// <summary>
    /// X Position
    /// </summary>
    private String x;
    /// <summary>
    /// Y Position
    /// </summary>
    private String y;
    /// <summary>
    /// Width
    /// </summary>
    private String width;
    /// <summary>
    /// Height
    /// </summary>
    private String height;
    /// <summary>
    /// ZIndex value
    /// </summary>
    private long zIndex;
    /**
     * Holds draw:id unchanged; null when the attribute is absent.
     */
    private String id;
    /// <summary>
    /// The layer name of the shape
    /// </summary>
    private String layer;
    /// <summary>
    /// The style name of a office:automatic-styles element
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
    /**
     * The three table end values are stored and written as plain strings, with no check of their
     * format.
     */
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * A tri-state flag where -1 means unset, 1 is written as "true" and any other value as
     * "false".
     */
    private byte tableBackground;
    /**
     * A converter code; 0 is the default and is never written out.
     */
    private int anchorType;
    /**
     * An unsigned 32-bit value held in a long so it can reach 0xffffffff, which serves as the
     * absent sentinel.
     */
    private long anchorPageNumber;
    private String textStyleName;
    /// <summary>
    /// The identifier of associated caption shape
    /// </summary>
    private String captionId;
    /**
     * Title and desc are null until the matching child elements are read; writeTo uses null to
     * skip them.
     */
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
     * Holds the "p" and "list" children in document order; each name string is the key writeTo
     * looks up to cast the element back.
     */
    private List<NamedElement> children;
    /**
     * The ShapeKind code for "full"; writeTo omits draw:kind when kind equals it, so an explicit
     * "full" on input is not written back.
     */
    public static final int DEFAULT_KIND = ShapeKind.parse("full");
    /**
     * Entries 0-26 are qualified attribute names, matched in the attribute handler; entries 27-32
     * are child local names, matched in the child handler and in writeTo. Every case number
     * depends on this order, so inserting or moving an entry shifts all later cases; for example
     * "draw:z-index" sits at index 10, which is case 10.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("svg:r", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address","table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "event-listeners", "glue-point", "p", "list");
    
    public CircleElement(XmlReader reader) {
        // Must run before readChildren because the child handler adds to gluePoints and children,
        // which initFields creates.
        this.initFields();
        
        this.readAttributes(reader, new ElementReader.AttributeHandler() {            
            @Override
            public boolean handle(String attrName, String attrValue) {
                // Any index outside 0-26, including the child names at 27 and above, falls to
                // default and returns false, reporting the attribute as not handled here.
                switch (ATTRIBUTE_NAMES.indexOf(attrName)) {
                    case 0: 
                        radius = attrValue;
                        break;
                    case 1: 
                        centerX = attrValue;
                        break;
                    case 2: 
                        centerY = attrValue;
                        break;
                    case 3: 
                        kind = ShapeKind.parse(attrValue);
                        break;
                    case 4: 
                        // A parsed angle replaces the NaN sentinel, so writeTo will emit it.
                        startAngle = parseDouble(attrValue);
                        break;
                    case 5: 
                        endAngle = parseDouble(attrValue);
                        break;
                    case 6: 
                        x = attrValue;
                        break;
                    case 7: 
                        y = attrValue;
                        break;
                    case 8: 
                        width = attrValue;
                        break;
                    case 9: 
                        height = attrValue;
                        break;
                    case 10: 
                        // Parsed as unsigned into a long, so values above Integer.MAX_VALUE stay
                        // positive.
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
                        // parseBoolean yields the byte form of the tri-state flag described on the
                        // field.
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
                // Matching uses the local name, so a title element reaches case 27 through "title"
                // whatever its prefix.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 27: 
                        // Takes the first text run; if the element has content, the loop advances
                        // node by node and appends each node's text until the reader rests on the
                        // end element, joining split text segments in document order.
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
                        // Same accumulation as title, applied to desc.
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
                        // Each glue point is appended, so several are kept in input order for
                        // writeTo.
                        GluePoint gluePoint = new GluePoint(reader);                                    
                        gluePoints.addItem(gluePoint);
                        break;
                    case 31: 
                        OdfTextContainer textContainer = new OdfTextContainer(reader);
                        // Wrapped under the name "p" so writeTo can find index 31 and cast back to
                        // OdfTextContainer.
                        children.addItem(new NamedElement("p", textContainer));
                        break;
                    case 32: 
                        OdfList odfList = new OdfList(reader);
                        // Stored under "list", which maps to index 32 and to the OdfList cast in
                        // writeTo.
                        children.addItem(new NamedElement("list", odfList));
                        break;
                    default: return false;
                }
                
                return true;
            }
        });
    }
    
    /**
     * Leaves only defaults, so writeTo on such an instance emits the bare element with no
     * attributes or children.
     */
    public CircleElement() {
        this.initFields();
    }
    
    private void initFields() {
        // Each sentinel set here matches the comparison writeTo uses to decide whether to write a
        // value.
        this.kind = DEFAULT_KIND;
        this.startAngle = Double.NaN;
        this.endAngle = Double.NaN;
        this.zIndex = 0xffffffffL;
        this.tableBackground = (byte)-1;
        this.anchorType = 0;
        this.anchorPageNumber = 0xffffffffL;
        // The lists start empty rather than null, so writeTo can iterate them without a null
        // check.
        this.gluePoints = new List<GluePoint>();
        this.children = new List<NamedElement>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Opens the element, paired with the writeEndElement call at the end; all attributes are
        // written before any child element.
        writer.writeAttribute(prefix, localName, null);
        if (radius != null) {
            writer.writeUriAttribute("svg:r", radius);
        }
        if (centerX != null) {
            writer.writeUriAttribute("svg:cx", centerX);
        }
        if (centerY != null) {
            writer.writeUriAttribute("svg:cy", centerY);
        }
        // Example: kind parsed from "section" differs from DEFAULT_KIND and is formatted back; an
        // unset kind is skipped.
        if (kind != DEFAULT_KIND) {
            writer.writeUriAttribute("draw:kind", ShapeKind.format(kind));
        }
        if (!FloatUtil.isNaN(startAngle)) {
            writer.writeUriAttribute("draw:start-angle", NumberParser.formatDouble(startAngle));
        }
        if (!FloatUtil.isNaN(endAngle)) {
            writer.writeUriAttribute("draw:end-angle", NumberParser.formatDouble(endAngle));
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
        // Compares the low 32 bits with the sentinel; a zIndex of 2 is written as "2", while the
        // untouched 0xffffffffL is skipped.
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
        // Only an unset flag of -1 is skipped.
        if (tableBackground != (byte)-1) {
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
        // Children are written in a fixed order (title, desc, event-listeners, glue points, then p
        // and list) whatever their order in the input.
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
            // The finally block disposes the iterator when it is IDisposable, even if a glue-point
            // write throws.
            if (ValueConverter.isDisposableIterator(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator<NamedElement> childIterator = children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedElement child = childIterator.next();

                // Names other than "p" and "list" match neither case and are skipped without
                // output.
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

        // Closes the element opened at the start of this method.
        writer.writeEndElement();
    }
    
    /// Gets X Position
    public final String getX() {
        return x;
    }
    
    /// Gets Y Position
    public final String getY() {
        return y;
    }
    
    /// Gets Width
    public final String getWidth() {
        return width;
    }
    
    /// Gets Height
    public final String getHeight() {
        return height;
    }
    
    public final String getId() {
        return id;
    }
    
    /// Gets the layer name of the shape
    public final String getLayer() {
        return layer;
    }
    
    /// Gets the style name of a office:automatic-styles element
    public final String getStyleName() {
        return styleName;
    }
    
    /// Gets the draw:class-names attribute, or null when absent
    public final String getClassNames() {
        return classNames;
    }

    /// Gets the style name used to render this element the presentation
    public final String getPresentationStyleName() {
        return presentationStyleName;
    }
    
    /// Gets the transformation the object
    public final String getTransform() {
        return transform;
    }
    
    public final String getTextStyleName() {
        return textStyleName;
    }
    
    /**
     * Returns the internal list itself, so items a caller adds are written by writeTo.
     */
    public final List<NamedElement> getChildren() {
        return children;
    }
}
