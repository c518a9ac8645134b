package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:calculation-settings element under the name the spreadsheet settings use. It reads and
 * writes its content as CalculationSettings, the class the other containers use, and has its own
 * delegates typed for this class.
 */
public class CalculationSettingsElement extends CalculationSettings
{
    public CalculationSettingsElement(XmlReader reader)
    {
        super(reader);
    }

    public CalculationSettingsElement()
    {
    }

    /**
     * Produces a CalculationSettingsElement; the async pair runs invoke on the invoker and returns its result.
     */
    public abstract static class Producer extends MulticastDelegate
    {
        public abstract CalculationSettingsElement invoke();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Producer.this.pushResult(Producer.this.invoke());
                }
            });
        }

        public final CalculationSettingsElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (CalculationSettingsElement) peekResult();
        }
    }

    /**
     * Receives a CalculationSettingsElement; the async pair runs invoke on the invoker.
     */
    public abstract static class Action extends MulticastDelegate
    {
        public abstract void invoke(CalculationSettingsElement value);

        public final AsyncResult begin(final CalculationSettingsElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Action.this.invoke(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
