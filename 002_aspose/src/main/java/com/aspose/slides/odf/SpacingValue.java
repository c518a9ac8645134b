/*
 * Holds one float taken from the val attribute of an element and writes it back to the same
 * attribute. readAttributes fills the value from either a number ending in a percent sign or a
 * plain integer divided by 1000. Child elements are skipped. reset starts the value at NaN, and
 * writeElement multiplies by 1000 and rounds before formatting. The nested delegate types let
 * callbacks on a SpacingValue run through AsyncInvoker and complete with run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class SpacingValue extends ElementBase2 {

    /**
     * Matches the val attribute at index 0. In readElement its result does not matter, because
     * only the default branch exists there.
     */
    private static final NameIndex valueKey = new NameIndex("val");

    // Fields
    private float value;

    @Override
    protected void readElement(XmlReader r) {
        String elementName = r.getName();

        readAttributes(r);

        if (r.isEmptyElement())
            return;

        boolean unexpected = false;

        // As in the sibling readers, after a skip the short-circuit avoids calling hasNext, so the
        // node the skip landed on is examined next.
        while ((unexpected && !r.isAtEnd()) || r.hasNext()) {
            unexpected = false;

            if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(r.getName(), elementName))
                break;

            if (r.getNodeType() == XmlNodeType.Element) {
                switch (valueKey.indexOf(r.getName())) {
                    default:
                        unexpected = true;
                        r.skip();
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {

            // Namespace declarations carry no value and are passed over.
            if ("xmlns".equals(r.getAttributeName()))
                continue;

            switch (valueKey.indexOf(getAttributeName(r))) {
                case 0:
                    // Character code 37 is '%'. "90%" parses the digits before the sign and gives
                    // 90, while "90000" is read as an integer and divided by 1000, which also
                    // gives 90. An empty value makes charAt throw StringIndexOutOfBoundsException.
                    value = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == 37
                            ? (float) NumberParser.parseNumber(StringHelper.substring(r.getAttributeValue(), 0,
                            r.getAttributeValue().length() - 1))
                            : (float) NumberParser.parseInt(r.getAttributeValue()) / 1000F;
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element, so readElement's name and
        // isEmptyElement checks refer to the element itself.
        r.moveToElement();
    }

    // Constructors
    public SpacingValue(XmlReader r) {
        super(r);
    }

    public SpacingValue() {
    }

    // Initialization
    @Override
    protected void reset() {
        // NaN marks a value that no val attribute has set.
        value = Float.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    // Writing
    @Override
    public void writeElement(String prefix, XmlWriter w, String key) {
        w.startElement(prefix, key, null);

        // val is written every time. The value is multiplied by 1000 and rounded before the
        // formatting calls, so 0.25 becomes 250 and 90.0 becomes 90000.
        w.writeAttribute("val", NumberParser.formatLong(TypeConverter.toRadixString(MathHelper.round(value * 1000f), 14)));
        w.endElement();
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(SpacingValue el);

        public final AsyncResult start(final SpacingValue el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ElementHandler extends MulticastDelegate {
        public abstract void apply(SpacingValue el);

        public final AsyncResult start(final SpacingValue el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementHandler.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ResultAction extends MulticastDelegate {
        public abstract SpacingValue compute();

        public final AsyncResult start(StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    // pushResult stores the computed SpacingValue so that run can return it
                    // through peekResult.
                    ResultAction.this.pushResult(ResultAction.this.compute());
                }
            });
        }

        public final SpacingValue run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
            return (SpacingValue) peekResult();
        }
    }
}
