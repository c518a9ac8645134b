package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/**
 * Element with no attributes and no stored content; write always emits it empty.
 */
public class TextGroupElement extends ElementBase2
{
    /**
     * ApplyStep and ApplyOp share the same shape: start runs apply through AsyncInvoker and await
     * ends that call.
     */
    public abstract static class ApplyStep extends MulticastDelegate
    {
        public abstract void apply(TextGroupElement element);

        public final AsyncResult start(final TextGroupElement element, StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ApplyStep.this.apply(element); }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ApplyOp extends MulticastDelegate
    {
        public abstract void apply(TextGroupElement element);

        public final AsyncResult start(final TextGroupElement element, StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ApplyOp.this.apply(element); }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ResultTask extends MulticastDelegate
    {
        public abstract TextGroupElement produce();

        public final AsyncResult start(StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ResultTask.this.pushResult(ResultTask.this.produce()); }
            });
        }

        public final TextGroupElement await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Read after end returns, so this is the element pushed from produce().
            return (TextGroupElement)peekResult();
        }
    }

    /**
     * The switch below has only a default branch, so every child element takes it whatever index
     * the lookup gives.
     */
    private static final StringSwitchMap EMPTY_KEY = new StringSwitchMap("");
    @Override
    protected void readElement(XmlReader pypr)
    {
        // Taken before attributes, to match the closing node of this element.
        String elemName = pypr.getName();
        readAttributes(pypr);
        // An empty element has nothing to read, so parsing ends here.
        if (pypr.isEmptyElement())
            return;
        boolean elemOpen = false;
        // With elemOpen set and not at end of file, the next pass reuses the current node instead
        // of calling read().
        while ((elemOpen && !pypr.isEof()) || pypr.read())
        {
            // Node type 15 with the opening name ends the element's content.
            if (pypr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(pypr.getName(), elemName))
                break;
            elemOpen = false;
            if (pypr.getNodeType() == XmlNodeType.Element)
            {
                switch (EMPTY_KEY.indexOf(pypr.getName()))
                {
                default:
                    pypr.skip();
                    elemOpen = true;
                    break;
                }
            }
        } //end while
    }

    /**
     * No attributes are read, so the reader stays on the element for the empty check.
     */
    private void readAttributes(XmlReader pypr)
    {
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

    public TextGroupElement(XmlReader pypr)
    {
        super(pypr);
    }

    public TextGroupElement()
    {
    }

    @Override
    public void writeElement(String writerKey, XmlWriter pyld, String tagName)
    {
        // Nothing from parseElement is kept, so the output never has children, text or attributes.
        pyld.writeStartElement(writerKey, tagName, null);
        pyld.writeEndElement();
    }
}
