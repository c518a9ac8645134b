/*
 * Holds one integer read from the val attribute through DispBlanksAs.parse and writes it back
 * through DispBlanksAs.format. readElement first runs readAttributes to take val, then skips any
 * child elements, since the name map has no child cases. reset puts the field back to
 * defaultValue, and writeElement leaves val out when the field still equals that default. The
 * three nested delegate classes wrap a handler or factory call in an AsyncCall. Their schedule and
 * await methods must be paired on the same AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.DispBlanksAs;

/**
 * Element whose single val attribute is kept as an int from DispBlanksAs.parse and written back with
 * DispBlanksAs.format.
 */
public class BuiltInUnitValue extends ElementBase2 {
    /**
     * Integer code from DispBlanksAs, not a raw number from the XML text.
     */
    private int value;

    /**
     * Code that DispBlanksAs.parse returns for "zero". Both reset and writeElement compare against
     * it, so it must stay a single shared constant.
     */
    public static final int defaultValue = DispBlanksAs.parse("zero");
    /**
     * Single-entry map where "val" is index 0. readAttributes uses it for attribute names and
     * readElement for child names, so no child ever matches a case.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("val");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Set after a skip so the next loop test relies on not being at EOF instead of on
        // hasMoreChildren. It is cleared again at the top of each pass.
        boolean isInvalid = false;
        // reads children until the matching end tag (event type 15); 1 marks a start tag
        while ((isInvalid && !reader.isEof() || reader.hasMoreChildren())
                && (reader.getEventType() != 15 || !StringHelper.equals(reader.getName(), name))) {
            isInvalid = false;
            if (reader.getEventType() == 1) {
                // With no case labels, every child start tag lands in default and is skipped
                // whole. Nested markup is therefore dropped and not kept.
                switch (BuiltInUnitValue.attributeNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        isInvalid = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are passed over before the name lookup, so they can never be
            // taken as val.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (BuiltInUnitValue.attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    // Only index 0 ("val") is stored. Unknown attributes fall out of the switch
                    // and leave value unchanged.
                    this.value = DispBlanksAs.parse(reader.getAttributeValue());
                }
                break;
            }
        }
        // Moves the reader back from the last attribute to the element itself, so readElement's
        // isEmptyElement and end-tag name checks see the element.
        reader.moveToElement();
    }

    public BuiltInUnitValue(XmlReader reader) {
        super(reader);
    }

    public BuiltInUnitValue() {
    }

    @Override
    protected void reset() {
        // Returns the value to the "zero" code. An element read without a val attribute then keeps
        // that code, which matches writeElement leaving it out.
        this.value = defaultValue;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String name, XmlWriter writer, String prefix) {
        writer.writeStartElement(name, prefix, null);
        // Leaves val out when it equals defaultValue, so an element at the default is written as
        // an empty tag and reads back to the same code.
        if (this.value != defaultValue)
            writer.writeAttribute("val", DispBlanksAs.format(this.value));
        writer.writeEndElement();
    }


    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Delegate whose schedule runs handle(target) inside an AsyncCall begun by AsyncInvoker. await
     * passes the same AsyncResult to endInvoke to complete it.
     */
    public static abstract class ValueSetter extends MulticastDelegate {
        public abstract void handle(BuiltInUnitValue target);

        public final AsyncResult schedule(BuiltInUnitValue value, StreamContext context, Object tag) {
            // Copied into a final local so the anonymous AsyncCall can capture it.
            final BuiltInUnitValue target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ValueSetter.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ValueHandler extends MulticastDelegate {
        public abstract void handle(BuiltInUnitValue target);

        public final AsyncResult schedule(BuiltInUnitValue value, StreamContext context, Object tag) {
            final BuiltInUnitValue target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ValueHandler.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Factory delegate: the scheduled call stores create()'s result with pushResult, and await
     * reads it back with peekResult after endInvoke. Calling await before schedule has no result
     * to read.
     */
    public static abstract class ValueFactory extends MulticastDelegate {
        public abstract BuiltInUnitValue create();

        public final AsyncResult schedule(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ValueFactory.this.pushResult(ValueFactory.this.create()); }});
        }

        public final BuiltInUnitValue await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (BuiltInUnitValue)peekResult();
        }
    }
}
