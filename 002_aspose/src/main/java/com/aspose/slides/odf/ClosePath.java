/*
 * Represents a path-closing command that has no attributes or content of its own. readElement
 * consumes the element and skips any children it holds. writeElement emits only a start tag and an
 * end tag with the given prefix and local name. The nested Action, Callback and Producer types run
 * work on a ClosePath, or build one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * <p>Specifies the closing of a path.</p>
 */
public class ClosePath extends ElementBase2
{
    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        // readAttributes is empty, so the reader stays on the element node for the empty check
        // that follows.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Take two unknown children. The first pass reads to the first child, and skip moves past
        // it to the second. The next pass reuses that position without calling read. This repeats
        // until the end tag with the saved name breaks the loop.
        for (boolean isNodeRead = false; isNodeRead && !reader.isEof() || reader.read(); )
        {
            if (reader.getNodeType() == XmlNodeType.EndElement /* EndElement */ && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), name))
                break;
            
            isNodeRead = false;

            if (reader.getNodeType() == XmlNodeType.Element /* Element */)
            {
                // Only the default branch exists, so every child element, whatever its name, is
                // skipped whole.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        isNodeRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public ClosePath(XmlReader reader) {
        super(reader);
    }

    public ClosePath() {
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

    /**
     * This map is consulted only by the child switch, which has no case for any entry.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("");

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // No attributes or children are written between the start and end tags.
        writer.writeEndElement();
    }

    /**
     * createTask starts invoke on the given ClosePath through AsyncInvoker, and execute ends that
     * call when given the returned task.
     */
    public abstract static class Action extends MulticastDelegate
    {
        public abstract void invoke(ClosePath obj);

        public final AsyncResult createTask(ClosePath obj, StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Action.this.invoke(obj);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class Callback extends MulticastDelegate
    {
        public abstract void invoke(ClosePath obj);

        public final AsyncResult createTask(ClosePath obj, StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Callback.this.invoke(obj);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * produce runs inside the async call and its result is pushed. execute waits through endInvoke
     * and then peeks that result as a ClosePath.
     */
    public abstract static class Producer extends MulticastDelegate
    {
        public abstract ClosePath produce();

        public final AsyncResult createTask(StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final ClosePath execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return ((ClosePath)peekResult());
        }
    }
    
}
