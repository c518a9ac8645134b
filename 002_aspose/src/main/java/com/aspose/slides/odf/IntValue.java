/*
 * Holds one integer carried in the val attribute of an XML element, converting text to int and
 * back through AxisPositionConverter. readAttributes fills value, readElement skips any child
 * elements, and writeElement emits a single element with val. Nested ValueSetter, ValueUpdater and
 * ValueCreator delegates start their callbacks with AsyncInvoker.beginInvoke and end them with
 * endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.AxisPositionConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class IntValue extends ElementBase2 {
    private static final NameIndex VAL_ATTR = new NameIndex("val");

    /**
     * reset leaves this untouched, so without a val attribute or a setValue call it keeps Java's
     * default of 0.
     */
    private int value;

    @Override
    @SuppressWarnings("fallthrough")
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        readAttributes(reader);
        if(reader.isEmptyElement())
            return;

        boolean unknown = false;
        // The flag set after reader.skip() keeps the loop going until end of file even when
        // hasMoreContent is false.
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

            // No case is defined, so every child element is skipped and the integer comes only
            // from the val attribute.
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
            // Namespace declarations are passed over; continue returns to hasNextAttribute for the
            // next attribute.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            //noinspection SwitchStatementWithoutDefaultBranch
            switch (VAL_ATTR.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // Reading and writing both go through AxisPositionConverter, so a change to
                    // the text form belongs in that converter, for both directions at once.
                    value = AxisPositionConverter.parse(reader.getAttributeValue());
                    break;
            }
        }
        // Ends attribute reading whether or not val was found, before readElement tests
        // isEmptyElement.
        reader.finishAttributes();
    }

    public IntValue(XmlReader reader) {
        super(reader);
    }

    public IntValue(){
        super();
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
    public void writeElement(
            String nsprefix,
            XmlWriter writer,
            String elementName
    ) {
        writer.writeStartElement(nsprefix, elementName, null);
        // val is written in every case, as the converted form of 0 when nothing was ever read or
        // set.
        writer.writeAttribute("val", AxisPositionConverter.format(value));
        writer.writeEndElement();
    }

    public int getValue(){ return value; }
    public void setValue(int value){ this.value = value; }


    public abstract static class ValueSetter extends MulticastDelegate
    {
        public abstract void apply(IntValue c);

        public final AsyncResult createTask(final IntValue c, StreamContext context, Object state)
        {
            final ValueSetter setter = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Runs apply on this setter with the IntValue captured from createTask; run
                    // must be given the matching AsyncResult.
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
        public abstract void update(IntValue c);

        public final AsyncResult createTask(final IntValue c, StreamContext context, Object state)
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
        public abstract IntValue create();

        public final AsyncResult createTask(StreamContext context, Object state) {
            final ValueCreator creator = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Stores the created IntValue with pushResult so execute can read it back with
                    // peekResult.
                    creator.pushResult(creator.create());
                }
            });
        }

        /**
         * Waits on the task through endInvoke and then returns the IntValue that create produced.
         */
        public final IntValue execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (IntValue)peekResult();
        }
    }
}
