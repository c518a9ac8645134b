package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:consolidation element under the name the spreadsheet settings use. It reads and writes
 * its content as DataPilotTable, the class the other containers use, and has its own delegates
 * typed for this class.
 */
public class ConsolidationElement extends DataPilotTable
{
    public ConsolidationElement(XmlReader reader)
    {
        super(reader);
    }

    public ConsolidationElement()
    {
    }

    /**
     * Produces a ConsolidationElement; the async pair runs compute on the invoker and returns its result.
     */
    public abstract static class DataPilotTableSupplier extends MulticastDelegate
    {
        public abstract ConsolidationElement compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DataPilotTableSupplier.this.pushResult(DataPilotTableSupplier.this.compute());
                }
            });
        }

        public final ConsolidationElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ConsolidationElement) peekResult();
        }
    }

    /**
     * Receives a ConsolidationElement; the async pair runs execute on the invoker.
     */
    public abstract static class DataPilotTableConsumer extends MulticastDelegate
    {
        public abstract void execute(ConsolidationElement value);

        public final AsyncResult begin(final ConsolidationElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DataPilotTableConsumer.this.execute(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
