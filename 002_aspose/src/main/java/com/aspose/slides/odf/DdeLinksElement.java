package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:dde-links element under the name the spreadsheet settings use. It reads and writes its
 * content as DdeLinks, the class the other containers use, and has its own delegates typed for
 * this class.
 */
public class DdeLinksElement extends DdeLinks
{
    public DdeLinksElement(XmlReader reader)
    {
        super(reader);
    }

    public DdeLinksElement()
    {
    }

    /**
     * Produces a DdeLinksElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class LinkFactoryTask extends MulticastDelegate
    {
        public abstract DdeLinksElement create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    LinkFactoryTask.this.pushResult(LinkFactoryTask.this.create());
                }
            });
        }

        public final DdeLinksElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DdeLinksElement) peekResult();
        }
    }

    /**
     * Receives a DdeLinksElement; the async pair runs apply on the invoker.
     */
    public abstract static class LinkApplyTask extends MulticastDelegate
    {
        public abstract void apply(DdeLinksElement value);

        public final AsyncResult begin(final DdeLinksElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    LinkApplyTask.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
