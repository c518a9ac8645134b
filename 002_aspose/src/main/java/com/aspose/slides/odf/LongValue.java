/*
 * Reads and writes an element whose single "val" attribute is held as a long. The attribute is
 * parsed with XmlValueConverter and TypeConverter and written back with
 * XmlValueConverter.toXmlString. readElement takes the attribute and then skips every child
 * element, and writeElement writes only val. reset does nothing, so a new LongValue read without
 * val keeps the Java default of 0 and writes that. The nested delegate types let other elements
 * create, apply or assign a LongValue through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class LongValue extends ElementBase2 {

    /**
     * Primitive, so it is never null and starts at 0 on a fresh instance.
     */
    private long value;

    /**
     * Serves for both attribute parsing and child dispatch; "val" at index 0 is the only name in
     * it.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    @Override
    protected void readElement(final XmlReader reader) {
        String endElement = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // The switch below has only a default branch, so every child element is skipped. The flag
        // keeps the next iteration from calling read() over the node that skip() left the reader
        // on.
        boolean skipped = false;
        // Node type 1 starts an element, node type 15 ends one.
        while ((skipped && (!reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.areEqual(reader.getLocalName(), endElement))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    // The text is first parsed by XmlValueConverter and then turned into a long by
                    // TypeConverter.toLong; a failure in either propagates out of readElement.
                    value = TypeConverter.toLong(XmlValueConverter.parseValue(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }

        // Puts the reader back on the element node, so the isEmptyElement check and the child loop
        // in readElement see the element and not its last attribute.
        reader.moveToElement();
    }

    public LongValue(final XmlReader reader) {
        super(reader);
    }

    public LongValue() {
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

    /**
     * Writes the caller's prefix and name with one val attribute and no children, so a value of 0
     * is written as well.
     */
    @Override
    public void writeElement(
            final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("val", XmlValueConverter.toXmlString(value));
        writer.writeEndElement();
    }

    public long getValue() {
        return value;
    }

    public void setValue(final long value) {
        this.value = value;
    }

    /**
     * applyAsync captures the element in the call passed to beginInvoke, and awaitDone only calls
     * endInvoke, because apply returns nothing.
     */
    public static abstract class LongValueAction extends MulticastDelegate {

        public abstract void apply(LongValue longValue);

        public final AsyncResult applyAsync(
                final LongValue longValue, StreamContext service,
                Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    LongValueAction.this.apply(longValue);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

    /**
     * createAsync runs create through beginInvoke and stores its result with pushResult;
     * fetchResult, given that AsyncResult, calls endInvoke and returns the result cast to
     * LongValue.
     */
    public static abstract class LongValueFactory extends MulticastDelegate {

        public abstract LongValue create();

        public final AsyncResult createAsync(
                StreamContext service, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    LongValueFactory.this.pushResult(LongValueFactory.this.create());
                }
            });
        }

        public final LongValue fetchResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (LongValue) peekResult();
        }

    }

    public static abstract class LongValueSetter extends MulticastDelegate {

        public abstract void assign(LongValue longValue);

        public final AsyncResult assignAsync(
                final LongValue longValue, StreamContext service,
                Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    LongValueSetter.this.assign(longValue);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

}
