/*
 * Reads and writes an element whose only recognised child is a change-info block, kept as a
 * ChangeInfo. readElement walks the children of the current element up to its matching end tag,
 * builds a ChangeInfo from a change-info child and skips every other child element. writeElement
 * emits the element tag with that ChangeInfo written inside it under the office prefix and the
 * change-info name. The three nested abstract classes wrap a callback on this element type so it
 * can be started through AsyncInvoker and later finished with await.
 */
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
 * Element holding an &lt;office:change-info&gt; child. */
public class ChangeInfoElement extends ElementBase2
{
    public abstract static class ApplyStep extends MulticastDelegate
    {
        public abstract void apply(ChangeInfoElement element);

        /**
         * The element is captured by the anonymous AsyncCall, so apply receives it when the
         * invoker runs invoke; the returned handle is what await takes back.
         */
        public final AsyncResult start(final ChangeInfoElement element, StreamContext stream, Object state)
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
        public abstract void apply(ChangeInfoElement element);

        public final AsyncResult start(final ChangeInfoElement element, StreamContext stream, Object state)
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
        public abstract ChangeInfoElement produce();

        /**
         * The value from produce is stored with pushResult inside the call, and await reads it
         * back with peekResult once endInvoke has returned for the handle given by start.
         */
        public final AsyncResult start(StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ResultTask.this.pushResult(ResultTask.this.produce()); }
            });
        }

        public final ChangeInfoElement await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (ChangeInfoElement)peekResult();
        }
    }

    /**
     * Set from a change-info child by readElement, or to an empty ChangeInfo by initCallbacks; a
     * second change-info child replaces the first one.
     */
    private ChangeInfo changeInfo;

    private static final StringSwitchMap CHANGE_INFO_ATTR = new StringSwitchMap("change-info");

    @Override
    protected void readElement(XmlReader pypr)
    {
        String elemName = pypr.getName();
        readAttributes(pypr);
        if (pypr.isEmptyElement())
            return;
        boolean elemOpen = false;
        // After skip the reader already sits on the node following the skipped subtree, so
        // elemOpen makes the condition keep that node instead of calling read() past it; at end of
        // file the condition falls through to read().
        while ((elemOpen && !pypr.isEof()) || pypr.read())
        {
            // Skipped subtrees are consumed whole by skip, so the first end tag seen here with the
            // opening name closes this element.
            if (pypr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(pypr.getName(), elemName))
                break;
            elemOpen = false;
            if (pypr.getNodeType() == XmlNodeType.Element)
            {
                switch (CHANGE_INFO_ATTR.indexOf(pypr.getName()))
                {
                case 0:
                    // elemOpen stays false here, so the next pass calls read() to move beyond the
                    // change-info child.
                    changeInfo = new ChangeInfo(pypr);
                    break;
                default:
                    pypr.skip();
                    elemOpen = true;
                    break;
                }
            }
        } //end while
    }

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
        changeInfo = new ChangeInfo();
    }

    @Override
    protected void finish()
    {
    }

    public ChangeInfoElement(XmlReader pypr)
    {
        super(pypr);
    }

    public ChangeInfoElement()
    {
    }

    @Override
    public void writeElement(String writerKey, XmlWriter pyld, String tagName)
    {
        pyld.writeStartElement(writerKey, tagName, null);
        changeInfo.write("office", pyld, "change-info");
        pyld.writeEndElement();
    }

    public ChangeInfo getChangeInfo() {return changeInfo;}
}
