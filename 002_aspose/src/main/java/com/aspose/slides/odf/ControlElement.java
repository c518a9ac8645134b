/*
 * Models an OpenDocument shape element that carries a draw:control reference, and moves its
 * attributes and child content between XML and fields. readElement first reads the attributes
 * through readAttributes, then walks the children: it collects title and desc text, builds glue
 * points and skips everything else. writeElement writes the fields back in a fixed order and
 * leaves out any that are still null or at their unset marker. reset sets the unset markers and
 * creates the glue point list, which readElement, the supplier and the consumer all append to, so
 * reset must run before any of them. The nested abstract delegate types either run a callback on a
 * ControlElement or produce one through the asynchronous invoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class ControlElement extends com.aspose.slides.odf.ElementBase2 {
    private String control;
    private String positionX;
    private String positionY;
    private String width;
    private String height;
    /**
     * Held in a long and parsed with NumberParser.toUInt32. UNSET_Z_INDEX marks it as absent, so
     * writeElement leaves it out.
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
     * Three-state flag: UNSET_TABLE_BACKGROUND (-1) when absent, 1 for true and 0 for false.
     * readAttributes only ever stores 0 or 1.
     */
    private byte tableBackground;
    /**
     * Holds the code from AnchorTypeConverter.parse. 0 is the unset marker, so a code of 0 is
     * never written.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    /**
     * Created in reset, not here. readElement, createGluePoint and addGluePoint append to it, and
     * writeElement writes each entry as draw:glue-point.
     */
    private List<GluePoint> gluePoints;
    /**
     * Built in initCallbacks. Each create() call makes a new GluePoint that has already been
     * appended to gluePoints by the time it is returned.
     */
    private com.aspose.slides.odf.GluePoint.GluePointFactory gluePointSupplier;
    /**
     * Built in initCallbacks. It appends whatever GluePoint it is given without checking for
     * duplicates, so a point obtained from the supplier must not also be passed here.
     */
    private com.aspose.slides.odf.GluePoint.GluePointHandler gluePointConsumer;

    /**
     * A document z-index equal to exactly this value cannot be told apart from an absent one, and
     * it is dropped on write.
     */
    public static final long UNSET_Z_INDEX = 4294967295L;
    public static final byte UNSET_TABLE_BACKGROUND = (byte) -1;
    public static final int UNSET_ANCHOR_TYPE = 0;
    /**
     * Same marker value as UNSET_Z_INDEX, with the same effect on text:anchor-page-number.
     */
    public static final long UNSET_ANCHOR_PAGE = 4294967295L;
    /**
     * The case numbers in readElement and readAttributes are positions in this list: 0 to 2 are
     * child element names and 3 to 24 are attribute names. Inserting or reordering an entry shifts
     * every later position, so the switch labels must be renumbered along with it.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "title",
            "desc",
            "glue-point",
            "draw:control",
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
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
            "draw:caption-id"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Saved because the loop ends only at the end tag that carries this same name.
        String elementName = reader.getName();
        // Attributes are read first because readAttributes leaves the reader back on the element
        // node, which the isEmptyElement test below needs.
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip, which has already moved the reader past the unknown child. The next pass
        // then examines the current node instead of calling read and stepping over it, and the
        // isEof test stops the loop if skip reached the end of input.
        boolean hasUnknown = false;
        // node type 15 is an end element, node type 1 a start element
        while ((hasUnknown && !reader.isEof()) || reader.read()) {
            // Only the end tag with the saved name ends reading. Other end tags fall through and
            // are ignored.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName)) {
                return;
            }
            hasUnknown = false;
            // Text, whitespace and other non-element nodes are passed over by the next read.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0: {
                        // The text read here is extended by the loop below, which keeps reading
                        // and appends each further readString result until the reader stands on an
                        // end element, so title ends up as the concatenation of those pieces.
                        title = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            title = StringHelper.concat(title, reader.readString());
                        }
                        continue;
                    }
                    case 1: {
                        // Gathered the same way as title, but into desc.
                        desc = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            desc = StringHelper.concat(desc, reader.readString());
                        }
                        continue;
                    }
                    case 2: {
                        // The GluePoint constructor reads the child from the reader. gluePoints
                        // must already exist from reset, or addItem has no list to append to.
                        GluePoint value = new GluePoint(reader);
                        gluePoints.addItem(value);
                        continue;
                    }
                    default: {
                        // Unknown children and their descendants are passed over without being
                        // stored, so writeElement never writes them back.
                        reader.skip();
                        hasUnknown = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attribute names that are not in the table, and names at the child positions 0 to 2,
        // match no case and are ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element data, so they are never stored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 3: {
                    control = reader.getValue();
                    continue;
                }
                case 4: {
                    positionX = reader.getValue();
                    continue;
                }
                case 5: {
                    positionY = reader.getValue();
                    continue;
                }
                case 6: {
                    width = reader.getValue();
                    continue;
                }
                case 7: {
                    height = reader.getValue();
                    continue;
                }
                case 8: {
                    // Parsed by NumberParser.toUInt32 and converted to the long field by
                    // changeType. A document value equal to UNSET_Z_INDEX therefore reads back as
                    // unset.
                    zIndex = com.aspose.slides.ms.lang.TypeConverter.changeType(NumberParser.toUInt32(reader.getValue()), 11);
                    continue;
                }
                case 9: {
                    id = reader.getValue();
                    continue;
                }
                case 10: {
                    layer = reader.getValue();
                    continue;
                }
                case 11: {
                    styleName = reader.getValue();
                    continue;
                }
                case 12: {
                    classNames = reader.getValue();
                    continue;
                }
                case 13: {
                    presentationStyleName = reader.getValue();
                    continue;
                }
                case 14: {
                    presentationClassNames = reader.getValue();
                    continue;
                }
                case 15: {
                    transform = reader.getValue();
                    continue;
                }
                case 16: {
                    name = reader.getValue();
                    continue;
                }
                case 17: {
                    endCellAddress = reader.getValue();
                    continue;
                }
                case 18: {
                    endX = reader.getValue();
                    continue;
                }
                case 19: {
                    endY = reader.getValue();
                    continue;
                }
                case 20: {
                    // If toBoolean returns true the field becomes 1, otherwise 0. Once the
                    // attribute has been read, the field is no longer at the unset marker.
                    tableBackground = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    continue;
                }
                case 21: {
                    // The converter's result is stored as is. If it is 0, writeElement treats the
                    // attribute as absent.
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    continue;
                }
                case 22: {
                    // Parsed like draw:z-index, with UNSET_ANCHOR_PAGE as the absent marker.
                    anchorPageNumber = com.aspose.slides.ms.lang.TypeConverter.changeType(NumberParser.toUInt32(reader.getValue()), 11);
                    continue;
                }
                case 23: {
                    textStyleName = reader.getValue();
                    continue;
                }
                case 24: {
                    captionId = reader.getValue();
                    continue;
                }
            }
        }
        // Puts the reader back on the element node, so that readElement's isEmptyElement test and
        // read loop start from the element rather than from its last attribute.
        reader.moveToElement();

    }

    public ControlElement(XmlReader reader) {
        super(reader);
    }

    public ControlElement() {
    }

    @Override
    protected void reset() {
        // Each marker makes writeElement leave the matching attribute out until a value is read or
        // set.
        zIndex = UNSET_Z_INDEX;
        tableBackground = UNSET_TABLE_BACKGROUND;
        anchorType = UNSET_ANCHOR_TYPE;
        anchorPageNumber = UNSET_ANCHOR_PAGE;

        // A new list on every reset, so glue points from an earlier read do not carry over.
        gluePoints = new List<GluePoint>();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks are inner objects bound to this instance, and both write into its
        // gluePoints list.
        gluePointSupplier = new com.aspose.slides.odf.GluePoint.GluePointFactory() {
            @Override
            public com.aspose.slides.odf.GluePoint create() {
                return ControlElement.this.createGluePoint();
            }
        };
        gluePointConsumer = new com.aspose.slides.odf.GluePoint.GluePointHandler() {
            @Override
            public void execute(com.aspose.slides.odf.GluePoint element) {
                ControlElement.this.addGluePoint(element);
            }
        };


    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        // Attributes are written directly after the start tag and before any child element,
        // because XmlWriter requires attributes to come before content.
        writer.writeStartElement(prefix, elementName, null);
        // Written whether or not control was set, unlike the optional attributes that follow.
        writer.writeAttribute("draw:control", control);
        if (positionX != null) {
            writer.writeAttribute("svg:x", positionX);
        }
        if (positionY != null) {
            writer.writeAttribute("svg:y", positionY);
        }
        if (width != null) {
            writer.writeAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeAttribute("svg:height", height);
        }

        // Both sides go through the same changeType conversion before they are compared. For
        // example, with zIndex 3 the attribute is written as NumberParser.format(3), while after
        // reset it stays out.
        if (com.aspose.slides.ms.lang.TypeConverter.changeType(Long.valueOf(zIndex), 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(Long.valueOf(UNSET_Z_INDEX), 10)) {
            writer.writeAttribute("draw:z-index", NumberParser.format(zIndex));
        }

        if (id != null) {
            writer.writeAttribute("draw:id", id);
        }
        if (layer != null) {
            writer.writeAttribute("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeAttribute("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeAttribute("draw:transform", transform);
        }
        if (name != null) {
            writer.writeAttribute("draw:name", name);
        }
        if (endCellAddress != null) {
            writer.writeAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeAttribute("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeAttribute("table:end-y", endY);
        }
        // For example, 1 writes "true". 0, or any other value except -1 given through
        // setTableBackground such as 2, writes "false".
        if (tableBackground != UNSET_TABLE_BACKGROUND) {
            writer.writeAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
        }
        if (anchorType != UNSET_ANCHOR_TYPE) {
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }

        if (com.aspose.slides.ms.lang.TypeConverter.changeType(Long.valueOf(anchorPageNumber), 10) != com.aspose.slides.ms.lang.TypeConverter.changeType(Long.valueOf(UNSET_ANCHOR_PAGE), 10)) {
            writer.writeAttribute("text:anchor-page-number", NumberParser.format(anchorPageNumber));
        }

        if (textStyleName != null) {
            writer.writeAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeAttribute("draw:caption-id", captionId);
        }

        // title and desc are written as svg-prefixed child elements, after all attributes and
        // before the glue points.
        if (title != null) {
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeTextElement("svg", writer, "desc", desc, false);
        }

        // Glue points are written in list order, each under the fixed name draw:glue-point,
        // whatever name they had on input.
        for (GluePoint item : gluePoints) {
            item.writeElement("draw", writer, "glue-point");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the callback built by initCallbacks. It stays null until initCallbacks has run.
     */
    public com.aspose.slides.odf.GluePoint.GluePointFactory getGluePointSupplier() {
        return gluePointSupplier;
    }

    public com.aspose.slides.odf.GluePoint.GluePointHandler getGluePointConsumer() {
        return gluePointConsumer;
    }

    /**
     * Creates the point and registers it in one step. The caller fills in the returned object,
     * which is already part of this element.
     */
    private com.aspose.slides.odf.GluePoint createGluePoint() {
        GluePoint value = new GluePoint();
        gluePoints.addItem(value);
        return value;
    }

    private void addGluePoint(com.aspose.slides.odf.GluePoint value) {
        gluePoints.addItem(value);
    }


    public String getControl() {
        return control;
    }

    public void setControl(String value) {
        control = value;
    }

    public String getX() {
        return positionX;
    }

    public void setX(String value) {
        positionX = value;
    }

    public String getY() {
        return positionY;
    }

    public void setY(String value) {
        positionY = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        width = value;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String value) {
        height = value;
    }

    public long getZIndex() {
        return zIndex;
    }

    public void setZIndex(long value) {
        zIndex = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String value) {
        layer = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String value) {
        classNames = value;
    }

    public String getPresentationStyleName() {
        return presentationStyleName;
    }

    public void setPresentationStyleName(String value) {
        presentationStyleName = value;
    }

    public String getPresentationClassNames() {
        return presentationClassNames;
    }

    public void setPresentationClassNames(String value) {
        presentationClassNames = value;
    }

    public String getTransform() {
        return transform;
    }

    public void setTransform(String value) {
        transform = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getEndCellAddress() {
        return endCellAddress;
    }

    public void setEndCellAddress(String value) {
        endCellAddress = value;
    }

    public String getEndX() {
        return endX;
    }

    public void setEndX(String value) {
        endX = value;
    }

    public String getEndY() {
        return endY;
    }

    public void setEndY(String value) {
        endY = value;
    }

    public byte getTableBackground() {
        return tableBackground;
    }

    public void setTableBackground(byte value) {
        tableBackground = value;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int value) {
        anchorType = value;
    }

    public long getAnchorPageNumber() {
        return anchorPageNumber;
    }

    public void setAnchorPageNumber(long value) {
        anchorPageNumber = value;
    }

    public String getTextStyleName() {
        return textStyleName;
    }

    public void setTextStyleName(String value) {
        textStyleName = value;
    }

    public String getCaptionId() {
        return captionId;
    }

    public void setCaptionId(String value) {
        captionId = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        desc = value;
    }

    /**
     * There is no setter for the list, so glue points enter only through readElement or the two
     * callbacks.
     */
    public com.aspose.slides.odf.GluePoint[] getGluePoints() {
        return gluePoints.toArray(new com.aspose.slides.odf.GluePoint[0]);
    }

    /**
     * Runs apply on a given element through the asynchronous invoker. enqueue starts the call and
     * returns the AsyncResult that execute must later receive to complete it.
     */
    public static abstract class ControlTask extends MulticastDelegate {
        public abstract void apply(ControlElement element);

        public final AsyncResult enqueue(ControlElement element, StreamContext status, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, status, asyncState) {
                @Override
                public void invoke() {
                    ControlTask.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ControlTask: apply runs on the given element, started by enqueue and completed
     * by execute.
     */
    public static abstract class ControlHandler extends MulticastDelegate {
        public abstract void apply(ControlElement element);

        public final AsyncResult enqueue(ControlElement element, StreamContext status, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, status, asyncState) {
                @Override
                public void invoke() {
                    ControlHandler.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Produces a ControlElement asynchronously. invoke stores the result of produce() with
     * pushResult, and execute, given the AsyncResult from enqueue, completes the call and returns
     * that stored value through peekResult.
     */
    public static abstract class ControlFactory extends MulticastDelegate {
        public abstract ControlElement produce();

        public final AsyncResult enqueue(StreamContext status, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, status, asyncState) {
                @Override
                public void invoke() {
                    ControlFactory.this.pushResult(ControlFactory.this.produce());
                }
            });
        }

        public final ControlElement execute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ControlElement) peekResult();
        }
    }
}
