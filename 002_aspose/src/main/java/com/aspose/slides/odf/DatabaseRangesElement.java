package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:database-ranges element under the name the spreadsheet settings use. It reads and
 * writes its content as DatabaseRangeElement, the class the other containers use, and has its own
 * delegates typed for this class.
 */
public class DatabaseRangesElement extends DatabaseRangeElement
{
    public DatabaseRangesElement(XmlReader reader)
    {
        super(reader);
    }

    public DatabaseRangesElement()
    {
    }

    /**
     * Produces a DatabaseRangesElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class RangeFactory extends MulticastDelegate
    {
        public abstract DatabaseRangesElement create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RangeFactory.this.pushResult(RangeFactory.this.create());
                }
            });
        }

        public final DatabaseRangesElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DatabaseRangesElement) peekResult();
        }
    }

    /**
     * Receives a DatabaseRangesElement; the async pair runs apply on the invoker.
     */
    public abstract static class RangeHandler extends MulticastDelegate
    {
        public abstract void apply(DatabaseRangesElement value);

        public final AsyncResult begin(final DatabaseRangesElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RangeHandler.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
