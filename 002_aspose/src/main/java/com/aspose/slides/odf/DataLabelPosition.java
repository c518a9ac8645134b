/*
 * Holds a data label's position as an int code read from the val attribute. readAttributes
 * converts the attribute text with DataLabelPositionConverter.parse, and writeElement turns the
 * code back into text with format. The element takes no children, so readElement skips any it
 * meets. The nested task classes wrap a callback on a DataLabelPosition for scheduling through
 * AsyncInvoker, in the same form as those in DataLabel.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DataLabelPosition extends ElementBase2
{
    public abstract static class VoidTask extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(DataLabelPosition context);
        public final AsyncResult schedule(DataLabelPosition context, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                    @Override
                    public void invoke() {
                        apply(context);
                    }
                });
        }
        public final void finish(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
        }
    }

    /**
     * The scheduled call keeps the created position with pushResult, and finish reads it back with
     * peekResult after endInvoke.
     */
    public abstract static class FactoryTask extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract DataLabelPosition create();

        public final AsyncResult schedule(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                    @Override
                    public void invoke() {
                        pushResult(create());
                    }
                });
        }

        public final DataLabelPosition finish(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
            return (DataLabelPosition)peekResult();
        }
    }

    public abstract static class SetterTask extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(DataLabelPosition context);

        public final AsyncResult schedule(DataLabelPosition context, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                    @Override
                    public void invoke() {
                        apply(context);
                    }
                });
        }

        public final void finish(AsyncResult returnValue) {
            AsyncInvoker.endInvoke(this, returnValue);
        }
    }

    /**
     * Stays 0 when val is absent or when the no-argument constructor is used.
     */
    private int value;

    @Override
    protected void readElement(XmlReader context)
    {
        String name = context.getLocalName();
        readAttributes(context);
        if (context.isEmptyElement())
            return;

        // after an unknown child the reader is not advanced again
        boolean error = false;
        // && binds tighter than ||, so the reader is not advanced again when a skip has already
        // moved it.
        while (error && !context.isEof() || context.read())
        {
            if (context.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(context.getLocalName(), name))
                break;
            error = false;

            if (context.getNodeType() == XmlNodeType.Element)
            {
                // VALUE_NAMES holds only the attribute name and the switch has no cases, so every
                // child element is skipped.
                switch (VALUE_NAMES.indexOf(context.getLocalName()))
                {
                default:
                    context.skip();
                    error = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader context)
    {
        while (context.moveToNextAttribute())
        {
            // Namespace declarations are passed over before the name lookup.
            if ("xmlns".equals(context.getName()))
                continue;

            // Only val is handled; any other attribute is ignored.
            switch (VALUE_NAMES.indexOf(getAttributeName(context)))
            {
                case 0:// val

                    value = com.aspose.slides.internal.odf.DataLabelPositionConverter.parse(context.getValue());
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the read loop see the element itself.
        context.moveToElement();
    }

    /**
     * Used for the attribute name only.
     */
    private static final StringSwitchMap VALUE_NAMES = new StringSwitchMap("val");

    public DataLabelPosition(XmlReader context) {
        super(context);
    }

    public DataLabelPosition() {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String namespace, XmlWriter xmlWriter, String childName)
    {
        xmlWriter.writeStartElement(namespace, childName, null);

        // val is always written from the current code, even if the attribute was never read.
        xmlWriter.writeAttributeString("val", com.aspose.slides.internal.odf.DataLabelPositionConverter.format(value));
        xmlWriter.writeEndElement();
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setValue(int value)
    {
        this.value = value;
    }
}
