/*
 * Holds the stroke, fill, image, arrow and link attributes of one XML element in fields and
 * converts them to and from attribute text such as weight, color, linestyle, filltype, startarrow
 * and o:href. readElement takes every attribute through readAttributes, which turns each known
 * name into a field with the parser that matches it. It then reads up to the element's end tag and
 * skips any children. writeElement writes a field only when it differs from its unset marker: null
 * for strings, -1 for the three byte fields and 0 for every int field. The nested delegate classes
 * wrap run or compute calls for AsyncInvoker, each with an await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BoolValue2;
import com.aspose.slides.internal.odf.VersionAttr;

public class VmlShape extends ElementBase2 {
    private int ext;
    private int on;
    private String weight;
    private String color;
    private String color2;
    private String opacity;
    /**
     * lineStyle, joinStyle and endCap store the parser results narrowed to bytes and use -1 as
     * unset, not 0, so a parsed code of 0 is kept and written.
     */
    private byte lineStyle;
    private String miterLimit;
    private byte joinStyle;
    private byte endCap;
    private String dashStyle;
    /**
     * insetPen, imageAlignShape and forceDash hold BoolValue2 codes, as on does, and 0 marks each
     * of them as absent.
     */
    private int insetPen;
    private int fillType;
    private String src;
    private int imageAspect;
    private String imageSize;
    private int imageAlignShape;
    /**
     * The start and end arrows share the ArrowType, ArrowWidth and ArrowLength parsers and
     * formatters, so both ends accept the same set of values.
     */
    private int startArrow;
    private int startArrowWidth;
    private int startArrowLength;
    private int endArrow;
    private int endArrowWidth;
    private int endArrowLength;
    /**
     * href, altHref and title hold the raw text of the o:href, o:althref and o:title attributes.
     */
    private String href;
    private String altHref;
    private String title;
    private int forceDash;

    /**
     * NOT_SET, UNSET and every int UNSET_ constant are 0, so for those fields a parsed value of 0
     * cannot be told apart from a missing attribute and is not written.
     */
    public static final int NOT_SET = 0;

    public static final int UNSET = 0;

    /**
     * A byte field starts at Java's default of 0 and holds this -1 marker only after reset assigns
     * it, while writeElement always compares against -1.
     */
    public static final byte UNSET_LINESTYLE = (byte) -1;

    public static final byte UNSET_JOINSTYLE = (byte) -1;

    public static final byte UNSET_ENDCAP = (byte) -1;

    public static final int UNSET_INSET_PEN = 0;

    public static final int UNSET_FILL_TYPE = 0;

    public static final int UNSET_IMAGE_ASPECT = 0;

    public static final int UNSET_IMAGE_ALIGN_SHAPE = 0;

    public static final int UNSET_START_ARROW = 0;

    public static final int UNSET_START_ARROW_WIDTH = 0;

    public static final int UNSET_START_ARROW_LENGTH = 0;

    public static final int UNSET_END_ARROW = 0;

    public static final int UNSET_END_ARROW_WIDTH = 0;

    public static final int UNSET_END_ARROW_LENGTH = 0;

    public static final int UNSET_FORCE_DASH = 0;

    /**
     * localName is captured before readAttributes moves the reader through the attributes, because
     * the loop below ends at the end element that has this name.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content and no end tag to wait for, so reading stops after
        // its attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Reads up to the matching end element; child elements are flagged for skipping.
        boolean xNeedSkip = false;
        // The short-circuit stops read from running right after skip, which has already moved to
        // the next node. For example, in <s><fill/><stroke/></s> a skip on fill lands on stroke,
        // and the next pass handles stroke directly.
        while ((xNeedSkip && !reader.isEof()) || reader.read()) {
            int xNodeTypeLocal = reader.getNodeType();
            // 15 marks an end element, 1 a start element
            if (xNodeTypeLocal == XmlNodeType.EndElement &&
                    StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }
            // The flag is cleared each pass, so only a skip in the current pass lets the next pass
            // go without read.
            xNeedSkip = false;
            switch (xNodeTypeLocal) {
                case XmlNodeType.Element: {
                    String xName = reader.getLocalName();
                    // The child's name is looked up in the attribute table, but only a default
                    // branch exists, so every child is skipped with its content.
                    switch (SHAPE_ATTRS.indexOf(xName)) {
                        default: {
                            reader.skip();
                            xNeedSkip = true;
                            break;
                        }
                    }
                    break;
                }
            }

        }
    }

    /**
     * A name's index here is its case number in readAttributes, running from 0 for v:ext to 26 for
     * o:forcedash; inserting or moving a name shifts every case after it.
     */
    private static final StringSwitchMap SHAPE_ATTRS = new StringSwitchMap(
            "v:ext",
            "on",
            "weight",
            "color",
            "color2",
            "opacity",
            "linestyle",
            "miterlimit",
            "joinstyle",
            "endcap",
            "dashstyle",
            "insetpen",
            "filltype",
            "src",
            "imageaspect",
            "imagesize",
            "imagealignshape",
            "startarrow",
            "startarrowwidth",
            "startarrowlength",
            "endarrow",
            "endarrowwidth",
            "endarrowlength",
            "o:href",
            "o:althref",
            "o:title",
            "o:forcedash"
    );

    /**
     * Each attribute is converted by name in document order; a field whose attribute is absent
     * keeps its previous value, which is why reset matters before a fresh read.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:o have the xmlns prefix and are not shape data,
            // so they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // A name that matches no case falls through, so unknown attributes are neither stored
            // nor written back.
            switch (SHAPE_ATTRS.indexOf(getAttributeName(reader))) {
                case 0: {
                    ext = VersionAttr.parse(reader.getValue());
                    break;
                }
                case 1: {
                    on = BoolValue2.parse(reader.getValue());
                    break;
                }
                case 2: {
                    weight = reader.getValue();
                    break;
                }
                case 3: {
                    color = reader.getValue();
                    break;
                }
                case 4: {
                    color2 = reader.getValue();
                    break;
                }
                case 5: {
                    opacity = reader.getValue();
                    break;
                }
                case 6: {
                    // byteValue keeps only the low 8 bits of the int from LineStyle2.parse: 3
                    // stays 3, but 255 becomes -1, which equals UNSET_LINESTYLE and is then
                    // treated as unset on write.
                    lineStyle = Integer.valueOf(com.aspose.slides.internal.odf.LineStyle2.parse(reader.getValue())).byteValue();
                    break;
                }
                case 7: {
                    miterLimit = reader.getValue();
                    break;
                }
                case 8: {
                    // JoinStyle's result is narrowed to a byte the same way as linestyle's, and
                    // the stored byte is passed to JoinStyle.format on write.
                    joinStyle = Integer.valueOf(com.aspose.slides.internal.odf.JoinStyle.parse(reader.getValue())).byteValue();
                    break;
                }
                case 9: {
                    // EndCap's result is narrowed to a byte in the same way, with -1 as the unset
                    // value that is compared on write.
                    endCap = Integer.valueOf(com.aspose.slides.internal.odf.EndCap.parse(reader.getValue())).byteValue();
                    break;
                }
                case 10: {
                    dashStyle = reader.getValue();
                    break;
                }
                case 11: {
                    // insetpen goes through BoolValue2 like on, imagealignshape and o:forcedash,
                    // so it shares their codes and the rule that 0 means absent.
                    insetPen = BoolValue2.parse(reader.getValue());
                    break;
                }
                case 12: {
                    // A result of 0 from FillTypeConverter equals UNSET_FILL_TYPE, and filltype is
                    // then left out on write.
                    fillType = com.aspose.slides.internal.odf.FillTypeConverter.parseFillType(reader.getValue());
                    break;
                }
                case 13: {
                    src = reader.getValue();
                    break;
                }
                case 14: {
                    // AspectValue's int is stored as it is; 0 equals UNSET_IMAGE_ASPECT and
                    // suppresses imageaspect on write.
                    imageAspect = com.aspose.slides.internal.odf.AspectValue.parse(reader.getValue());
                    break;
                }
                case 15: {
                    imageSize = reader.getValue();
                    break;
                }
                case 16: {
                    imageAlignShape = BoolValue2.parse(reader.getValue());
                    break;
                }
                case 17: {
                    // startarrow and endarrow (case 20) both use ArrowType.parse, and the width
                    // and length cases likewise share ArrowWidth and ArrowLength.
                    startArrow = com.aspose.slides.internal.odf.ArrowType.parse(reader.getValue());
                    break;
                }
                case 18: {
                    startArrowWidth = com.aspose.slides.internal.odf.ArrowWidth.parse(reader.getValue());
                    break;
                }
                case 19: {
                    startArrowLength = com.aspose.slides.internal.odf.ArrowLength.parse(reader.getValue());
                    break;
                }
                case 20: {
                    endArrow = com.aspose.slides.internal.odf.ArrowType.parse(reader.getValue());
                    break;
                }
                case 21: {
                    endArrowWidth = com.aspose.slides.internal.odf.ArrowWidth.parse(reader.getValue());
                    break;
                }
                case 22: {
                    endArrowLength = com.aspose.slides.internal.odf.ArrowLength.parse(reader.getValue());
                    break;
                }
                case 23: {
                    // The three o:-prefixed text attributes are stored without conversion and
                    // written back the same way.
                    href = reader.getValue();
                    break;
                }
                case 24: {
                    altHref = reader.getValue();
                    break;
                }
                case 25: {
                    title = reader.getValue();
                    break;
                }
                case 26: {
                    forceDash = BoolValue2.parse(reader.getValue());
                    break;
                }
            }
        }

        // This returns the reader from the last attribute to the element, so readElement's
        // isEmptyElement check and its read loop start from the element node.
        reader.moveToElement();
    }
    public VmlShape(XmlReader reader) {
        super(reader);
    }

    public VmlShape() {
    }

    /**
     * Every non-string field is given its marker here, -1 for the three bytes and 0 for the
     * thirteen ints; the string fields keep their values.
     */
    @Override
    protected void reset() {
        ext = NOT_SET;
        on = UNSET;
        lineStyle = UNSET_LINESTYLE;
        joinStyle = UNSET_JOINSTYLE;
        endCap = UNSET_ENDCAP;
        insetPen = UNSET_INSET_PEN;
        fillType = UNSET_FILL_TYPE;
        imageAspect = UNSET_IMAGE_ASPECT;
        imageAlignShape = UNSET_IMAGE_ALIGN_SHAPE;
        startArrow = UNSET_START_ARROW;
        startArrowWidth = UNSET_START_ARROW_WIDTH;
        startArrowLength = UNSET_START_ARROW_LENGTH;
        endArrow = UNSET_END_ARROW;
        endArrowWidth = UNSET_END_ARROW_WIDTH;
        endArrowLength = UNSET_END_ARROW_LENGTH;
        forceDash = UNSET_FORCE_DASH;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Attributes are written in the order of SHAPE_ATTRS, whatever order they were read in, and
     * each coded field is turned back into text by the formatter paired with its parser. The
     * element is closed without children, under the name and prefix the caller passes.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String rootElementName) {
        writer.writeStartElement(prefix, rootElementName, null);

        if (ext != NOT_SET) {
            writer.writeAttributeString("v:ext", VersionAttr.format(ext));
        }

        if (on != UNSET) {
            writer.writeAttributeString("on", BoolValue2.format(on));
        }

        if (weight != null) {
            writer.writeAttributeString("weight", weight);
        }

        if (color != null) {
            writer.writeAttributeString("color", color);
        }

        if (color2 != null) {
            writer.writeAttributeString("color2", color2);
        }

        if (opacity != null) {
            writer.writeAttributeString("opacity", opacity);
        }

        // This compares against -1, not 0, so a line style code of 0 is written.
        if (lineStyle != UNSET_LINESTYLE) {
            writer.writeAttributeString("linestyle", com.aspose.slides.internal.odf.LineStyle2.format(lineStyle));
        }

        if (miterLimit != null) {
            writer.writeAttributeString("miterlimit", miterLimit);
        }

        if (joinStyle != UNSET_JOINSTYLE) {
            writer.writeAttributeString("joinstyle", com.aspose.slides.internal.odf.JoinStyle.format(joinStyle));
        }

        if (endCap != UNSET_ENDCAP) {
            writer.writeAttributeString("endcap", com.aspose.slides.internal.odf.EndCap.format(endCap));
        }

        if (dashStyle != null) {
            writer.writeAttributeString("dashstyle", dashStyle);
        }

        // The BoolValue2-coded fields compare against 0, so a value that parsed to 0 is dropped on
        // write.
        if (insetPen != UNSET_INSET_PEN) {
            writer.writeAttributeString("insetpen", BoolValue2.format(insetPen));
        }

        // fillType is written only when it is nonzero and is turned back into text by
        // FillTypeConverter.formatFillType.
        if (fillType != UNSET_FILL_TYPE) {
            writer.writeAttributeString("filltype", com.aspose.slides.internal.odf.FillTypeConverter.formatFillType(fillType));
        }

        if (src != null) {
            writer.writeAttributeString("src", src);
        }

        if (imageAspect != UNSET_IMAGE_ASPECT) {
            writer.writeAttributeString("imageaspect", com.aspose.slides.internal.odf.AspectValue.format(imageAspect));
        }

        if (imageSize != null) {
            writer.writeAttributeString("imagesize", imageSize);
        }

        if (imageAlignShape != UNSET_IMAGE_ALIGN_SHAPE) {
            writer.writeAttributeString("imagealignshape", BoolValue2.format(imageAlignShape));
        }

        // Each arrow attribute is checked on its own, so a width or length can be written without
        // an arrow type, and the other way round.
        if (startArrow != UNSET_START_ARROW) {
            writer.writeAttributeString("startarrow", com.aspose.slides.internal.odf.ArrowType.format(startArrow));
        }

        if (startArrowWidth != UNSET_START_ARROW_WIDTH) {
            writer.writeAttributeString("startarrowwidth", com.aspose.slides.internal.odf.ArrowWidth.format(startArrowWidth));
        }

        if (startArrowLength != UNSET_START_ARROW_LENGTH) {
            writer.writeAttributeString("startarrowlength", com.aspose.slides.internal.odf.ArrowLength.format(startArrowLength));
        }

        if (endArrow != UNSET_END_ARROW) {
            writer.writeAttributeString("endarrow", com.aspose.slides.internal.odf.ArrowType.format(endArrow));
        }

        if (endArrowWidth != UNSET_END_ARROW_WIDTH) {
            writer.writeAttributeString("endarrowwidth", com.aspose.slides.internal.odf.ArrowWidth.format(endArrowWidth));
        }

        if (endArrowLength != UNSET_END_ARROW_LENGTH) {
            writer.writeAttributeString("endarrowlength", com.aspose.slides.internal.odf.ArrowLength.format(endArrowLength));
        }

        // The o:-prefixed names are written as the literal strings given here, matching the names
        // readAttributes looks up.
        if (href != null) {
            writer.writeAttributeString("o:href", href);
        }

        if (altHref != null) {
            writer.writeAttributeString("o:althref", altHref);
        }

        if (title != null) {
            writer.writeAttributeString("o:title", title);
        }

        if (forceDash != UNSET_FORCE_DASH) {
            writer.writeAttributeString("o:forcedash", BoolValue2.format(forceDash));
        }

        writer.writeEndElement();
    }

    public int getExt() {
        return ext;
    }

    /**
     * A value of 0 (NOT_SET) makes writeElement leave out v:ext.
     */
    public void setExt(int value) {
        ext = value;
    }

    public int getOn() {
        return on;
    }

    /**
     * A value of 0 (UNSET) makes writeElement leave out on.
     */
    public void setOn(int value) {
        on = value;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String value) {
        weight = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String value) {
        color = value;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String value) {
        color2 = value;
    }

    public String getOpacity() {
        return opacity;
    }

    public void setOpacity(String value) {
        opacity = value;
    }

    public byte getLineStyle() {
        return lineStyle;
    }

    /**
     * Passing UNSET_LINESTYLE (-1) removes linestyle from the output; any other byte is passed to
     * LineStyle2.format.
     */
    public void setLineStyle(byte value) {
        lineStyle = value;
    }

    public String getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(String value) {
        miterLimit = value;
    }

    public byte getJoinStyle() {
        return joinStyle;
    }

    /**
     * Passing UNSET_JOINSTYLE (-1) leaves out joinstyle on write.
     */
    public void setJoinStyle(byte value) {
        joinStyle = value;
    }

    public byte getEndCap() {
        return endCap;
    }

    /**
     * Passing UNSET_ENDCAP (-1) leaves out endcap on write.
     */
    public void setEndCap(byte value) {
        endCap = value;
    }

    public String getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(String value) {
        dashStyle = value;
    }

    public int getInsetPen() {
        return insetPen;
    }

    public void setInsetPen(int value) {
        insetPen = value;
    }

    public int getFillType() {
        return fillType;
    }

    /**
     * A value of 0 leaves out filltype on write.
     */
    public void setFillType(int value) {
        fillType = value;
    }

    public String getSrc() {
        return src;
    }

    /**
     * null leaves out src on write; an empty string is still written.
     */
    public void setSrc(String value) {
        src = value;
    }

    public int getImageAspect() {
        return imageAspect;
    }

    public void setImageAspect(int value) {
        imageAspect = value;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String value) {
        imageSize = value;
    }

    public int getImageAlignShape() {
        return imageAlignShape;
    }

    public void setImageAlignShape(int value) {
        imageAlignShape = value;
    }

    public int getStartArrow() {
        return startArrow;
    }

    /**
     * A value of 0 leaves out startarrow on write, and the same holds for the other arrow setters.
     */
    public void setStartArrow(int value) {
        startArrow = value;
    }

    public int getStartArrowWidth() {
        return startArrowWidth;
    }

    public void setStartArrowWidth(int value) {
        startArrowWidth = value;
    }

    public int getStartArrowLength() {
        return startArrowLength;
    }

    public void setStartArrowLength(int value) {
        startArrowLength = value;
    }

    public int getEndArrow() {
        return endArrow;
    }

    public void setEndArrow(int value) {
        endArrow = value;
    }

    public int getEndArrowWidth() {
        return endArrowWidth;
    }

    public void setEndArrowWidth(int value) {
        endArrowWidth = value;
    }

    public int getEndArrowLength() {
        return endArrowLength;
    }

    public void setEndArrowLength(int value) {
        endArrowLength = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        href = value;
    }

    public String getAltHref() {
        return altHref;
    }

    public void setAltHref(String value) {
        altHref = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public int getForceDash() {
        return forceDash;
    }

    public void setForceDash(int value) {
        forceDash = value;
    }

    /**
     * schedule puts run(context) inside an AsyncCall, captures the context in it and passes the
     * call to AsyncInvoker.beginInvoke; the returned AsyncResult is what await expects.
     */
    public abstract static class ShapeCallback extends MulticastDelegate {
        public abstract void run(VmlShape context);

        public final AsyncResult schedule(
                final VmlShape context,
                final StreamContext xctx,
                Object xinput) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, xctx, xinput) {
                        @Override
                        public void invoke() {
                            ShapeCallback.this.run(context);
                        }
                    }
            );
        }

        /**
         * This passes this delegate and the task to endInvoke, so it should get the AsyncResult
         * from this delegate's own schedule.
         */
        public final void await(AsyncResult xtask) {
            AsyncInvoker.endInvoke(this, xtask);
        }
    }

    /**
     * Built the same way as ShapeCallback: schedule sends run(context) through AsyncInvoker, and
     * await ends the call.
     */
    public abstract static class ShapeAction extends MulticastDelegate {
        public abstract void run(VmlShape context);

        public final AsyncResult schedule(
                final VmlShape context,
                final StreamContext xctx,
                Object xinput) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, xctx, xinput) {
                        @Override
                        public void invoke() {
                            ShapeAction.this.run(context);
                        }
                    }
            );
        }

        public final void await(AsyncResult xtask) {
            AsyncInvoker.endInvoke(this, xtask);
        }
    }

    /**
     * This delegate produces a VmlShape: invoke stores the result of compute with pushResult, so
     * await can return it.
     */
    public abstract static class ShapeResultAction extends MulticastDelegate {
        public abstract VmlShape compute();

        public final AsyncResult schedule(
                StreamContext xctx,
                Object xinput) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, xctx, xinput) {
                        @Override
                        public void invoke() {
                            ShapeResultAction.this.pushResult(ShapeResultAction.this.compute());
                        }
                    }
            );
        }

        /**
         * peekResult runs only after endInvoke, so it sees the value that pushResult stored during
         * invoke, cast back to VmlShape.
         */
        public final VmlShape await(AsyncResult xtask) {
            AsyncInvoker.endInvoke(this, xtask);
            return (VmlShape) peekResult();
        }
    }
}
