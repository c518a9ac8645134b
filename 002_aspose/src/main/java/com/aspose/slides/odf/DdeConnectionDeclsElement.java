package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:dde-connection-decls element under the name the spreadsheet settings use. It reads and
 * writes its content as DdeConnectionDecls, the class the other containers use, and has its own
 * delegates typed for this class.
 */
public class DdeConnectionDeclsElement extends DdeConnectionDecls
{
    public DdeConnectionDeclsElement(XmlReader reader)
    {
        super(reader);
    }

    public DdeConnectionDeclsElement()
    {
    }

    /**
     * Produces a DdeConnectionDeclsElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class DdeConnectionDeclsFactory extends MulticastDelegate
    {
        public abstract DdeConnectionDeclsElement create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DdeConnectionDeclsFactory.this.pushResult(DdeConnectionDeclsFactory.this.create());
                }
            });
        }

        public final DdeConnectionDeclsElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DdeConnectionDeclsElement) peekResult();
        }
    }

    /**
     * Receives a DdeConnectionDeclsElement; the async pair runs apply on the invoker.
     */
    public abstract static class DdeConnectionDeclsConsumer extends MulticastDelegate
    {
        public abstract void apply(DdeConnectionDeclsElement value);

        public final AsyncResult begin(final DdeConnectionDeclsElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DdeConnectionDeclsConsumer.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
