/*
 * Holds one floating-point number carried in the val attribute of an XML element. readAttributes
 * parses val into value, readElement skips every child element, and writeElement writes the
 * element back with val formatted by NumberParser. value starts as NaN in reset and changes only
 * through parsing or setValue. The three nested delegate types run a setter, updater or creator
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class DoubleValue extends ElementBase2 {
    /**
     * Used both to match the val attribute and, in readElement, to test child names, where no case
     * is defined, so every child reaches default.
     */
    private static final NameIndex VAL_ATTR = new NameIndex("val");

    private double value;

    @Override
    @SuppressWarnings("fallthrough")
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if(reader.isEmptyElement())
            return;

        boolean unknown = false;
        // The flag set after reader.skip() lets the loop continue while the reader is not at end
        // of file, even when hasMoreContent is false.
        while ((unknown && !reader.isEof()) || reader.hasMoreContent())
        {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName))
                return;

            unknown = false;

            // node type 1: element
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // Only a default branch exists, so each child element, even one named val, is skipped;
            // the number comes from the attribute alone.
            switch (VAL_ATTR.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    unknown = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are passed over; continue goes back to hasNextAttribute for
            // the next attribute.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            //noinspection SwitchStatementWithoutDefaultBranch
            switch (VAL_ATTR.indexOf(getAttributeName(reader)))
            {
                case 0:
                    value = parseDouble(reader.getAttributeValue());
                    break;
            }
        }
        // Runs after the loop whether or not val was found, ending attribute reading before
        // readElement checks isEmptyElement.
        reader.finishAttributes();
    }

    public DoubleValue(XmlReader reader) {
        super(reader);
    }

    public DoubleValue(){
        super();
    }

    @Override
    protected void reset() {
        // NaN marks the absence of a number: with no val attribute and no setValue call,
        // writeElement formats NaN.
        value = Double.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(
            String nsprefix,
            XmlWriter writer,
            String elementName
    ) {
        writer.writeStartElement(nsprefix, elementName, null);
        // val is written in every case, including when value is still NaN.
        writer.writeAttribute("val", NumberParser.format(value));
        writer.writeEndElement();
    }

    public double getValue(){ return value; }
    public void setValue(double value){ this.value = value; }


    public abstract static class ValueSetter extends MulticastDelegate
    {
        public abstract void apply(DoubleValue c);

        public final AsyncResult createTask(final DoubleValue c, StreamContext context, Object state)
        {
            final ValueSetter setter = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    setter.apply(c);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ValueUpdater extends MulticastDelegate
    {
        public abstract void update(DoubleValue c);

        public final AsyncResult createTask(final DoubleValue c, StreamContext context, Object state)
        {
            final ValueUpdater updater = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    updater.update(c);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ValueCreator extends MulticastDelegate
    {
        public abstract DoubleValue create();

        public final AsyncResult createTask(StreamContext context, Object state) {
            final ValueCreator creator = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created value is stored with pushResult so that execute can fetch it
                    // with peekResult after endInvoke.
                    creator.pushResult(creator.create());
                }
            });
        }

        /**
         * Call with the AsyncResult from createTask; the cast returns the DoubleValue that create
         * produced.
         */
        public final DoubleValue execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DoubleValue)peekResult();
        }
    }
}
