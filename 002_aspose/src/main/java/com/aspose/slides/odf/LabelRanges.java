package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A table:label-ranges element under the name most of its containers use. It reads and writes its
 * table:label-range children as LabelRangesElement does, and has its own Supplier and Applier
 * delegates typed for this class.
 */
public class LabelRanges extends LabelRangesElement
{
    public LabelRanges(XmlReader reader)
    {
        super(reader);
    }

    public LabelRanges()
    {
    }

    /**
     * Produces a LabelRanges; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class Supplier extends MulticastDelegate
    {
        public abstract LabelRanges create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Supplier.this.pushResult(Supplier.this.create());
                }
            });
        }

        public final LabelRanges end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (LabelRanges) peekResult();
        }
    }

    /**
     * Receives a LabelRanges; the async pair runs apply on the invoker.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(LabelRanges value);

        public final AsyncResult begin(final LabelRanges value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Applier.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
