/*
 * Holds the string found in the attribute the matcher knows as "r:id" on an XML element.
 * readElement stores that text through readAttributes and throws away any child elements until its
 * closing tag. writeElement writes the element under the caller's prefix and wrapper name with the
 * stored id. The nested Supplier, Applier and Mutator run their abstract method asynchronously:
 * schedule hands an AsyncCall to AsyncInvoker and execute ends it.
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

public class RelIdValue extends ElementBase2
{

    /**
     * Null until an r:id attribute is read or setRId is called. reset leaves it alone, so it is
     * never cleared by this class.
     */
    private String rId;

    /**
     * Also consulted in readElement for child names, where no case exists, so all children are
     * skipped.
     */
    private static final AttributeMatcher attributeMatcher = new AttributeMatcher("r:id");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean extraElementFound = false;
        // When the previous pass skipped a child, the reader is already on the next node and
        // read() is bypassed. Without the flag, a node straight after a skipped child, such as the
        // end tag, could be passed over.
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
                    // Stored as the raw attribute text, with no parsing or checks.
                    rId = reader.getValue();
                    break;
            }
        }
        // Puts the reader back on the element after walking its attributes; the empty-element
        // check in readElement depends on this.
        reader.moveToElement();
    }

    public RelIdValue(XmlReader reader)
    {
        super(reader);
    }

    public RelIdValue()
    {
    }

    @Override
    protected void reset()
    {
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
        // Emitted on every call with the current rId; the id is not tested first.
        writer.writeAttributeString("r:id", this.rId);
        writer.writeEndElement();
    }

    public String getRId()
    {
        return rId;
    }

    public void setRId(String rId)
    {
        this.rId = rId;
    }


    public static abstract class Supplier extends MulticastDelegate
    {

        public abstract RelIdValue supply();

        public final AsyncResult schedule(StreamContext streamContext, Object tokenId)
        {
            final Supplier owner = this;
            // A final local keeps a reference to the delegate, since this inside the anonymous
            // AsyncCall refers to the call.
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    owner.pushResult(owner.supply());
                }
            });
        }

        public final RelIdValue execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // endInvoke completes the scheduled call first, so the result pushed by supply is in
            // place when it is peeked and cast.
            return (RelIdValue) peekResult();
        }
    }


    public static abstract class Applier extends MulticastDelegate
    {

        public abstract void apply(RelIdValue object);

        public final AsyncResult schedule(final RelIdValue target, StreamContext streamContext, Object tokenId)
        {
            final Applier owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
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

        public abstract void mutate(RelIdValue object);

        public final AsyncResult schedule(final RelIdValue target, StreamContext streamContext, Object tokenId)
        {
            // Runs mutate on the target captured from schedule when the invoker calls invoke; the
            // returned AsyncResult is what execute expects.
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
