/*
 * Holds one int taken from the val attribute of an XML element and written back to it. Reading
 * parses val, then steps past every nested element until this element's end tag. Writing always
 * emits val, zero included. The nested Supplier, Applier and Mutator wrap their abstract method in
 * an AsyncCall; each returns an AsyncResult from schedule that must be passed to execute to finish
 * the work.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeMatcher;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class IntValue3 extends ElementBase2
{

    private int value;

    private static final AttributeMatcher attributeMatcher = new AttributeMatcher("val");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean extraElementFound = false;
        // The flag is set only after skip(), which has already advanced the reader, so that node
        // is examined without another read(). If skip() reaches the end of input, isEof turns the
        // short-circuit off, read() returns false, and the loop ends without seeing an end tag.
        while ((extraElementFound && !reader.isEof()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
                break;

            extraElementFound = false;
            switch (reader.getNodeType())
            {
                // 1: element
                case XmlNodeType.Element:
                    // No case matches a child name, so any nested element, even one named val, is
                    // skipped with its whole subtree.
                    switch (attributeMatcher.match(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            extraElementFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeMatcher.match(getAttributeName(reader)))
            {
                case 0:
                    // Parsed from the raw attribute text. When no val attribute is present the
                    // field keeps its previous value.
                    value = NumberParser.parseInt(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element node; isEmptyElement and the loop in
        // readElement rely on that position.
        reader.moveToElement();
    }

    public IntValue3(XmlReader reader)
    {
        super(reader);
    }

    public IntValue3()
    {
    }

    @Override
    protected void reset()
    {
        value = 0;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String wrapper)
    {
        writer.writeStartElement(prefix, wrapper, null);
        // Written unconditionally, so a value of 0 still produces a val attribute on every element
        // this class writes.
        writer.writeAttributeString("val", NumberParser.toString(this.value));
        writer.writeEndElement();
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }


    public static abstract class Supplier extends MulticastDelegate
    {

        public abstract IntValue3 supply();

        public final AsyncResult schedule(StreamContext streamContext, Object tokenId)
        {
            // The delegate is copied into a final local so the anonymous AsyncCall can reach it,
            // since this inside that class names the call object.
            final Supplier owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    // The result is pushed onto the delegate itself; execute later reads it back
                    // with peekResult, so the two calls must refer to the same schedule.
                    owner.pushResult(owner.supply());
                }
            });
        }

        public final IntValue3 execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (IntValue3) peekResult();
        }
    }


    public static abstract class Applier extends MulticastDelegate
    {

        public abstract void apply(IntValue3 object);

        public final AsyncResult schedule(final IntValue3 target, StreamContext streamContext, Object tokenId)
        {
            final Applier owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    // target is declared final in schedule so the anonymous call can capture it
                    // and pass it to apply when invoked.
                    owner.apply(target);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }


    public static abstract class Mutator extends MulticastDelegate
    {

        public abstract void mutate(IntValue3 object);

        public final AsyncResult schedule(final IntValue3 target, StreamContext streamContext, Object tokenId)
        {
            final Mutator owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    owner.mutate(target);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
