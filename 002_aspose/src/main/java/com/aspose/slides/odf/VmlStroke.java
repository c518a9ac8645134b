package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.odf.VmlShape.ShapeAction;
import com.aspose.slides.odf.VmlShape.ShapeResultAction;
import com.aspose.slides.internal.odf.BoolValue2;
import com.aspose.slides.internal.odf.ArrowLength;
import com.aspose.slides.internal.odf.ArrowWidth;
import com.aspose.slides.internal.odf.OnOffConverter;
import com.aspose.slides.internal.odf.AspectValue;
import com.aspose.slides.internal.odf.ShapeTypeValue;
import com.aspose.slides.internal.odf.LineStyle2;
import com.aspose.slides.internal.odf.JoinStyle;
import com.aspose.slides.internal.odf.EndCap;

/**
 * <strong>stroke</strong> element that holds the attributes of the line that renders a shape.
 */
public class VmlStroke extends ElementBase2 {
    /** The <strong>id</strong> attribute associated with the object. */
    private String shapeId;

    /** The onflag. */
    private int onFlag;

    /** The <strong>weight</strong> attribute associated with the object. */
    private String weight;

    /** The <strong>color</strong> attribute associated with the object. */
    private String color;

    /** The <strong>opacity</strong> attribute associated with the object. */
    private String opacity;

    /** The <strong>linestyle</strong> attribute associated with the object. */
    private byte lineStyle;

    /** The <strong>miterlimit</strong> attribute associated with the object. */
    private String miterLimit;

    /** The <strong>joinstyle</strong> attribute associated with the object. */
    private byte joinStyle;

    /** The <strong>endcap</strong> attribute associated with the object. */
    private byte endCap;

    /** The <strong>dashstyle</strong> attribute associated with the object. */
    private String dashStyle;

    /** The filltype. */
    private int fillType;

    /** The <strong>src</strong> attribute associated with the object. */
    private String source;

    /** The imageaspect. */
    private int imageAspect;

    /** The <strong>imagesize</strong> attribute associated with the object. */
    private String imageSize;

    /** The imagealignshape. */
    private int imageAlignShape;

    /** The <strong>color2</strong> attribute associated with the object. */
    private String color2;

    /** The startarrow. */
    private int startArrow;

    /** The startarrowwidth. */
    private int startArrowWidth;

    /** The startarrowlength. */
    private int startArrowLength;

    /** The endarrow. */
    private int endArrow;

    /** The endarrowwidth. */
    private int endArrowWidth;

    /** The endarrowlength. */
    private int endArrowLength;

    /** The href. */
    private String href;

    /** The althref. */
    private String altHref;

    /** The <strong>title</strong> attribute associated with the object. */
    private String title;

    /** The forcedash. */
    private int forceDash;

    /** The <strong>r:id</strong> attribute associated with the object. */
    private String relId;

    /** The insetpen. */
    private int insetPen;

    /** The <strong>relid</strong> attribute associated with the object. */
    private String oRelId;

    /** The left. */
    private VmlShape left;

    /** The top. */
    private VmlShape top;

    /** The right. */
    private VmlShape right;

    /** The bottom. */
    private VmlShape bottom;

    /** The column. */
    private VmlShape column;

    /** The left accessor. */
    private ShapeResultAction leftAccessor;

    /** The left setter. */
    private ShapeAction leftSetter;

    /** The top accessor. */
    private ShapeResultAction topAccessor;

    /** The top setter. */
    private ShapeAction topSetter;

    /** The right accessor. */
    private ShapeResultAction rightAccessor;

    /** The right setter. */
    private ShapeAction rightSetter;

    /** The bottom accessor. */
    private ShapeResultAction bottomAccessor;

    /** The bottom setter. */
    private ShapeAction bottomSetter;

    /** The column accessor. */
    private ShapeResultAction columnAccessor;

    /** The column setter. */
    private ShapeAction columnSetter;

    /** Default value of the on flag. */
    public static final int DEFAULT_ON = 0;

    /** Default value of the line style. */
    public static final byte DEFAULT_LINE_STYLE = -1;
    
    /** Default value of the join style. */
    public static final byte DEFAULT_JOIN_STYLE = -1;
    
    /** Default value of the end cap. */
    public static final byte DEFAULT_END_CAP = -1;

    /** Default value of the fill type. */
    public static final int DEFAULT_FILL_TYPE = 0;

    /** Default value of the image aspect. */
    public static final int DEFAULT_IMAGE_ASPECT = 0;

    /** Default value of the image align shape flag. */
    public static final int DEFAULT_IMAGE_ALIGN_SHAPE = 0;

    /** Default value of the start arrow. */
    public static final int DEFAULT_START_ARROW = 0;

    /** Default value of the start arrow width. */
    public static final int DEFAULT_START_ARROW_WIDTH = 0;

