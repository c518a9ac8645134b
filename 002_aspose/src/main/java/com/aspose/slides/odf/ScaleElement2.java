/*
 * Holds one integer scale read from the val attribute and writes it back as XML. reset sets the
 * default of 100. readAttributes parses val with NumberParser.toInt, and child elements carry
 * nothing and are skipped. writeElement leaves val out when the value matches the default, so 100
 * comes back as an element with no attribute. The nested delegate types let the element be created
 * or applied through AsyncInvoker with a token-based schedule and finish.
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
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class ScaleElement2 extends ElementBase2 {

    /**
     * Starts at 100 through reset and is then set from val or by setValue.
     */
    private int value;
    public static final int DEFAULT_VALUE = 100;

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // This flag is set after skip(), which already moves the reader past the subtree, so the
        // next test does not read again.
        boolean isFragment = false;
        // Read child nodes until the end tag of this element.
        while ((isFragment && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            isFragment = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // There is only a default case, so every child element is skipped whatever its
                // name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isFragment = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not scale data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(ElementBase2.getAttributeName(reader))) {
                case 0:
                    // The write side uses NumberParser.toText, so a value read here is written
                    // back through that method.
                    value = NumberParser.toInt(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the attributes to the element, so readElement's isEmptyElement
        // check applies to the element node.
        reader.moveToElement();
    }

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    public ScaleElement2(XmlReader reader) {
        super(reader);
    }

    public ScaleElement2() {
    }

    @Override
    protected void reset() {
        // This literal must stay equal to DEFAULT_VALUE, or a freshly reset value would be written
        // out as an explicit val.
        value = 100;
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
        // Both sides go through the same TypeConverter.convert call before being compared, and val
        // is written only when the converted forms differ. For example, a value of 100 writes the
        // element with no attribute.
        if (TypeConverter.convert(value, 8) != TypeConverter.convert(DEFAULT_VALUE, 8)) {
            writer.writeAttribute("val", NumberParser.toText(value));
        }

        writer.writeEndElement();
    }


    public int getValue() {
        return value;
    }

    /**
     * No range check is made; zero or negative values are stored as given.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Delegate types typed to ScaleElement2. schedule starts the call through AsyncInvoker and
     * returns a token, and finish must be given that token.
     */
    public static abstract class ValueSetter
        extends MulticastDelegate {

        public abstract void apply(ScaleElement2 value);

        public final AsyncResult schedule(final ScaleElement2 value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueSetter.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    public static abstract class ValueApplier
        extends MulticastDelegate {

        public abstract void apply(ScaleElement2 value);

        public final AsyncResult schedule(final ScaleElement2 value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    /**
     * finish returns the value that create pushed, read back with peekResult and cast to
     * ScaleElement2.
     */
    public static abstract class ElementFactory
        extends MulticastDelegate {

        public abstract ScaleElement2 create();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final ScaleElement2 finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);

            return (ScaleElement2)peekResult();
        }

    }
}
