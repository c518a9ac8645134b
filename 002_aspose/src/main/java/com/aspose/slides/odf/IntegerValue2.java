/*
 * Reads and writes an element whose one "val" attribute is converted to an int and back by
 * AxisPositionConverter. parseAttributes picks up val, and readElement skips every child element.
 * writeElement always emits val from whatever value holds, so an element read without val is
 * written back with the value that reset or setValue gave it. The nested delegate types let other
 * elements create, apply or assign an IntegerValue2 through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.AxisPositionConverter;

/**
 * Element whose only data is the "val" attribute. It is held as an int and mapped to and from its
 * text form by AxisPositionConverter.
 */
public class IntegerValue2 extends ElementBase2 {

    /**
     * Boxed, so it is null until reset, a val attribute or setValue assigns it.
     */
    private Integer value;

    /**
     * The parsed form of "linear"; reset uses it as the default.
     */
    public static final int DEFAULT_TYPE = AxisPositionConverter.parse("linear");
    /**
     * Serves both for attribute names and for child names; "val" at index 0 is the only name in
     * it.
     */
    private static final StringSwitchMap VALUE_NAMES = new StringSwitchMap("val");

    @Override
    protected void readElement(final XmlReader reader) {
        String endElement = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // The switch below has only a default branch, so every child element is skipped, even one
        // named val. The flag then stops the next read() from passing over the node that skip()
        // moved to.
        boolean skipped = false;
        // Node type 1 starts an element, node type 15 ends one.
        while ((skipped && (!reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.areEqual(reader.getLocalName(), endElement))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (VALUE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(final XmlReader reader) {
        // Visits every attribute of the start tag. Namespace declarations with the xmlns prefix
        // are passed over, "val" is converted, and any other attribute is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (VALUE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    value = AxisPositionConverter.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and read loop in readElement rely on.
        reader.moveToElement();
    }

    public IntegerValue2(final XmlReader reader) {
        super(reader);
    }

    public IntegerValue2() {
    }

    /**
     * This is the only place the default is applied; the constructors here do not call it
     * directly.
     */
    @Override
    protected void reset() {
        value = DEFAULT_TYPE;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes val on every call, formatted back to text by AxisPositionConverter, and writes no
     * child elements.
     */
    @Override
    public void writeElement(
            final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("val", AxisPositionConverter.format(value));
        writer.writeEndElement();
    }

    /**
     * Unboxes value, so value must already be non-null.
     */
    public int getValue() {
        return value;
    }

    public void setValue(final int value) {
        this.value = value;
    }

    /**
     * createAsync runs create through beginInvoke and stores its result with pushResult;
     * fetchResult, given that AsyncResult, calls endInvoke and returns the result cast to
     * IntegerValue2.
     */
    public static abstract class IntegerValueFactory extends MulticastDelegate {

        public abstract IntegerValue2 create();

        public final AsyncResult createAsync(
                StreamContext service, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    IntegerValueFactory.this.pushResult(IntegerValueFactory.this.create());
                }
            });
        }

        public final IntegerValue2 fetchResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (IntegerValue2) peekResult();
        }

    }

    /**
     * applyAsync captures the element in the call passed to beginInvoke, and awaitDone only calls
     * endInvoke, because apply returns nothing.
     */
    public static abstract class IntegerValueAction extends MulticastDelegate {

        public abstract void apply(IntegerValue2 integerValue);

        public final AsyncResult applyAsync(
                final IntegerValue2 integerValue, StreamContext service,
                Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    IntegerValueAction.this.apply(integerValue);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

    public static abstract class IntegerValueSetter extends MulticastDelegate {

        public abstract void assign(IntegerValue2 integerValue);

        public final AsyncResult assignAsync(
                final IntegerValue2 integerValue, StreamContext service,
                Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    IntegerValueSetter.this.assign(integerValue);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

}
