package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:data-pilot-tables element under the name the spreadsheet settings use. It reads and
 * writes its content as DataPilotTables, the class the other containers use, and has its own
 * delegates typed for this class.
 */
public class DataPilotTablesElement extends DataPilotTables
{
    public DataPilotTablesElement(XmlReader reader)
    {
        super(reader);
    }

    public DataPilotTablesElement()
    {
    }

    /**
     * Produces a DataPilotTablesElement; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class TablesCreator extends MulticastDelegate
    {
        public abstract DataPilotTablesElement create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    TablesCreator.this.pushResult(TablesCreator.this.create());
                }
            });
        }

        public final DataPilotTablesElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DataPilotTablesElement) peekResult();
        }
    }

    /**
     * Receives a DataPilotTablesElement; the async pair runs apply on the invoker.
     */
    public abstract static class TablesUpdater extends MulticastDelegate
    {
        public abstract void apply(DataPilotTablesElement value);

        public final AsyncResult begin(final DataPilotTablesElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    TablesUpdater.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