    /** Default value of the start arrow length. */
    public static final int DEFAULT_START_ARROW_LENGTH = 0;

    /** Default value of the end arrow. */
    public static final int DEFAULT_END_ARROW = 0;

    /** Default value of the end arrow width. */
    public static final int DEFAULT_END_ARROW_WIDTH = 0;

    /** Default value of the end arrow length. */
    public static final int DEFAULT_END_ARROW_LENGTH = 0;

    /** Default value of the force dash flag. */
    public static final int DEFAULT_FORCE_DASH = 0;

    /** Default value of the inset pen flag. */
    public static final int DEFAULT_INSET_PEN = 0;

    /**
     * Reads the attributes and the child elements of this element.
     *
     * @param reader the reader
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before readAttributes moves the reader onto attribute nodes. It is
        // later compared with each closing tag to find where this element ends.
        String elementName = reader.getLocalName();
        // readAttributes finishes by moving back to the element node, so isEmptyElement below is
        // asked of the element itself and not of its last attribute.
        readAttributes(reader);
        // A self-closing element has no children and no closing tag of its own. Entering the loop
        // here would read on past this element, since the end condition would never be met.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set when the current child is not one of the five known names, so the next pass skips
        // that child's subtree instead of reading into it.
        boolean unhandled = false;
        // an unhandled child is skipped; reading stops at the closing tag of this element
        while ((unhandled && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unhandled = false;
            // Only nodes of type 1 are matched by name; nodes of any other type are stepped over
            // without action.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names share the attributeIndex table with the attributes: indices 0 to 4
                // are the child elements. Matching is by local name, so any prefix on a child
                // element is ignored.
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                case 0:
                    // Each known child is read by its own VmlShape. A repeated child replaces the
                    // one read before it without an error, unlike createLeft and the other create
                    // methods.
                    left = new VmlShape(reader);
                    break;
                case 1:
                    top = new VmlShape(reader);
                    break;
                case 2:
                    right = new VmlShape(reader);
                    break;
                case 3:
                    bottom = new VmlShape(reader);
                    break;
                case 4:
                    column = new VmlShape(reader);
                    break;
                default:
                    // This includes an element named like an attribute, for example "id", whose
                    // index is 5 or more and so has no case here.
                    unhandled = true;
                    break;
                }
            }
        }
    }

    /**
     * Reads attributes.
     *
     * @param reader the reader
     */
    private void readAttributes(XmlReader reader){

            // Every attribute is visited once. Unknown ones fall to default and are dropped, so
            // writeTo never writes them back.
            while (reader.moveToNextAttribute()) {
                // Namespace declarations are not stroke attributes and are passed over before the
                // lookup.
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }
                // The lookup uses the qualified name because the table holds prefixed entries such
                // as "o:href" and "r:id". An attribute with the same local name under a different
                // prefix does not match. An attribute named like a child (indices 0 to 4) also
                // lands in default.
                switch (attributeIndex.indexOf(getAttributeName(reader))) {
                case 5:
                    shapeId = reader.getValue();
                    continue;
                case 6:
                    // Stored as an int. A parsed value equal to DEFAULT_ON (0) is treated by
                    // writeTo as unset and not written back.
                    onFlag = OnOffConverter.parse(reader.getValue());
                    continue;
                case 7:
                    weight = reader.getValue();
                    continue;
                case 8:
                    color = reader.getValue();
                    continue;
                case 9:
                    opacity = reader.getValue();
                    continue;
                case 10:
                    // The parsed value is narrowed to a byte, so anything outside the byte range
                    // loses its higher bits. A result of -1 equals DEFAULT_LINE_STYLE and reads as
                    // unset.
                    lineStyle = LineStyle2.parse(reader.getValue());
                    continue;
                case 11:
                    miterLimit = reader.getValue();
                    continue;
                case 12:
                    // Same byte narrowing as linestyle; -1 reads as unset.
                    joinStyle = JoinStyle.parse(reader.getValue());
                    continue;
                case 13:
                    // Same byte narrowing as linestyle; -1 reads as unset.
                    endCap = EndCap.parse(reader.getValue());
                    continue;
                case 14:
                    dashStyle = reader.getValue();
                    continue;
                case 15:
                    fillType = ShapeTypeValue.parse(reader.getValue());
                    continue;
                case 16:
                    source = reader.getValue();
                    continue;
                case 17:
                    imageAspect = AspectValue.parse(reader.getValue());
                    continue;
                case 18:
                    imageSize = reader.getValue();
                    continue;
                case 19:
                    imageAlignShape = OnOffConverter.parse(reader.getValue());
                    continue;
                case 20:
                    color2 = reader.getValue();
                    continue;
                case 21:
                    startArrow = com.aspose.slides.internal.odf.ArrowType.parse(reader.getValue());
                    continue;
                case 22:
                    startArrowWidth = ArrowWidth.parse(reader.getValue());
                    continue;
                case 23:
                    startArrowLength = ArrowLength.parse(reader.getValue());
                    continue;
                case 24:
                    endArrow = com.aspose.slides.internal.odf.ArrowType.parse(reader.getValue());
                    continue;
                case 25:
                    endArrowWidth = ArrowWidth.parse(reader.getValue());
                    continue;
                case 26:
                    endArrowLength = ArrowLength.parse(reader.getValue());
                    continue;
                case 27:
                    href = reader.getValue();
                    continue;
                case 28:
                    altHref = reader.getValue();
                    continue;
                case 29:
                    title = reader.getValue();
                    continue;
                case 30:
                    // forcedash is parsed and later formatted with BooleanFlag, while on,
                    // imagealignshape and insetpen use OnOffConverter. Keep each parse and format
                    // pair on the same class.
                    forceDash = BoolValue2.parse(reader.getValue());
                    continue;
                case 31:
                    relId = reader.getValue();
                    continue;
                case 32:
                    insetPen = OnOffConverter.parse(reader.getValue());
                    continue;
                case 33:
                    oRelId = reader.getValue();
                    continue;
                default:
                    continue;
                }
            }
            // Returns the reader from the last attribute to the element node. readChildren relies
            // on this before it checks isEmptyElement and reads on.
            reader.moveToElement();
    }

    /**
     * Initializes a new instance of the {@link VmlStroke} class.
     *
     * @param reader
     *            the reader
     */
    public VmlStroke(XmlReader reader){
        super(reader);
    }

    /**
     *  Initializes a new instance of the {@link VmlStroke} class.
     */
    public VmlStroke(){
    }

    /**
     * Reset defaults.
     */
    @Override
    protected void reset(){
        // Only the int and byte fields are reset; strings and child shapes are left as they are.
        // The byte fields use -1 as their default rather than Java's 0. An instance on which this
        // has not run holds 0 in them, and writeTo would emit linestyle, joinstyle and endcap.
        onFlag = DEFAULT_ON;
        lineStyle = DEFAULT_LINE_STYLE;
        joinStyle = DEFAULT_JOIN_STYLE;
        endCap = DEFAULT_END_CAP;
        fillType = DEFAULT_FILL_TYPE;
        imageAspect = DEFAULT_IMAGE_ASPECT;
        imageAlignShape = DEFAULT_IMAGE_ALIGN_SHAPE;
        startArrow = DEFAULT_START_ARROW;
        startArrowWidth = DEFAULT_START_ARROW_WIDTH;
        startArrowLength = DEFAULT_START_ARROW_LENGTH;
        endArrow = DEFAULT_END_ARROW;
        endArrowWidth = DEFAULT_END_ARROW_WIDTH;
        endArrowLength = DEFAULT_END_ARROW_LENGTH;
        forceDash = DEFAULT_FORCE_DASH;
        insetPen = DEFAULT_INSET_PEN;
    }

    /**
     * Initialize child handlers.
     */
    @Override
    protected void initCallbacks(){
        // Each accessor creates its child and fails if one already exists. Each setter replaces or
        // clears its child without a check. These fields stay null until this method runs, so the
        // get...Accessor and get...Setter methods return null before then.
        leftAccessor = new ShapeResultAction(){
            @Override
            public VmlShape compute() {
                return createLeft();
            }
        };
        leftSetter = new ShapeAction(){
            @Override
            public void run(VmlShape value) {
                setLeft(value);
            }
       };
        topAccessor = new ShapeResultAction(){
            @Override
            public VmlShape compute() {
                return createTop();
            }
        };
        topSetter = new ShapeAction(){
            @Override
            public void run(VmlShape value) {
                setTop(value);
            }
       };
        rightAccessor = new ShapeResultAction(){
            @Override
            public VmlShape compute() {
                return createRight();
            }
        };
        rightSetter = new ShapeAction(){
            @Override
            public void run(VmlShape value) {
                setRight(value);
            }
       };
        bottomAccessor = new ShapeResultAction(){
            @Override
            public VmlShape compute() {
                return createBottom();
            }
        };
        bottomSetter = new ShapeAction(){
            @Override
            public void run(VmlShape value) {
                setBottom(value);
            }
       };
        columnAccessor = new ShapeResultAction(){
            @Override
            public VmlShape compute() {
                return createColumn();
            }
        };
        columnSetter = new ShapeAction(){
            @Override
            public void run(VmlShape value) {
                setColumn(value);
            }
       };
    }

    /**
     * Nothing to do at the end of this element.
     */
    @Override
    protected void finish(){
    }

    /**
     * Writes the content of this class to the {@link MarkupWriter} object.
     *
     * @param namespaceUri
     *            the namespace
     * @param writer
     *            the writer
     * @param elementName
     *            the element name
     */
    @Override
    public void writeElement(String namespaceUri, XmlWriter writer, String elementName){
        // Every attribute is written before any child element, as a streaming writer cannot add
        // attributes to an element once its content has begun.
        writer.writeStartElement(namespaceUri, elementName, null);
        // String attributes are left out only when null. An empty string is still written as an
        // empty attribute.
        if (shapeId != null) {
            writer.writeAttribute("id", shapeId);
        }
        // Numeric attributes are left out when equal to their default. An attribute that parsed to
        // the default value is therefore not written back. For the three byte fields that default
        // is -1.
        if (onFlag != DEFAULT_ON) {
            writer.writeAttribute("on", OnOffConverter.format(onFlag));
        }
        if (weight != null) {
            writer.writeAttribute("weight", weight);
        }
        if (color != null) {
            writer.writeAttribute("color", color);
        }
        if (opacity != null) {
            writer.writeAttribute("opacity", opacity);
        }
        if (lineStyle != DEFAULT_LINE_STYLE) {
            writer.writeAttribute("linestyle", LineStyle2.format(lineStyle));
        }
        if (miterLimit != null) {
            writer.writeAttribute("miterlimit", miterLimit);
        }
        if (joinStyle != DEFAULT_JOIN_STYLE) {
            writer.writeAttribute("joinstyle", JoinStyle.format(joinStyle));
        }
        if (endCap != DEFAULT_END_CAP) {
            writer.writeAttribute("endcap", EndCap.format(endCap));
        }
        if (dashStyle != null) {
            writer.writeAttribute("dashstyle", dashStyle);
        }
        if (fillType != DEFAULT_FILL_TYPE) {
            writer.writeAttribute("filltype", ShapeTypeValue.format(fillType));
        }
        if (source != null) {
            writer.writeAttribute("src", source);
        }
        if (imageAspect != DEFAULT_IMAGE_ASPECT) {
            writer.writeAttribute("imageaspect", AspectValue.format(imageAspect));
        }
        if (imageSize != null) {
            writer.writeAttribute("imagesize", imageSize);
        }
        if (imageAlignShape != DEFAULT_IMAGE_ALIGN_SHAPE) {
            writer.writeAttribute("imagealignshape", OnOffConverter.format(imageAlignShape));
        }
        if (color2 != null) {
            writer.writeAttribute("color2", color2);
        }
        if (startArrow != DEFAULT_START_ARROW) {
            writer.writeAttribute("startarrow", com.aspose.slides.internal.odf.ArrowType.format(startArrow));
        }
        if (startArrowWidth != DEFAULT_START_ARROW_WIDTH) {
            writer.writeAttribute("startarrowwidth", ArrowWidth.format(startArrowWidth));
        }
        if (startArrowLength != DEFAULT_START_ARROW_LENGTH) {
            writer.writeAttribute("startarrowlength", ArrowLength.format(startArrowLength));
        }
        if (endArrow != DEFAULT_END_ARROW) {
            writer.writeAttribute("endarrow", com.aspose.slides.internal.odf.ArrowType.format(endArrow));
        }
        if (endArrowWidth != DEFAULT_END_ARROW_WIDTH) {
            writer.writeAttribute("endarrowwidth", ArrowWidth.format(endArrowWidth));
        }
        if (endArrowLength != DEFAULT_END_ARROW_LENGTH) {
            writer.writeAttribute("endarrowlength", ArrowLength.format(endArrowLength));
        }
        if (href != null) {
            // Prefixed names are written as literal "o:" or "r:" strings, the same forms
            // readAttributes matches by qualified name.
            writer.writeAttribute("o:href", href);
        }
        if (altHref != null) {
            writer.writeAttribute("o:althref", altHref);
        }
        if (title != null) {
            writer.writeAttribute("o:title", title);
        }
        if (forceDash != DEFAULT_FORCE_DASH) {
            writer.writeAttribute("o:forcedash", BoolValue2.format(forceDash));
        }
        if (relId != null) {
            writer.writeAttribute("r:id", relId);
        }
        if (insetPen != DEFAULT_INSET_PEN) {
            // insetpen is written without a prefix, matching its unprefixed entry in
            // attributeIndex.
            writer.writeAttribute("insetpen", OnOffConverter.format(insetPen));
        }
        if (oRelId != null) {
            writer.writeAttribute("o:relid", oRelId);
        }
        // Children follow in a fixed order (left, top, right, bottom, column), each passed "o" as
        // its namespace argument.
        if (left != null) {
            left.writeElement("o", writer, "left");
        }
        if (top != null) {
            top.writeElement("o", writer, "top");
        }
        if (right != null) {
            right.writeElement("o", writer, "right");
        }
        if (bottom != null) {
            bottom.writeElement("o", writer, "bottom");
        }
        if (column != null) {
            column.writeElement("o", writer, "column");
        }
        writer.writeEndElement();
    }

    /**
     * Gets the left accessor.
     *
     * @return the left accessor
     */
    public ShapeResultAction getLeftAccessor(){
        return leftAccessor;
    }

    /**
     * Gets the left setter.
     *
     * @return the left setter
     */
    public ShapeAction getLeftSetter(){
        return leftSetter;
    }

    /**
     * Creates the left.
     *
     * @return the vml shape
     */
    private VmlShape createLeft(){
        // At most one left child can be created this way; a second call throws SystemException.
        // setLeft and readChildren replace the child without this check.
        if (left != null) {
            throw new SystemException("Only one <left> element can be added.");
        }
        // The new empty shape is stored before it is returned, so the caller fills in the same
        // instance this stroke will write.
        left = new VmlShape();
        return left;
    }

    /**
     * Sets the left.
     *
     * @param value
     *            the new left
     */
    private void setLeft(VmlShape value) {
        // Accepts null, which clears the child so writeTo leaves it out.
        left = value;
    }

    /**
     * Gets the top accessor.
     *
     * @return the top accessor
     */
    public ShapeResultAction getTopAccessor(){
        return topAccessor;
    }

    /**
     * Gets the top setter.
     *
     * @return the top setter
     */
    public ShapeAction getTopSetter(){
        return topSetter;
    }

    /**
     * Creates the top.
     *
     * @return the vml shape
     */
    private VmlShape createTop(){
        // Same rule as createLeft: a second top child throws.
        if (top != null) {
            throw new SystemException("Only one <top> element can be added.");
        }
        top = new VmlShape();
        return top;
    }

    /**
     * Sets the top.
     *
     * @param value
     *            the new top
     */
    private void setTop(VmlShape value) {
        top = value;
    }

    /**
     * Gets the right accessor.
     *
     * @return the right accessor
     */
    public ShapeResultAction getRightAccessor(){
        return rightAccessor;
    }

    /**
     * Gets the right setter.
     *
     * @return the right setter
     */
    public ShapeAction getRightSetter(){
        return rightSetter;
    }

    /**
     * Creates the right.
     *
     * @return the vml shape
     */
    private VmlShape createRight(){
        // Same rule as createLeft: a second right child throws.
        if (right != null) {
            throw new SystemException("Only one <right> element can be added.");
        }
        right = new VmlShape();
        return right;
    }

    /**
     * Sets the right.
     *
     * @param value
     *            the new right
     */
    private void setRight(VmlShape value) {
        right = value;
    }

    /**
     * Gets the bottom accessor.
     *
     * @return the bottom accessor
     */
    public ShapeResultAction getBottomAccessor(){
        return bottomAccessor;
    }

    /**
     * Gets the bottom setter.
     *
     * @return the bottom setter
     */
    public ShapeAction getBottomSetter(){
        return bottomSetter;
    }

    /**
     * Creates the bottom.
     *
     * @return the vml shape
     */
    private VmlShape createBottom(){
        // Same rule as createLeft: a second bottom child throws.
        if (bottom != null) {
            throw new SystemException("Only one <bottom> element can be added.");
        }
        bottom = new VmlShape();
        return bottom;
    }

    /**
     * Sets the bottom.
     *
     * @param value
     *            the new bottom
     */
    private void setBottom(VmlShape value) {
        bottom = value;
    }

    /**
     * Gets the column accessor.
     *
     * @return the column accessor
     */
    public ShapeResultAction getColumnAccessor(){
        return columnAccessor;
    }

    /**
     * Gets the column setter.
     *
     * @return the column setter
     */
    public ShapeAction getColumnSetter(){
        return columnSetter;
    }

    /**
     * Creates the column.
     *
     * @return the vml shape
     */
    private VmlShape createColumn(){
        // Same rule as createLeft: a second column child throws.
        if (column != null) {
            throw new SystemException("Only one <column> element can be added.");
        }
        column = new VmlShape();
        return column;
    }

    /**
     * Sets the column.
     *
     * @param value
     *            the new column
     */
    private void setColumn(VmlShape value) {
        column = value;
    }

    /** The attribute index. */
    private static final StringSwitchMap attributeIndex = new StringSwitchMap(new String[]
        {
            "left",
            "top",
            "right",
            "bottom",
            "column",
            "id",
            "on",
            "weight",
            "color",
            "opacity",
            "linestyle",
            "miterlimit",
            "joinstyle",
            "endcap",
            "dashstyle",
            "filltype",
            "src",
            "imageaspect",
            "imagesize",
            "imagealignshape",
            "color2",
            "startarrow",
            "startarrowwidth",
            "startarrowlength",
            "endarrow",
            "endarrowwidth",
            "endarrowlength",
            "o:href",
            "o:althref",
            "o:title",
            "o:forcedash",
            "r:id",
            "insetpen",
            "o:relid"
        });

    /**
     * Gets the <strong>id</strong> attribute associated with the object.
     *
     * @return the <strong>id</strong> attribute associated with the object.
     */
    public String getShapeId(){
        return shapeId;
    }

    /**
     * Sets the <strong>id</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>id</strong> attribute associated with the object.
     */
    public void setShapeId(String value){
        shapeId = value;
    }

    /**
     * Gets the onflag.
     *
     * @return the onflag
     */
    public int getOnFlag(){
        return onFlag;
    }

    /**
     * Sets the onflag.
     *
     * @param value
     *            the onflag
     */
    public void setOnFlag(int value){
        onFlag = value;
    }

    /**
     * Gets the <strong>weight</strong> attribute associated with the object.
     *
     * @return the <strong>weight</strong> attribute associated with the object.
     */
    public String getWeight(){
        return weight;
    }

    /**
     * Sets the <strong>weight</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>weight</strong> attribute associated with the object.
     */
    public void setWeight(String value){
        weight = value;
    }

    /**
     * Gets the <strong>color</strong> attribute associated with the object.
     *
     * @return the <strong>color</strong> attribute associated with the object.
     */
    public String getColor(){
        return color;
    }

    /**
     * Sets the <strong>color</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>color</strong> attribute associated with the object.
     */
    public void setColor(String value){
        color = value;
    }

    /**
     * Gets the <strong>opacity</strong> attribute associated with the object.
     *
     * @return the <strong>opacity</strong> attribute associated with the object.
     */
    public String getOpacity(){
        return opacity;
    }

    /**
     * Sets the <strong>opacity</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>opacity</strong> attribute associated with the object.
     */
    public void setOpacity(String value){
        opacity = value;
    }

    /**
     * Gets the <strong>linestyle</strong> attribute associated with the object.
     *
     * @return the <strong>linestyle</strong> attribute associated with the object.
     */
    public byte getLineStyle(){
        return lineStyle;
    }

    /**
     * Sets the <strong>linestyle</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>linestyle</strong> attribute associated with the object.
     */
    public void setLineStyle(byte value){
        lineStyle = value;
    }

    /**
     * Gets the <strong>miterlimit</strong> attribute associated with the object.
     *
     * @return the <strong>miterlimit</strong> attribute associated with the object.
     */
    public String getMiterLimit(){
        return miterLimit;
    }

    /**
     * Sets the <strong>miterlimit</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>miterlimit</strong> attribute associated with the object.
     */
    public void setMiterLimit(String value){
        miterLimit = value;
    }

    /**
     * Gets the <strong>joinstyle</strong> attribute associated with the object.
     *
     * @return the <strong>joinstyle</strong> attribute associated with the object.
     */
    public byte getJoinStyle(){
        return joinStyle;
    }

    /**
     * Sets the <strong>joinstyle</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>joinstyle</strong> attribute associated with the object.
     */
    public void setJoinStyle(byte value){
        joinStyle = value;
    }

    /**
     * Gets the <strong>endcap</strong> attribute associated with the object.
     *
     * @return the <strong>endcap</strong> attribute associated with the object.
     */
    public byte getEndCap(){
        return endCap;
    }

    /**
     * Sets the <strong>endcap</strong> attribute associated with the object.
     *
     * @param value the endcap.
     */
    public void setEndCap(byte value){
        endCap = value;
    }

    /**
     * Gets the <strong>dashstyle</strong> attribute associated with the object.
     *
     * @return the <strong>dashstyle</strong> attribute associated with the object.
     */
    public String getDashStyle(){
        return dashStyle;
    }

    /**
     * Sets the <strong>dashstyle</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>dashstyle</strong> attribute associated with the object.
     */
    public void setDashStyle(String value){
        dashStyle = value;
    }

    /**
     * Gets the filltype.
     *
     * @return the filltype
     */
    public int getFillType(){
        return fillType;
    }

    /**
     * Sets the filltype.
     *
     * @param value
     *            the filltype
     */
    public void setFillType(int value){
        fillType = value;
    }

    /**
     * Gets the <strong>src</strong> attribute associated with the object.
     *
     * @return the <strong>src</strong> attribute associated with the object.
     */
    public String getSource(){
        return source;
    }

    /**
     * Sets the <strong>src</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>src</strong> attribute associated with the object.
     */
    public void setSource(String value){
        source = value;
    }

    /**
     * Gets the imageaspect.
     *
     * @return the imageaspect
     */
    public int getImageAspect(){
        return imageAspect;
    }

    /**
     * Sets the imageaspect.
     *
     * @param value
     *            the imageaspect
     */
    public void setImageAspect(int value){
        imageAspect = value;
    }

    /**
     * Gets the <strong>imagesize</strong> attribute associated with the object.
     *
     * @return the <strong>imagesize</strong> attribute associated with the object.
     */
    public String getImageSize(){
        return imageSize;
    }

    /**
     * Sets the <strong>imagesize</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>imagesize</strong> attribute associated with the object.
     */
    public void setImageSize(String value){
        imageSize = value;
    }

    /**
     * Gets the imagealignshape.
     *
     * @return the imagealignshape
     */
    public int getImageAlignShape(){
        return imageAlignShape;
    }

    /**
     * Sets the imagealignshape.
     *
     * @param value
     *            the imagealignshape
     */
    public void setImageAlignShape(int value){
        imageAlignShape = value;
    }

    /**
     * Gets the <strong>color2</strong> attribute associated with the object.
     *
     * @return the <strong>color2</strong> attribute associated with the object.
     */
    public String getColor2(){
        return color2;
    }

    /**
     * Sets the <strong>color2</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>color2</strong> attribute associated with the object.
     */
    public void setColor2(String value){
        color2 = value;
    }

    /**
     * Gets the startarrow.
     *
     * @return the startarrow
     */
    public int getStartArrow(){
        return startArrow;
    }

    /**
     * Sets the startarrow.
     *
     * @param value
     *            the startarrow
     */
    public void setStartArrow(int value){
        startArrow = value;
    }

    /**
     * Gets the startarrowwidth.
     *
     * @return the startarrowwidth
     */
    public int getStartArrowWidth(){
        return startArrowWidth;
    }

    /**
     * Sets the startarrowwidth.
     *
     * @param value
     *            the startarrowwidth
     */
    public void setStartArrowWidth(int value){
        startArrowWidth = value;
    }

    /**
     * Gets the startarrowlength.
     *
     * @return the startarrowlength
     */
    public int getStartArrowLength(){
        return startArrowLength;
    }

    /**
     * Sets the startarrowlength.
     *
     * @param value
     *            the startarrowlength
     */
    public void setStartArrowLength(int value){
        startArrowLength = value;
    }

    /**
     * Gets the endarrow.
     *
     * @return the endarrow
     */
    public int getEndArrow(){
        return endArrow;
    }

    /**
     * Sets the endarrow.
     *
     * @param value
     *            the endarrow
     */
    public void setEndArrow(int value){
        endArrow = value;
    }

    /**
     * Gets the endarrowwidth.
     *
     * @return the endarrowwidth
     */
    public int getEndArrowWidth(){
        return endArrowWidth;
    }

    /**
     * Sets the endarrowwidth.
     *
     * @param value
     *            the endarrowwidth
     */
    public void setEndArrowWidth(int value){
        endArrowWidth = value;
    }

    /**
     * Gets the endarrowlength.
     *
     * @return the endarrowlength
     */
    public int getEndArrowLength(){
        return endArrowLength;
    }

    /**
     * Sets the endarrowlength.
     *
     * @param value
     *            the endarrowlength
     */
    public void setEndArrowLength(int value){
        endArrowLength = value;
    }

    /**
     * Gets the href.
     *
     * @return the href
     */
    public String getHref(){
        return href;
    }

    /**
     * Sets the href.
     *
     * @param value
     *            the href
     */
    public void setHref(String value){
        href = value;
    }

    /**
     * Gets the althref.
     *
     * @return the althref
     */
    public String getAltHref(){
        return altHref;
    }

    /**
     * Sets the althref.
     *
     * @param value
     *            the althref
     */
    public void setAltHref(String value){
        altHref = value;
    }

    /**
     * Gets the <strong>title</strong> attribute associated with the object.
     *
     * @return the <strong>title</strong> attribute associated with the object.
     */
    public String getTitle(){
        return title;
    }

    /**
     * Sets the <strong>title</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>title</strong> attribute associated with the object.
     */
    public void setTitle(String value){
        title = value;
    }

    /**
     * Gets the forcedash.
     *
     * @return the forcedash
     */
    public int getForceDash(){
        return forceDash;
    }

    /**
     * Sets the forcedash.
     *
     * @param value
     *            the forcedash
     */
    public void setForceDash(int value){
        forceDash = value;
    }

    /**
     * Gets the <strong>r:id</strong> attribute associated with the object.
     *
     * @return the <strong>r:id</strong> attribute associated with the object.
     */
    public String getRelId(){
        return relId;
    }

    /**
     * Sets the <strong>r:id</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>r:id</strong> attribute associated with the object.
     */
    public void setRelId(String value){
        relId = value;
    }

    /**
     * Gets the insetpen.
     *
     * @return the insetpen
     */
    public int getInsetPen(){
        return insetPen;
    }

    /**
     * Sets the insetpen.
     *
     * @param value
     *            the insetpen
     */
    public void setInsetPen(int value){
        insetPen = value;
    }

    /**
     * Gets the <strong>relid</strong> attribute associated with the object.
     *
     * @return the <strong>relid</strong> attribute associated with the object.
     */
    public String getORelId(){
        return oRelId;
    }

    /**
     * Sets the <strong>relid</strong> attribute associated with the object.
     *
     * @param value
     *            the <strong>relid</strong> attribute associated with the object.
     */
    public void setORelId(String value){
        oRelId = value;
    }

    /**
     * Gets the left.
     *
     * @return the left
     */
    public VmlShape getLeft(){
        return left;
    }

    /**
     * Gets the top.
     *
     * @return the top
     */
    public VmlShape getTop(){
        return top;
    }

    /**
     * Gets the right.
     *
     * @return the right
     */
    public VmlShape getRight(){
        return right;
    }

    /**
     * Gets the bottom.
     *
     * @return the bottom
     */
    public VmlShape getBottom(){
        return bottom;
    }

    /**
     * Gets the column.
     *
     * @return the column
     */
    public VmlShape getColumn(){
        return column;
    }

    /**
     * Callback that produces a {@link VmlStroke}.
     *
     */
    public abstract static class StrokeFactory extends MulticastDelegate {
        /**
         * Apply callback object.
         *
         * @return the produced stroke
         */
        public abstract VmlStroke apply();

        /**
         * Schedules execution of the callback.
         *
         * @param context
         *            the context
         * @param callback
         *            the callback
         * @return the result of the scheduled call
         */
        public final AsyncResult schedule(StreamContext context, Object callback) {
            // The task calls apply and stores its result on this instance with pushResult. finish
            // reads it back after the call has completed.
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, callback) {
                    @Override
                    public void invoke() {
                        // StrokeFactory.this names the factory, not the anonymous task, for both
                        // apply and pushResult.
                        StrokeFactory.this.pushResult(StrokeFactory.this.apply());
                    }
                });
        }

        /**
         * Completes a scheduled call and returns its result.
         *
         * @param requested
         *            the requested
         * @return the produced stroke
         */
        public final VmlStroke finish(AsyncResult requested) {
            // endInvoke comes first, so the result is read only after the scheduled apply has
            // pushed it. The cast relies on the pushed value being the VmlStroke that apply
            // returned.
            AsyncInvoker.endInvoke(this, requested);
            return ((VmlStroke)peekResult());
        }
    }

    /**
     * Callback that receives a {@link VmlStroke}.
     *
     */
    public abstract static class StrokeHandler extends MulticastDelegate {
        /**
         * Applies callback to retrieved object.
         *
         * @param result
         *            the result
         */
        public abstract void apply(VmlStroke result);

        /**
         * Schedules execution of the callback.
         *
         * @param result
         *            the result
         * @param context
         *            the context
         * @param callback
         *            the callback
         * @return the result of the scheduled call
         */
        public final AsyncResult schedule(VmlStroke result, StreamContext context, Object callback) {
            // The stroke passed in is captured by the task and handed to apply when the task runs.
            // It is not checked for null here.
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, callback) {
                        @Override
                        public void invoke() {
                            StrokeHandler.this.apply(result);
                        }
                    });
        }

        /**
         * Completes a scheduled call.
         *
         */
        public final void finish(AsyncResult requested) {
            // Takes the AsyncResult that schedule returned and waits on it through endInvoke.
            // Nothing is returned, since apply produces no value.
            AsyncInvoker.endInvoke(this, requested);
        }
    }

    /**
     * Callback that receives a {@link VmlStroke}.
     *
     */
    public abstract static class StrokeCallback extends MulticastDelegate {
        /**
         * Applies callback to retrieved object.
         *
         * @param result
         *            the result
         */
        public abstract void apply(VmlStroke result);

        /**
         * Schedules execution of the callback.
         *
         * @param result
         *            the result
         * @param context
         *            the context
         * @param callback
         *            the callback
         * @return the result of the scheduled call
         */
        public final AsyncResult schedule(VmlStroke result, StreamContext context, Object callback) {
            // Same scheduling as StrokeHandler: the captured stroke reaches apply when the task
            // runs.
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, callback) {
                    @Override
                    public void invoke() {
                        StrokeCallback.this.apply(result);
                    }
                });
        }

        /**
         * Completes a scheduled call.
         *
         */
        public final void finish(AsyncResult requested) {
            // Takes the AsyncResult that schedule returned. Nothing is read back afterwards.
            AsyncInvoker.endInvoke(this, requested);
        }
    }
}
