/*
 * Reads and writes an element with three scalar attributes, minLength, maxLength and showValue,
 * plus a list of cfvo children and one color child. readAttributes and readElement fill these from
 * an XmlReader. reset sets the defaults 10, 90 and true and an empty list, and finish appends two
 * new cfvo entries and assigns a new ColorElement. writeElement writes an attribute only when it
 * differs from its default. It then writes list entries 0 and 1 as cfvo, followed by the color, so
 * the list must hold at least two entries and color must be non-null before writing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class DataBar extends ElementBase2 {
    private long minLength; // Minimum length of the data bar (default: 10)
    private long maxLength; // Maximum length of the data bar (default: 90)
    private boolean showValue; // Flag indicating whether to show the value (default: true)
    /**
     * getMinCfvo and getMaxCfvo read entries 0 and 1. writeElement writes only those two, so any
     * entry past the second is kept in memory but never written.
     */
    private List<ConditionalFormatValueObject> cfvos; // Conditional format value objects
    /**
     * Written without a null check, so it must be set before writeElement runs.
     */
    private ColorElement color; // Color of the data bar (required)

    // Constants for default values
    public static final long DEFAULT_MIN_LENGTH = 10L;
    public static final long DEFAULT_MAX_LENGTH = 90L;
    public static final boolean DEFAULT_SHOW_VALUE = true;

    // Parsing constants
    private static final NameIndex attributeIndex = new NameIndex("cfvo", "color", "minLength", "maxLength", "showValue");

    /**
     * Child names are looked up in the same index as the attributes, and only positions 0 (cfvo)
     * and 1 (color) are handled as children. Each cfvo is appended in document order. Each color
     * replaces the previous one, so with two color children the later one is kept.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return; // No children if element is empty

        // After reader.skip() this flag makes the next loop test check isEndElement on the current
        // node instead of calling hasNextChild.
        boolean needToReadNext = false;

        // Loop through child elements
        while (needToReadNext && !reader.isEndElement() || reader.hasNextChild()) {
            needToReadNext = false;
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), elementName)) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) { // Node is an element
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    case 0: // cfvo
                        ConditionalFormatValueObject cfvo = new ConditionalFormatValueObject(reader);
                        cfvos.addItem(cfvo);
                        break;
                    case 1: // color
                        color = new ColorElement(reader);
                        break;
                    default:
                        // Any other child is skipped and lost, including one named like an
                        // attribute such as minLength, since index 2 has no case here.
                        reader.skip();
                        needToReadNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Only positions 2 to 4 of attributeIndex are handled as attributes, so an attribute named
     * cfvo or color falls to the default branch, as does any unknown name. An attribute absent
     * from the input leaves its field with whatever value it already holds.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue; // XMLNS attribute

            switch (attributeIndex.indexOf(getAttributeName(reader))) {
                case 2: // minLength
                    // No range check is made here or for maxLength. For example, minLength="20"
                    // with maxLength="5" is stored as 20 and 5.
                    minLength = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 3: // maxLength
                    maxLength = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 4: // showValue
                    // writeElement emits this as 1 or 0, and only when it is false.
                    showValue = NumberParser.toBoolean(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader off the attribute nodes before readElement checks isEmptyElement and
        // walks the children.
        reader.moveToContent();
    }

    public DataBar(XmlReader reader) {
        super(reader);
    }

    // Default constructor
    public DataBar() {
        super();
    }

    /**
     * These defaults are the same constants writeElement compares against, so a bar left at reset
     * values writes no minLength, maxLength or showValue attribute.
     */
    @Override
    protected void reset() {
        minLength = DEFAULT_MIN_LENGTH;
        maxLength = DEFAULT_MAX_LENGTH;
        showValue = DEFAULT_SHOW_VALUE;
        // Starts empty; getMinCfvo, getMaxCfvo and writeElement need at least two entries here.
        cfvos = new List<ConditionalFormatValueObject>();
    }

    @Override
    protected void initCallbacks() {
        // No complex handlers needed in this class
    }

    /**
     * Appends two blank entries to whatever the list already holds. With an empty list, these
     * become entries 0 and 1, which writeElement uses.
     */
    @Override
    protected void finish() {
        // Two default cfvo entries and a default color
        cfvos.addItem(new ConditionalFormatValueObject());
        cfvos.addItem(new ConditionalFormatValueObject());
        // Assigns a new ColorElement whatever color held before this call.
        color = new ColorElement();
    }

    /**
     * Each numeric attribute is compared with its default after both sides go through the same
     * TypeConverter.convert call. For example, maxLength 90 writes nothing, while 80 writes
     * maxLength="80".
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // Write attributes
        if (TypeConverter.convert(minLength, 10) != TypeConverter.convert(DEFAULT_MIN_LENGTH, 10))
            writer.writeAttributeString("minLength", NumberParser.toXmlString(minLength));
        if (TypeConverter.convert(maxLength, 10) != TypeConverter.convert(DEFAULT_MAX_LENGTH, 10))
            writer.writeAttributeString("maxLength", NumberParser.toXmlString(maxLength));
        if (showValue != DEFAULT_SHOW_VALUE)
            writer.writeAttributeString("showValue", showValue ? "1" : "0");

        // Write child elements
        // minCfvo
        getMinCfvo().writeTo("ssml", writer, "cfvo");

        // maxCfvo
        getMaxCfvo().writeTo("ssml", writer, "cfvo");

        // color
        color.writeTo("ssml", writer, "color");

        writer.writeEndElement();
    }

    // Getters and Setters
    public long getMinLength() {
        return minLength;
    }

    public void setMinLength(long value) {
        minLength = value;
    }

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long value) {
        maxLength = value;
    }

    public boolean isShowValue() {
        return showValue;
    }

    public void setShowValue(boolean value) {
        showValue = value;
    }

    /**
     * Entry 0 of cfvos, written first as a cfvo child.
     */
    public ConditionalFormatValueObject getMinCfvo() {
        return cfvos.get_Item(0);
    }
    /**
     * Entry 1 of cfvos, written second as a cfvo child.
     */
    public ConditionalFormatValueObject getMaxCfvo() {
        return cfvos.get_Item(1);
    }

    /**
     * There is no setter; the color is changed through the returned object, or replaced by
     * readElement and finish.
     */
    public ColorElement getColor() {
        return color;
    }

    /**
     * beginInvoke runs invoke through AsyncInvoker and pushes the DataBar it returns. endInvoke
     * calls AsyncInvoker.endInvoke and then reads that DataBar back via peekResult.
     */
    public static abstract class ResultOperation extends MulticastDelegate {
        public abstract DataBar invoke();
        public final AsyncResult beginInvoke(StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ResultOperation.this.pushResult(ResultOperation.this.invoke());
                }
            });
        }
        public final DataBar endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (DataBar) peekResult();
        }
    }

    /**
     * Runs invoke on the captured DataBar through AsyncInvoker. Nothing is pushed, so endInvoke
     * returns nothing.
     */
    public static abstract class ItemHandler extends MulticastDelegate {
        public abstract void invoke(DataBar object);
        public final AsyncResult beginInvoke(DataBar object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemHandler.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ItemHandler, for a second delegate type that takes a DataBar.
     */
    public static abstract class ItemAction extends MulticastDelegate {
        public abstract void invoke(DataBar object);
        public final AsyncResult beginInvoke(DataBar object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemAction.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
