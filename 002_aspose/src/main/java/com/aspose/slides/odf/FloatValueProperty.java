/*
 * Holds one int read from an element's val attribute through ValueConverter.parseInt and written
 * back through ValueConverter.formatFloat. readElement first takes the attributes, then skips
 * every child element until the element's own end tag. No default value is defined, so every write
 * includes val. Nested delegate types run an execute or compute callback through AsyncInvoker, and
 * await or awaitResult needs the AsyncResult that schedule returned.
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
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.lang.AttributeName;

public class FloatValueProperty extends ElementBase2 {
    /**
     * No initializer, and reset() does nothing, so the field starts at 0 and changes only through
     * readValAttribute or setValue.
     */
    private int floatValue;


    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attribute walk; the loop compares end tags against it to know when
        // this element closes.
        String elementName = reader.getName();

        readValAttribute(reader);
        // Self-closing elements end here, since they have no children or end tag.
        if (reader.isEmptyElement()) {
            return;
        }

        // node types: 1 = element, 15 = end element
        for (boolean wasSkipped =false; (wasSkipped && !reader.isEof()) || reader.hasMoreNodes(); ) {
            wasSkipped =false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName)) {
                return;
            }
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // With no case labels, each child element is skipped whole.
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
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // Index 0 stands for val; any other attribute name is read past without effect.
            int attr = valueKey.indexOf(getAttributeName(reader));
            switch (attr) {
                case 0:{
                    // Repeated val attributes leave the last one; without val, floatValue keeps
                    // its earlier content.
                    floatValue = ValueConverter.parseInt(reader.getAttributeValue());
                        break;
                    }
            }
        }
        reader.finishAttributes();
    }

    public FloatValueProperty(XmlReader reader) {
        super(reader);
    }


    public FloatValueProperty() {
    }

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
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Always written, including 0 for an instance whose value was never read or set.
        writer.writeAttribute("val", ValueConverter.formatFloat(floatValue));
        writer.writeEndElement();
    }

    public  int getValue() {
        return floatValue;
    }

    public  void setValue(int floatValue) {
        this.floatValue = floatValue;
    }


    /**
     * schedule starts execute(element) through AsyncInvoker.beginInvoke; await blocks in endInvoke
     * on the returned AsyncResult.
     */
    public static abstract class FloatExecutor extends MulticastDelegate {

        abstract
        public void execute(FloatValueProperty element);

        public final AsyncResult schedule(final FloatValueProperty element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FloatExecutor.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
        }
    }

    /**
     * Same schedule-and-await pair as FloatExecutor, around its own callback.
     */
    public static abstract class FloatApplier extends MulticastDelegate {

        abstract
        public void execute(FloatValueProperty element);

        public final AsyncResult schedule(final FloatValueProperty element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FloatApplier.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
        }
    }

    public static abstract class FloatResultProducer extends MulticastDelegate {

        abstract
        public FloatValueProperty compute();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // pushResult keeps the computed element for awaitResult, since invoke()
                    // returns nothing.
                    FloatResultProducer.this.pushResult(FloatResultProducer.this.compute());
                }
            });
        }

        public final FloatValueProperty awaitResult(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
            // Reads the stored element only after endInvoke reports that compute has run.
            return (FloatValueProperty) peekResult();
        }
    }

}
