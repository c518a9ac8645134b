/*
 * Holds one keyword code read from an element's val attribute through AutoKeywords and written
 * back the same way. Attributes are read first; after that, child elements are skipped until the
 * matching end tag. On output the attribute is dropped whenever the code equals AUTO_VALUE, the
 * default that reset() sets. Three delegate types wrap an execute or compute callback in an
 * AsyncCall for AsyncInvoker, and each pairs a schedule call with an await that ends it.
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
import com.aspose.slides.ms.lang.AttributeName;

public class AutoValueProperty extends ElementBase2 {
    private int value ;

    /**
     * Computed once at class load. reset() assigns it, and writeElement compares against it to
     * decide whether val is needed.
     */
    public static final int AUTO_VALUE = AutoKeywords.parse("auto");

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before readValAttribute walks the attributes; the loop needs it to stop at this
        // element's own end tag.
        String elementName = reader.getName();

        readValAttribute(reader);
        // A self-closing element has no children and no end tag, so reading stops after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // node types: 1 = element, 15 = end element
        for (boolean wasSkipped =false; (wasSkipped && !reader.isEof()) || reader.hasMoreNodes(); ) {
            wasSkipped =false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName)) {
                return;
            }
            // Text and other non-element nodes are passed over without calling skip().
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // With no case labels, every child element, including one named val, is skipped.
            switch (valueKey.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    wasSkipped = true;
                    break;
            }
        }
    }

    private static final AttributeName valueKey = new AttributeName("val");


    private void readValAttribute(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no property data and are ignored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // Index 0 is val; any other attribute name matches no case and is ignored.
            int attr = valueKey.indexOf(getAttributeName(reader));
            switch (attr) {
                case 0:{
                    // The last val attribute wins; if none is present, value is left unchanged.
                    value = AutoKeywords.parse(reader.getAttributeValue());
                        break;
                    }
            }
        }
        reader.finishAttributes();
    }


    public AutoValueProperty(XmlReader reader) {
        super(reader);
    }


    public AutoValueProperty() {
    }

    @Override
    protected void reset() {
        value = AUTO_VALUE;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Example: after reset(), value equals AUTO_VALUE, so the element is written with no
        // attributes at all.
        if (value != AUTO_VALUE) {
            writer.writeAttribute("val", AutoKeywords.format(value));
        }
        writer.writeEndElement();
    }

    /**
     Returns the value.
     @return The value.
    */
    public  int getValue() {
        return value;
    }
    /**
     Sets the value.
     @param value The value.
    */
    public  void setValue(int value) {
        this.value = value;
    }

    /**
     * Wraps execute(element) so it can be started by schedule and waited on by await, both through
     * AsyncInvoker.
     */
    public static abstract class AutoExecutor extends MulticastDelegate {

        abstract 
        public void execute(AutoValueProperty element);

        public final AsyncResult schedule(final AutoValueProperty element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AutoExecutor.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
        }
    }

    /**
     * Same structure as AutoExecutor, around a separate execute callback.
     */
    public static abstract class AutoApplier extends MulticastDelegate {

        abstract
        public void execute(AutoValueProperty element);

        public final AsyncResult schedule(final AutoValueProperty element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AutoApplier.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
        }
    }

    public static abstract class AutoResultProducer extends MulticastDelegate {

        abstract
        public AutoValueProperty compute();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The result of compute is stored with pushResult instead of being returned,
                    // since invoke() returns nothing.
                    AutoResultProducer.this.pushResult(AutoResultProducer.this.compute());
                }
            });
        }

        public final AutoValueProperty awaitResult(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
            // peekResult is read only after endInvoke, so it holds the element that compute
            // produced.
            return (AutoValueProperty) peekResult();
        }
    }

}
