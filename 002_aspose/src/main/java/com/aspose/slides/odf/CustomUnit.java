/*
 * Holds one double from the val attribute, parsed with the inherited parseDouble and written with
 * XmlValueConverter.formatDouble. Reading takes val first, then skips every child element. reset
 * marks the value as NaN, and writeElement always emits val. The nested delegates follow the
 * schedule-then-await pattern of BuiltInUnitValue, with a factory result passed through pushResult
 * and peekResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class CustomUnit extends ElementBase2 {
    /**
     * NaN after reset until val is read or setValue is called.
     */
    private double value;
    /**
     * "val" is index 0. The same map is also asked about child names, which never have a case.
     */
    private static final StringSwitchMap valNames = new StringSwitchMap(
            "val");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isInvalid = false;
        // reads children until the matching end tag (event type 15); 1 marks a start tag
        while ((isInvalid && !reader.isEof() || reader.hasMoreChildren())
                && (reader.getEventType() != 15 || !StringHelper.equals(reader.getName(), name))) {
            isInvalid = false;
            if (reader.getEventType() == 1) {
                // No case labels exist, so each child start tag is skipped with its contents, and
                // isInvalid lets the loop test EOF instead of hasMoreChildren on the next pass.
                switch (CustomUnit.valNames.indexOf(reader.getName())) {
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
            // Namespace declarations are skipped before lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (CustomUnit.valNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    // Any attribute other than val leaves the value as it was.
                    this.value = parseDouble(reader.getAttributeValue());
                }
                break;
            }
        }
        reader.moveToElement();
    }

    public CustomUnit(XmlReader reader) {
        super(reader);
    }

    public CustomUnit() {
    }

    @Override
    protected void reset() {
        // NaN is the unset marker, since no finite double is reserved for it.
        this.value = Double.NaN;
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
        // Unlike BuiltInUnitValue, val is written unconditionally, so an unset element still emits
        // whatever formatDouble gives for NaN.
        writer.writeAttribute("val", XmlValueConverter.formatDouble(this.value));
        writer.writeEndElement();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * schedule runs handle(target) through AsyncInvoker.beginInvoke, and await finishes it with
     * endInvoke on the returned AsyncResult.
     */
    public static abstract class ValueSetter extends MulticastDelegate {
        public abstract void handle(CustomUnit target);

        public final AsyncResult schedule(CustomUnit value, StreamContext context, Object tag) {
            // Final copy for capture by the anonymous AsyncCall.
            final CustomUnit target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ValueSetter.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ValueHandler extends MulticastDelegate {
        public abstract void handle(CustomUnit target);

        public final AsyncResult schedule(CustomUnit value, StreamContext context, Object tag) {
            final CustomUnit target = value;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ValueHandler.this.handle(target); }});
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * create() runs inside the scheduled call and its result is pushed with pushResult. await
     * returns it through peekResult, cast to CustomUnit.
     */
    public static abstract class ValueFactory extends MulticastDelegate {
        public abstract CustomUnit create();

        public final AsyncResult schedule(StreamContext context, Object tag) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag) { @Override public void invoke() { ValueFactory.this.pushResult(ValueFactory.this.create()); }});
        }

        public final CustomUnit await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (CustomUnit)peekResult();
        }
    }
}
