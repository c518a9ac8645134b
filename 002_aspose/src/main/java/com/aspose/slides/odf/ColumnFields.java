package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The colFields element of a pivot table, the fields on its column axis. It reads and writes its
 * field children and count as CacheFields2, the class of the rowFields element, and has its own
 * delegates typed for this class.
 */
public class ColumnFields extends CacheFields2
{
    public ColumnFields(XmlReader reader)
    {
        super(reader);
    }

    public ColumnFields()
    {
    }

    /**
     * Produces a ColumnFields; the async pair runs produce on the invoker and returns its result.
     */
    public abstract static class ColumnFieldsSupplier extends MulticastDelegate
    {
        public abstract ColumnFields produce();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColumnFieldsSupplier.this.pushResult(ColumnFieldsSupplier.this.produce());
                }
            });
        }

        public final ColumnFields end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ColumnFields) peekResult();
        }
    }

    /**
     * Receives a ColumnFields; the async pair runs accept on the invoker.
     */
    public abstract static class ColumnFieldsConsumer extends MulticastDelegate
    {
        public abstract void accept(ColumnFields value);

        public final AsyncResult begin(final ColumnFields value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ColumnFieldsConsumer.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
