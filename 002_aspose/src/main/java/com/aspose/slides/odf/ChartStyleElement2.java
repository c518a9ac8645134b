/*
 * Reads and writes an element whose only data is the chart:style-name attribute. readElement takes
 * that attribute through parseAttributes and then skips every child element. writeElement writes
 * the element back and includes the attribute only when it is set. The nested abstract delegate
 * types run a handler or builder for this element through AsyncInvoker, each pairing a createTask
 * that starts the call with an execute that ends it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ChartStyleElement2 extends ElementBase2 {

    // ---------- Members ----------
    private String styleName;

    // ---------- Attribute Keys & Parsing ----------
    private static final NameIndex ATTRIBUTE_KEY = new NameIndex("chart:style-name");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }
        boolean anyError = false;
        // The loop ends when event type 15 arrives carrying this element's own name. After a skip,
        // anyError makes the check use isEof instead of hasNext, so the node that skip landed on
        // is examined in the next pass without hasNext being called first.
        while ((anyError && !reader.isEof() || reader.hasNext())
                && (reader.getEventType() != 15 || !com.aspose.slides.ms.convert.StringHelper.isEqual(reader.getName(), elementName))) {
            anyError = false;
            if (reader.getEventType() == 1) {
                // ATTRIBUTE_KEY has no case here, so every child start event falls to default and
                // is skipped whole. Even a child literally named chart:style-name, which has index
                // 0, is skipped.
                switch (ATTRIBUTE_KEY.indexOf(reader.getName())) {

                    default:
                        reader.skip();
                        anyError = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Attributes named exactly xmlns are passed over, and any name other than
            // chart:style-name reaches default and is ignored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (ATTRIBUTE_KEY.indexOf(getAttributeName(reader))) {
                case 0:
                    styleName = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back to the element, so the isEmpty check in readElement applies to it.
        reader.moveToElement();
    }

    // ---------- Constructors ----------
    /**
     * Creates new instance of <b>ChartStyleElement2</b> and parse content from reader.
     */
    public ChartStyleElement2(XmlReader reader) {
        super(reader);
    }

    /**
     * Creates new instance of <b>ChartStyleElement2</b>.
     */
    public ChartStyleElement2() {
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
    public void writeElement(String s, XmlWriter x, String localName) {
        // The caller chooses prefix s and localName, and the namespace argument is null. Because
        // the attribute is written only when styleName is non-null, an unset name gives an element
        // with no attributes at all.
        x.writeStartElement(s, localName, null);

        if (this.styleName != null)
            x.writeAttribute("chart:style-name", this.styleName);

        x.writeEndElement();
    }

    // ---------- Property Accessors ----------
    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Fits a handler that takes a ChartStyleElement2 into the MulticastDelegate async pattern.
     * createTask captures the target and starts handle(target) through AsyncInvoker.beginInvoke,
     * and execute passes the returned AsyncResult to endInvoke. ChartStyleAdder below has the same
     * shape.
     */
    public abstract static class ChartStyleSetter extends MulticastDelegate {
        public abstract void handle(ChartStyleElement2 element);

        public final AsyncResult createTask(final ChartStyleElement2 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartStyleSetter.this.handle(target);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ChartStyleAdder extends MulticastDelegate {
        public abstract void handle(ChartStyleElement2 element);

        public final AsyncResult createTask(final ChartStyleElement2 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartStyleAdder.this.handle(target);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ChartStyleFactory extends MulticastDelegate {
        public abstract ChartStyleElement2 build();

        public final AsyncResult createTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The result of build() is stored with pushResult so that execute can read it
                    // back after endInvoke.
                    ChartStyleFactory.this.pushResult(ChartStyleFactory.this.build());
                }
            });
        }

        /**
         * endInvoke must come first. peekResult then returns the element that invoke pushed, cast
         * to ChartStyleElement2.
         */
        public final ChartStyleElement2 execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ChartStyleElement2) peekResult();
        }
    }
}
