/*
 * Reads and writes one value animation element. readElement collects the "by", "from", "to",
 * "calcmode", "valueType" and "p14:bounceEnd" attributes and the "cBhvr" and "tavLst" children,
 * and writeElement emits them in a fixed order. Byte fields use -1 and bounceEnd uses NaN to mark
 * an absent attribute, so writeElement leaves those attributes out. initCallbacks exposes adapters
 * that create or replace the tavLst child through private methods. The nested delegate classes run
 * a visit or produce call through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.AnimateValueTypeConverter;
import com.aspose.slides.internal.odf.CalcModeConverter2;

public class AnimateElement4 extends ElementBase2 {
    private AnimationBehavior2 behavior;
    private AnimateValueList tavList;
    /**
     * These three are kept as raw attribute text and written back unchanged. Null means absent.
     */
    private String by;
    private String from;
    private String to;
    private byte calcMode;
    private byte valueType;
    /**
     * Holds NaN when absent. Otherwise it holds the value as read, so "50%" and "50000" both give
     * 50.
     */
    private float bounceEnd;

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownChild = false;
        // A skipped unknown child leaves the reader on the next node, so isEnd() is tested instead
        // of hasMore() to avoid passing over that node.
        while ((unknownChild && !reader.isEnd()) || reader.hasMore()) {
            // node type 15 is an end tag, node type 1 a start tag
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName)) {
                break;
            }

            unknownChild = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only indexes 0 and 1 are child names here. An element whose name matches an
                // attribute entry falls to default and is skipped, and a repeated "tavLst"
                // replaces the earlier list.
                switch (ATTR_NAMES.indexOf(reader.getName())) {
                    case 0:
                        behavior = new AnimationBehavior2(reader);
                        break;
                    case 1:
                        tavList = new AnimateValueList(reader);
                        break;
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            String attribute = getAttributeName(reader);

            // Only indexes 2 to 7 are handled here. Names such as "cBhvr", or names not in the
            // list, are ignored.
            switch (ATTR_NAMES.indexOf(attribute)) {
                case 2:
                    this.by = reader.getAttributeValue();
                    break;
                case 3:
                    this.from = reader.getAttributeValue();
                    break;
                case 4:
                    this.to = reader.getAttributeValue();
                    break;
                case 5:
                    this.calcMode = CalcModeConverter2.parse(reader.getAttributeValue());
                    break;
                case 6:
                    this.valueType = AnimateValueTypeConverter.parse(reader.getAttributeValue());
                    break;
                // For "50%", the text "50" is parsed as a double and converted to 50.0. For
                // "50000", the text is parsed as an int and divided by 1000.0F to give 50.0. An
                // empty value throws at charAt(-1).
                case 7:
                    // a value with '%' is taken as the number before it, otherwise in thousandths
                    this.bounceEnd = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                            ? TypeConverter.toFloat(Double.valueOf(NumberParser.toDouble(StringHelper.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))), 14)
                            : NumberParser.toInt(reader.getAttributeValue()) / 1000.0F;
                    break;
            }
        }
        reader.moveToElement();
    }

    public AnimateElement4(XmlReader reader) {
        super(reader);
    }

    public AnimateElement4() {
    }

    @Override
    protected void reset() {
        // Sets the absent marks. A byte of -1 passed to setCalcMode or setValueType also counts as
        // absent.
        this.calcMode = CALC_MODE_UNSET;
        this.valueType = VALUE_TYPE_UNSET;
        this.bounceEnd = BOUNCE_END_UNSET;
    }

    @Override
    protected void initCallbacks() {
        // Both adapters forward to this instance's private createTimeList and setTimeList, which
        // are reached only through the two getters.
        this.tavListFactory = new AnimateValueList.Supplier() {
            @Override
            public final AnimateValueList supply() {
                return AnimateElement4.this.createTimeList();
            }
        };
        this.tavListUpdater = new AnimateValueList.Writer() {
            @Override
            public final void write(AnimateValueList node) {
                AnimateElement4.this.setTimeList(node);
            }
        };
    }

    @Override
    protected void finish() {
        // Unconditionally replaces behavior with an empty AnimationBehavior2. writeElement calls
        // behavior.writeElement without a null check, so behavior must be set before writing.
        this.behavior = new AnimationBehavior2();
    }

    @Override
    public void writeElement(String elementName, XmlWriter writer, String localName) {
        // Attributes go out before any child, as XmlWriter requires. The order is by, from, to,
        // calcmode, valueType, p14:bounceEnd, then cBhvr and an optional tavLst.
        writer.writeStartElement(elementName, localName, null);
        if (this.by != null) {
            writer.writeAttributeString("by", this.by);
        }
        if (this.from != null) {
            writer.writeAttributeString("from", this.from);
        }
        if (this.to != null) {
            writer.writeAttributeString("to", this.to);
        }
        if (this.calcMode != CALC_MODE_UNSET) {
            writer.writeAttributeString("calcmode", CalcModeConverter2.format(this.calcMode));
        }
        if (this.valueType != VALUE_TYPE_UNSET) {
            writer.writeAttributeString("valueType", AnimateValueTypeConverter.format(this.valueType));
        }
        // NaN compares unequal even to itself, so the absent mark is detected with isNaN rather
        // than with != as for the byte fields.
        if (!FloatUtils.isNaN(this.bounceEnd)) {
            // The value is written back in thousandths and never with '%'. For example, 50.0
            // becomes roundToInt(50000.0) = 50000, and 0.1234 becomes 123. A read of "50%" is
            // therefore written as "50000", which reads back as 50.
            writer.writeAttributeString("p14:bounceEnd", NumberParser.format(TypeConverter.toFloat(MathHelper.roundToInt(this.bounceEnd * 1000), 14)));
        }
        behavior.writeElement("p", writer, "cBhvr");
        if (this.tavList != null) {
            tavList.writeElement("p", writer, "tavLst");
        }
        writer.writeEndElement();
    }

    public AnimateValueList.Supplier getTimeListFactory() {
        return tavListFactory;
    }

    public AnimateValueList.Writer getTimeListUpdater() {
        return tavListUpdater;
    }

    private AnimateValueList.Supplier tavListFactory;
    private AnimateValueList.Writer tavListUpdater;

    /**
     * Throws SystemException when a list is already present and keeps the existing one. The list
     * is replaced through setTimeList instead.
     */
    private AnimateValueList createTimeList() {
        if (tavList != null) {
            throw new SystemException("Only one <tavLst> element can be added.");
        }
        tavList = new AnimateValueList();
        return tavList;
    }

    private void setTimeList(AnimateValueList value) {
        tavList = value;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String value) {
        this.by = value;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        this.from = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        this.to = value;
    }

    public byte getCalcMode() {
        return calcMode;
    }

    public void setCalcMode(byte value) {
        this.calcMode = value;
    }

    public byte getValueType() {
        return valueType;
    }

    public void setValueType(byte value) {
        this.valueType = value;
    }

    public float getBounceEnd() {
        return bounceEnd;
    }

    public void setBounceEnd(float value) {
        this.bounceEnd = value;
    }

    public AnimationBehavior2 getBehavior() {
        return this.behavior;
    }

    public AnimateValueList getTimeList() {
        return this.tavList;
    }

    public static final byte CALC_MODE_UNSET = -1;
    public static final byte VALUE_TYPE_UNSET = -1;
    public static final float BOUNCE_END_UNSET = Float.NaN;

    /**
     * The case numbers in both readers are positions in this list: 0 and 1 are children, and 2 to
     * 7 are attributes. Reordering the list changes the dispatch.
     */
    private static final StringSwitch ATTR_NAMES = new StringSwitch(
            "cBhvr",
            "tavLst",
            "by",
            "from",
            "to",
            "calcmode",
            "valueType",
            "p14:bounceEnd"
    );

    /**
     * schedule wraps visit(node) in an AsyncCall with the given context and state, and starts it
     * with AsyncInvoker.beginInvoke. await passes the returned AsyncResult to endInvoke.
     */
    public abstract static class ElementVisitor extends MulticastDelegate
    {
        public abstract void visit(AnimateElement4 node);

        public final AsyncResult schedule(final AnimateElement4 node, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() { ElementVisitor.this.visit(node); }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementUpdater extends MulticastDelegate
    {
        public abstract void visit(AnimateElement4 node);

        public final AsyncResult schedule(final AnimateElement4 node, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() { ElementUpdater.this.visit(node); }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The produced element is stored with pushResult during the call. await reads it back through
     * peekResult after endInvoke and casts it to AnimateElement4.
     */
    public abstract static class ElementFactory extends MulticastDelegate
    {
        public abstract AnimateElement4 produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.produce());
                }
            });
        }

        public final AnimateElement4 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);

            return (AnimateElement4)peekResult();
        }
    }
}
