/*
 * Holds one unsigned 32-bit number, read from and written to the val attribute of an XML element.
 * readElement parses val through readAttributes and skips any child elements up to the closing
 * tag. reset, initCallbacks and finish do nothing, so the number starts at Java's default of 0.
 * writeElement always emits val, so an element that never read one writes val="0". SheetsElement
 * uses this type for each of its sheetId children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class ValueElement6 extends ElementBase2 {
    /**
     * Filled from val through parseUInt32, so it ranges from 0 to 4294967295.
     */
    private long value;

    /**
     * The single entry gives val index 0; any other name yields no matching case.
     */
    private static final StringSwitchMap VAL_ATTRIBUTES = new StringSwitchMap(
        "val"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop can recognise this element's own end tag after moving through its
        // children.
        String elementName = reader.getLocalName();

        // Attributes are read first because an empty element still carries val.
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until the closing tag of this element.
        boolean insideComplexElement = false;
        // After skip() the reader already sits on the next node, so a true flag avoids calling
        // read() and losing that node. At end of input the condition falls through to read(),
        // which ends the loop.
        while ((insideComplexElement && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            insideComplexElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // With only a default branch, every child element and its subtree is skipped.
                switch (VAL_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        insideComplexElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations appear as attributes but are not values.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (VAL_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0:
                    // The parsed unsigned value is widened to long, so it stays non-negative.
                    value = TypeConverter.castToLong(
                        com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()),
                        11);
                    break;
            }
        }

        // Moves back from the attributes to the element so isEmptyElement() in readElement sees
        // the element.
        reader.moveToElement();
    }

    public ValueElement6(XmlReader reader) {
        super(reader);
    }

    public ValueElement6() {
        super();
    }

    /**
     * The number is left untouched here, so it keeps whatever value it already had.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);
        // There is no default check: val is written on every call, for example val="3" after
        // setValue(3).
        writer.writeAttributeString("val", NumberParser.formatLong(value));

        writer.writeEndElement();
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    /**
     * A delegate taking the element; beginInvoke wraps invoke(element) in an AsyncCall for
     * AsyncInvoker, and endInvoke completes that call.
     */
    public static abstract class ValueHandler extends MulticastDelegate {
        public abstract void invoke(ValueElement6 element);

        public final AsyncResult beginInvoke(ValueElement6 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueHandler.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ValueHandler, used by SheetsElement as the callback that appends a child.
     */
    public static abstract class ValueCallback extends MulticastDelegate {
        public abstract void invoke(ValueElement6 element);

        public final AsyncResult beginInvoke(ValueElement6 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueCallback.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * SheetsElement supplies one of these to create children; asynchronously, the result is kept
     * by pushResult and returned by endInvoke through peekResult.
     */
    public static abstract class ValueFactory extends MulticastDelegate {
        public abstract ValueElement6 invoke();

        public final AsyncResult beginInvoke(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueFactory.this.pushResult(ValueFactory.this.invoke());
                }
            });
        }

        public final ValueElement6 endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ValueElement6)peekResult();
        }
    }
}
