/*
 * Consumes an element together with all its attributes and child nodes, keeping none of them, and
 * writes back only an empty element with the prefix and name it is given. readElement runs the
 * same end-tag loop as the other elements in this package, but its switch has only a default
 * branch, so each child element it meets is skipped whole.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class PassThroughElement extends ElementBase2
{
    /**
     * Looked up in readElement, but the switch there has only a default branch, so whatever index
     * comes back, every child element takes the skip path.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("");

    @Override
    protected void readElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so returning here keeps the loop from reading
        // into the parent.
        if (reader.isEmptyElement()) return;
        boolean unknownElement = false;
        // Reads child nodes until the end tag (node type 15) of this element.
        while ((unknownElement && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getName(), elementName)))
        {
            // Reset on each pass so that only the element just met is skipped on the next test.
            unknownElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    default:
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads nothing, so any attributes on the element are dropped and the reader stays where it
     * is.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    public PassThroughElement(XmlReader reader)
    {
        super(reader);
    }

    public PassThroughElement()
    {
    }

    /**
     * There is no state to clear, and initCallbacks() and finish() likewise have nothing to do.
     */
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

    /**
     * The output has no attributes and no content, so reading and rewriting one of these keeps
     * only an element with the given prefix and name.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        writer.writeEndElement();
    }

    /**
     * Delegate wrapper: beginRun queues run through AsyncInvoker with the given stream context and
     * state, and endRun must get back the handle that beginRun returned.
     */
    public static abstract class ElementAction extends MulticastDelegate
    {
        public abstract void run(PassThroughElement element);

        public final AsyncResult beginRun(final PassThroughElement element, StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state){
                @Override
                public void invoke()
                {
                    ElementAction.this.run(element);
                }
            });
        }

        public final void endRun(AsyncResult res) {
            AsyncInvoker.endInvoke(this, res);
        }
    }

    /**
     * Same begin/end pairing as ElementAction, with the element captured in the queued call.
     */
    public static abstract class ElementTask extends MulticastDelegate
    {
        public abstract void run(PassThroughElement element);

        public final AsyncResult beginRun(final PassThroughElement element, StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state) {
                @Override
                public void invoke()
                {
                    ElementTask.this.run(element);
                }
            });
        }

        public final void endRun(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
        }
    }

    /**
     * beginProduce stores produce()'s result with pushResult inside the queued call. endProduce
     * first completes the call through endInvoke, then returns that result via peekResult.
     */
    public static abstract class ElementProducer extends MulticastDelegate
    {
        public abstract PassThroughElement produce();

        public final AsyncResult beginProduce(StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state){
                @Override
                public void invoke()
                {
                    ElementProducer.this.pushResult(ElementProducer.this.produce());
                }
            });
        }

        public final PassThroughElement endProduce(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
            return (PassThroughElement)peekResult();
        }
    }
}
