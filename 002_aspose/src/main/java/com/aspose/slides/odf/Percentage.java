/*
 * Reads and writes an XML element whose "val" attribute is a percentage number, kept in memory as
 * a fraction. readAttributes divides the parsed value by 100, and writeElement multiplies by 100
 * before formatting. NaN (UNSET) means no value: reset sets it, and writeElement then leaves out
 * "val". Child elements are skipped up to the element's end tag. The nested Operation, Action and
 * Query types start a callback on a Percentage through AsyncInvoker with schedule and join it with
 * await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class Percentage extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // Stored so the loop can detect the end tag that closes this element.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has nothing inside, so there is no end tag to look for.
        if (reader.isEmptyElement())
            return;
        // reader.skip() leaves the reader on the node after the child. childOk prevents an extra
        // read() that would jump over that node.
        boolean childOk = false;
        for (; ((childOk) && !reader.isEof())
                || reader.read(); ) {
            childOk = false;
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() == XmlNodeType.Element) {
                final String current = reader.getLocalName();
                // With only a default branch, every child element is skipped, whatever its name.
                switch (attributeNames.indexOf(current)) {
                    default:
                        reader.skip();
                        childOk = true;
                }
            }
        }
    }

    /**
     * A fraction, not a percent: "val" 50 is held as 0.5 and "val" 150 as 1.5. NaN means unset.
     */
    private float percentage;

    /**
     * Check for this with isNaN, because NaN is not equal to itself under ==.
     */
    public static final float UNSET = Float.NaN;
    private static final StringSwitchMap attributeNames = new StringSwitchMap("val");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // "25" parses to 25 and is stored as 0.25. If the attribute repeats, the last
                    // one read is kept.
                    percentage = NumberParser.parseFloat(reader.getValue()) / 100.0F;
                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element node before readElement checks isEmptyElement.
        reader.moveToElement();
    }

    public Percentage(XmlReader reader) {
        super(reader);
    }

    public Percentage() {
        super();
    }

    @Override
    protected void reset() {
        // Returning to NaN means "val" is omitted on the next write unless a value is read or set.
        percentage = UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (!FloatUtils.isNaN(percentage)) {
            // The fraction is scaled back to percent and passed to TypeConverter.round with 14 as
            // its precision argument. For example, 0.25 is written as 25.
            writer.writeAttributeString("val", NumberParser.formatNumber(TypeConverter.round(MathHelper.toDouble((percentage) * 100), 14)));
        }
        writer.writeEndElement();
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        // Expects a fraction, so 0.5 here is written as "val" 50.
        this.percentage = percentage;
    }

    public static abstract class Operation extends MulticastDelegate {
        public abstract void execute(Percentage instance);

        public final AsyncResult schedule(final Percentage element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Operation.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(Percentage instance);

        /**
         * Works like Operation.schedule but calls Action.execute.
         */
        public final AsyncResult schedule(final Percentage element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Query extends MulticastDelegate {
        public abstract Percentage compute();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    // The value from compute is saved with pushResult so await can return it.
                    Query.this.pushResult(Query.this.compute());
                }
            });
        }

        /**
         * Takes the handle from schedule, waits in endInvoke, then returns the pushed result cast
         * to Percentage.
         */
        public final Percentage await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            return (Percentage) peekResult();
        }
    }
}
