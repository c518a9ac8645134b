package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:content-validations element under the name the spreadsheet settings use. It reads and
 * writes its content as ContentValidations, the class the other containers use, and has its own
 * delegates typed for this class.
 */
public class ContentValidationsElement extends ContentValidations
{
    public ContentValidationsElement(XmlReader reader)
    {
        super(reader);
    }

    public ContentValidationsElement()
    {
    }

    /**
     * Produces a ContentValidationsElement; the async pair runs invoke on the invoker and returns its result.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract ContentValidationsElement invoke();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final ContentValidationsElement end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ContentValidationsElement) peekResult();
        }
    }

    /**
     * Receives a ContentValidationsElement; the async pair runs invoke on the invoker.
     */
    public abstract static class Callback extends MulticastDelegate
    {
        public abstract void invoke(ContentValidationsElement value);

        public final AsyncResult begin(final ContentValidationsElement value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Callback.this.invoke(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
