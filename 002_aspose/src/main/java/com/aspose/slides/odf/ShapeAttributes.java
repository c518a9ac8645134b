/*
 * Reads and writes the common shape attributes of an ODF drawing element. readElement loads the
 * prefixed attributes into typed fields and joins the text of title and desc children.
 * writeElement writes the same names back and leaves out every field that is null, holds its unset
 * marker, or holds its default code. Numbers use 4294967295 and tri-state flags use -1 as the
 * unset marker, and reset puts all non-string fields back to these markers or defaults. One
 * ATTRIBUTE_NAMES table serves both passes, so the case numbers in both switches depend on its
 * order, and three nested delegate types run a callback over a ShapeAttributes through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class ShapeAttributes extends ElementBase2 {

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept so that the loop stops at the end tag of this same element and not at
        // the end of a child.
        String elementName = reader.getLocalName();

        // Attributes are read first, while the reader still sits on the start tag. readAttributes
        // moves it back to the element, so isEmptyElement below tests this element.
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the current child element is not handled here
        boolean read = false;
        // When read is true, skip() has already moved to the next node, so read() is not called
        // again; otherwise read() moves one node. The loop stops at the end tag whose local name
        // equals elementName, or when the input runs out.
        while ((read && !reader.isEof() || reader.read())
                && (reader.getNodeType() != /*XmlNodeType.END_ELEMENT*/XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), elementName))) {
            read = false;

            // Only element nodes are dispatched. Text, whitespace and child end tags fall through,
            // and the loop moves past them.
            if (reader.getNodeType() == /*XmlNodeType.ELEMENT*/XmlNodeType.Element) {
                // Child names are looked up in the same table as attributes, but only index 0 and
                // 1 are handled here. Any other result, including a name that matches an attribute
                // entry, goes to default.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: /*title*/ {
                        // readString takes the text content at the start of title. The loop below
                        // keeps appending further text until the reader rests on an end tag.
                        title = reader.readString();

                        // An empty title has no more content, so the loop goes straight on to the
                        // next node.
                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        // The loop ends on an end tag. After the break, the outer loop's read()
                        // steps past it because read stays false.
                        while (reader.getNodeType() != /*XmlNodeType.END_ELEMENT*/XmlNodeType.EndElement) {
                            reader.read();

                            title = StringExtensions.concat(title, reader.readString());
                        }
                        break;
                    }
                    case 1: /*desc*/ {
                        // This collects desc text the same way title is collected.
                        description = reader.readString();

                        if (reader.isEmptyElement()) {
                            continue;
                        }

                        while (reader.getNodeType() != /*XmlNodeType.END_ELEMENT*/XmlNodeType.EndElement) {
                            reader.read();

                            description = StringExtensions.concat(description, reader.readString());
                        }
                        break;
                    }
                    default: {
                        // skip() moves past the whole unknown child and its subtree, leaving the
                        // reader on the next node. The flag stops the loop condition from reading
                        // again, which would drop that node.
                        reader.skip();
                        read = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each attribute of the current element is visited. Names that match no case are dropped, and
     * a name that is seen twice keeps its last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no shape data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Cases 2 to 25 must follow the order of ATTRIBUTE_NAMES. The looked-up name only
            // matches when it equals a prefixed entry such as svg:x.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 2: /*draw:page-number*/ {
                    // The text is parsed as an unsigned 32-bit number and converted through
                    // TypeConverter. An input of 4294967295 equals UNSET_PAGE_NUMBER, so
                    // writeElement will then leave it out.
                    pageNumber = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 3: /*svg:x*/ {
                    x = reader.getValue();
                    break;
                }
                case 4: /*svg:y*/ {
                    y = reader.getValue();
                    break;
                }
                case 5: /*svg:width*/ {
                    width = reader.getValue();
                    break;
                }
                case 6: /*svg:height*/ {
                    height = reader.getValue();
                    break;
                }
                case 7: /*presentation:class*/ {
                    // PresentationClassNames maps the class name to an int code, and writeElement
                    // turns it back with toName.
                    placeholderClass = PresentationClassNames.fromName(reader.getValue());
                    break;
                }
                case 8: /*presentation:placeholder*/ {
                    // The flag is stored as 1 or 0 so that -1 stays free to mean absent. A value
                    // that NumberParser.toBoolean accepts as true gives 1, and any other value
                    // gives 0.
                    placeholder = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;
                }
                case 9: /*presentation:user-transformed*/ {
                    userTransformed = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;
                }
                case 10: /*draw:z-index*/ {
                    // The z-index is parsed like draw:page-number, and the same 4294967295 value
                    // is its unset marker.
                    zIndex = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 11: /*draw:id*/ {
                    id = reader.getValue();
                    break;
                }
                case 12: /*draw:layer*/ {
                    layer = reader.getValue();
                    break;
                }
                case 13: /*draw:style-name*/ {
                    styleName = reader.getValue();
                    break;
                }
                case 14: /*draw:class-names*/ {
                    classNames = reader.getValue();
                    break;
                }
                case 15: /*presentation:style-name*/ {
                    presentationStyleName = reader.getValue();
                    break;
                }
                case 16: /*presentation:class-names*/ {
                    presentationClassNames = reader.getValue();
                    break;
                }
                case 17: /*draw:transform*/ {
                    transform = reader.getValue();
                    break;
                }
                case 18: /*draw:name*/ {
                    name = reader.getValue();
                    break;
                }
                case 19: /*table:end-cell-address*/ {
                    endCellAddress = reader.getValue();
                    break;
                }
                case 20: /*table:end-x*/ {
                    endX = reader.getValue();
                    break;
                }
                case 21: /*table:end-y*/ {
                    endY = reader.getValue();
                    break;
                }
                case 22: /*table:table-background*/ {
                    tableBackground = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;
                }
                case 23: /*text:anchor-type*/ {
                    // AnchorTypeConverter.parse turns the text into an int code, and writeElement
                    // turns it back with format.
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                }
                case 24: /*text:anchor-page-number*/ {
                    anchorPageNumber = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 25: /*draw:caption-id*/ {
                    captionId = reader.getValue();
                    break;
                }
            }
        }

        // This returns the reader from the last attribute to the element node, which readElement
        // needs before it tests isEmptyElement and reads children.
        reader.moveToElement();
    }

    public ShapeAttributes(XmlReader reader) {
        super(reader);
    }

    public ShapeAttributes() {
    }

    @Override
    protected void reset() {
        // reset restores every number and flag to its unset marker or default so that writeElement
        // would omit it. String fields, title and description are not touched here.
        pageNumber = UNSET_PAGE_NUMBER;
        placeholderClass = DEFAULT_PLACEHOLDER_CLASS;
        placeholder = UNSET_PLACEHOLDER;
        // UNSET_PLACEHOLDER has the same value -1 as UNSET_USER_TRANSFORMED, which writeElement
        // compares against.
        userTransformed = UNSET_PLACEHOLDER;
        zIndex = UNSET_PAGE_NUMBER;
        // UNSET_PLACEHOLDER equals UNSET_TABLE_BACKGROUND (-1), the value writeElement tests for
        // table:table-background.
        tableBackground = UNSET_PLACEHOLDER;
        anchorType = DEFAULT_ANCHOR_TYPE;
        anchorPageNumber = UNSET_PAGE_NUMBER;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        // Attributes follow the start tag and come before the title and desc children, since an
        // XmlWriter accepts attributes only before element content.
        writer.writeStartElement(namespace, name, null);

        // Both sides go through the same TypeConverter conversion, so the attribute is written
        // only when the value differs from 4294967295. For example, pageNumber 3 writes
        // draw:page-number="3".
        if (TypeConverter.changeType((pageNumber), 10) != TypeConverter.changeType((UNSET_PAGE_NUMBER), 10)) {
            writer.writeAttributeString("draw:page-number", NumberParser.toString(pageNumber));
        }

        // String attributes are written only when non-null, and an empty string is still written.
        if (x != null) {
            writer.writeAttributeString("svg:x", x);
        }

        if (y != null) {
            writer.writeAttributeString("svg:y", y);
        }

        if (width != null) {
            writer.writeAttributeString("svg:width", width);
        }

        if (height != null) {
            writer.writeAttributeString("svg:height", height);
        }

        // Class code 0 is the default and is left out.
        if (placeholderClass != DEFAULT_PLACEHOLDER_CLASS) {
            writer.writeAttributeString("presentation:class", PresentationClassNames.toName(placeholderClass));
        }

        if (placeholder != UNSET_PLACEHOLDER) {
            // Only 1 is written as true. Any other value except -1, such as 0 or 2, is written as
            // false.
            writer.writeAttributeString("presentation:placeholder", (placeholder == 1) ? "true" : "false");
        }

        if (userTransformed != UNSET_USER_TRANSFORMED) {
            writer.writeAttributeString("presentation:user-transformed", (userTransformed == 1) ? "true" : "false");
        }

        if (TypeConverter.changeType((zIndex), 10) != TypeConverter.changeType((UNSET_Z_INDEX), 10)) {
            writer.writeAttributeString("draw:z-index", NumberParser.toString(zIndex));
        }

        if (id != null) {
            writer.writeAttributeString("draw:id", id);
        }

        if (layer != null) {
            writer.writeAttributeString("draw:layer", layer);
        }

        if (styleName != null) {
            writer.writeAttributeString("draw:style-name", styleName);
        }

        if (classNames != null) {
            writer.writeAttributeString("draw:class-names", classNames);
        }

        if (presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        }

        if (presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        }

        if (transform != null) {
            writer.writeAttributeString("draw:transform", transform);
        }

        // this.name is the field, while the name parameter is the tag name of the element being
        // written.
        if (this.name != null) {
            writer.writeAttributeString("draw:name", this.name);
        }

        if (endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", endCellAddress);
        }

        if (endX != null) {
            writer.writeAttributeString("table:end-x", endX);
        }

        if (endY != null) {
            writer.writeAttributeString("table:end-y", endY);
        }

        if (tableBackground != UNSET_TABLE_BACKGROUND) {
            writer.writeAttributeString("table:table-background", (tableBackground == 1) ? "true" : "false");
        }

        if (anchorType != DEFAULT_ANCHOR_TYPE) {
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }

        if (TypeConverter.changeType((anchorPageNumber), 10) != TypeConverter.changeType((UNSET_ANCHOR_PAGE_NUMBER), 10)) {
            writer.writeAttributeString("text:anchor-page-number", NumberParser.toString(anchorPageNumber));
        }

        if (captionId != null) {
            writer.writeAttributeString("draw:caption-id", captionId);
        }

        // Title and description go out through writeTextElement as title and desc children with
        // the svg namespace argument, after all attributes.
        if (title != null) {
            writeTextElement("svg", writer, "title", title, false);
        }

        if (description != null) {
            writeTextElement("svg", writer, "desc", description, false);
        }

        // This closes the element opened at the start and is reached on every path.
        writer.writeEndElement();
    }

    public long getPageNumber() {
        return pageNumber;
    }

    /**
     * Passing UNSET_PAGE_NUMBER makes writeElement leave draw:page-number out.
     */
    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * An int code from PresentationClassNames; 0 means the default, and the code is not written.
     */
    public int getPlaceholderClass() {
        return placeholderClass;
    }

    public void setPlaceholderClass(int placeholderClass) {
        this.placeholderClass = placeholderClass;
    }

    /**
     * A value of -1 means absent, and 1 means true; any other value is written as false.
     */
    public byte getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(byte placeholder) {
        this.placeholder = placeholder;
    }

    public byte getUserTransformed() {
        return userTransformed;
    }

    public void setUserTransformed(byte userTransformed) {
        this.userTransformed = userTransformed;
    }

    public long getZIndex() {
        return zIndex;
    }

    public void setZIndex(long zIndex) {
        this.zIndex = zIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getPresentationStyleName() {
        return presentationStyleName;
    }

    public void setPresentationStyleName(String presentationStyleName) {
        this.presentationStyleName = presentationStyleName;
    }

    public String getPresentationClassNames() {
        return presentationClassNames;
    }

    public void setPresentationClassNames(String presentationClassNames) {
        this.presentationClassNames = presentationClassNames;
    }

    public String getTransform() {
        return transform;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndCellAddress() {
        return endCellAddress;
    }

    public void setEndCellAddress(String endCellAddress) {
        this.endCellAddress = endCellAddress;
    }

    public String getEndX() {
        return endX;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public String getEndY() {
        return endY;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public byte getTableBackground() {
        return tableBackground;
    }

    public void setTableBackground(byte tableBackground) {
        this.tableBackground = tableBackground;
    }

    /**
     * An int code from AnchorTypeConverter; 0 is the default and is not written.
     */
    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public long getAnchorPageNumber() {
        return anchorPageNumber;
    }

    public void setAnchorPageNumber(long anchorPageNumber) {
        this.anchorPageNumber = anchorPageNumber;
    }

    public String getCaptionId() {
        return captionId;
    }

    public void setCaptionId(String captionId) {
        this.captionId = captionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * An unsigned 32-bit page number held in a long so that values up to 4294967295 fit;
     * UNSET_PAGE_NUMBER marks it absent.
     */
    private long pageNumber;

    /**
     * Coordinates and sizes are kept as raw attribute text, not parsed, so whatever units they
     * carry pass through unchanged.
     */
    private String x;
    private String y;
    private String width;
    private String height;
    private int placeholderClass;
    /**
     * A tri-state flag where -1 means absent, 1 means true and 0 means false; userTransformed and
     * tableBackground follow the same rule.
     */
    private byte placeholder;
    private byte userTransformed;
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
    private byte tableBackground;
    private int anchorType;
    private long anchorPageNumber;
    private String captionId;
    /**
     * The text of the title child, joined from its text runs. When it is null, no title element is
     * written.
     */
    private String title;
    private String description;

    /**
     * This is 2^32 - 1, the largest value an unsigned 32-bit number holds, used as the unset
     * marker.
     */
    public static final long UNSET_PAGE_NUMBER = 4294967295L;

    public static final int DEFAULT_PLACEHOLDER_CLASS = 0;

    public static final byte UNSET_PLACEHOLDER = (byte) -1;

    public static final byte UNSET_TABLE_BACKGROUND = (byte) -1;

    public static final long UNSET_Z_INDEX = 4294967295L;

    public static final byte UNSET_USER_TRANSFORMED = (byte) -1;

    public static final int DEFAULT_ANCHOR_TYPE = 0;

    public static final long UNSET_ANCHOR_PAGE_NUMBER = 4294967295L;

    /**
     * One table serves both child element names (index 0 and 1) and prefixed attribute names (2 to
     * 25). Inserting an entry shifts every later case number in both switches.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "title", "desc",
            "draw:page-number",
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
            "presentation:class",
            "presentation:placeholder",
            "presentation:user-transformed",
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
            "draw:caption-id");

    /**
     * A delegate taking a ShapeAttributes. beginExecute runs execute through AsyncInvoker, and
     * endExecute must be given the AsyncResult that beginExecute returned.
     */
    public static abstract class ShapeElementAction extends MulticastDelegate {

        public abstract void execute(ShapeAttributes shape);

        public final AsyncResult beginExecute(ShapeAttributes shape, StreamContext streamContext, Object state) {
            // The anonymous AsyncCall captures shape and forwards to this delegate's execute when
            // AsyncInvoker invokes it.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ShapeElementAction.this.execute(shape);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same structure as ShapeElementAction, under a separate type.
     */
    public static abstract class ShapeElementHandler extends MulticastDelegate {

        public abstract void execute(ShapeAttributes shape);

        public final AsyncResult beginExecute(ShapeAttributes shape, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ShapeElementHandler.this.execute(shape);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * A delegate that produces a ShapeAttributes. The async path stores the result with
     * pushResult, and endInvoke reads it back with peekResult.
     */
    public static abstract class ShapeElementFunction extends MulticastDelegate {

        public abstract ShapeAttributes invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The produced object is pushed here so that endInvoke can return it later.
                    ShapeElementFunction.this.pushResult(ShapeElementFunction.this.invoke());
                }
            });
        }

        public final ShapeAttributes endInvoke(AsyncResult asyncResult) {
            // endInvoke is called first, and the stored result is then read and cast back to
            // ShapeAttributes.
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ShapeAttributes) peekResult();
        }
    }
}
