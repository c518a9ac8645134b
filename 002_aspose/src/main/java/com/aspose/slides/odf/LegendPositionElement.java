/*
 * Holds a single integer legend position taken from the val attribute and writes it back.
 * MeasureConstraints.parse turns the text into the integer, and MeasureConstraints.format turns it
 * back. reset sets the value to DEFAULT_VALUE, the parse of "r", and writeElement leaves val out
 * whenever the value equals that default. Child elements carry no data and are skipped.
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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.MeasureConstraints;

public class LegendPositionElement extends ElementBase2 {

    private int value;
    /**
     * Computed once when the class loads. It serves both as the reset value and as the value that
     * suppresses the attribute on write.
     */
    public static final int DEFAULT_VALUE = MeasureConstraints.parse("r");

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
                // The switch has only a default case, so every child element is skipped whatever
                // its name; the lookup result is never used.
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
        // Walks every attribute of the start tag.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no legend data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only "val", at index 0, is used; other attributes are ignored.
            switch (ATTRIBUTE_NAMES.indexOf(ElementBase2.getAttributeName(reader))) {
                case 0:
                    // Text goes through MeasureConstraints.parse, and writeElement uses format. The
                    // two must map onto each other, or a value that was read will not be written
                    // back the same.
                    value = MeasureConstraints.parse(reader.getValue());
                    break;
            }
        }
        // Moves back from the last attribute to the element itself, so readElement's
        // isEmptyElement and read() start from the element node.
        reader.moveToElement();
    }

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    public LegendPositionElement(XmlReader reader) {
        super(reader);
    }

    public LegendPositionElement() {
    }

    @Override
    protected void reset() {
        value = DEFAULT_VALUE;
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
        // Because the value is compared with the default, a position equal to parse("r") produces
        // only the start and end tags, with no val attribute.
        if (value != DEFAULT_VALUE) {
            writer.writeAttribute("val", MeasureConstraints.format(value));
        }

        writer.writeEndElement();
    }


    public int getValue() {
        return value;
    }

    /**
     * No range check is made; any int is stored and later written through format.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Delegate types typed to LegendPositionElement. schedule starts apply or create through
     * AsyncInvoker and returns a token, and finish must receive that token.
     */
    public static abstract class ValueSetter
        extends MulticastDelegate {

        public abstract void apply(LegendPositionElement value);

        public final AsyncResult schedule(final LegendPositionElement value, StreamContext context, final Object state) {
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

        public abstract void apply(LegendPositionElement value);

        public final AsyncResult schedule(final LegendPositionElement value, StreamContext context, final Object state) {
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
     * finish returns the value that create pushed, read back with peekResult and cast.
     */
    public static abstract class ElementFactory
        extends MulticastDelegate {

        public abstract LegendPositionElement create();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final LegendPositionElement finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);

            return (LegendPositionElement)peekResult();
        }

    }
}
