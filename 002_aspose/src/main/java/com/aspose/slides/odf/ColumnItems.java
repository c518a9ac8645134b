package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The colItems element of a pivot table, the items on its column axis. It reads and writes its "i"
 * children and count as ItemList2, the class of the rowItems element, and has its own delegates
 * typed for this class.
 */
public class ColumnItems extends ItemList2
{
    public ColumnItems(XmlReader reader)
    {
        super(reader);
    }

    public ColumnItems()
    {
    }

    /**
     * Produces a ColumnItems; the async pair runs produce on the invoker and returns its result.
     */
    public abstract static class ColumnItemsSupplier extends MulticastDelegate
    {
        public abstract ColumnItems produce();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColumnItemsSupplier.this.pushResult(ColumnItemsSupplier.this.produce());
                }
            });
        }

        public final ColumnItems end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ColumnItems) peekResult();
        }
    }

    /**
     * Receives a ColumnItems; the async pair runs accept on the invoker.
     */
    public abstract static class ColumnItemsConsumer extends MulticastDelegate
    {
        public abstract void accept(ColumnItems value);

        public final AsyncResult begin(final ColumnItems value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColumnItemsConsumer.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
