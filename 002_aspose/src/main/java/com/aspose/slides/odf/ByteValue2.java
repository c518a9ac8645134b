/*
 * Holds one byte carried in the val attribute of an XML element. readElement reads val through
 * readAttributes and then discards every child element up to the matching end tag. writeElement
 * emits the element under the caller's prefix and wrapper name, and drops val when the byte is
 * zero. The nested Supplier, Applier and Mutator run their abstract method through AsyncInvoker:
 * schedule starts the call and execute finishes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeMatcher;

public class ByteValue2 extends ElementBase2
{

    /**
     * Zero is also the value writeElement leaves unwritten, so a default byte round-trips as an
     * element with no val attribute.
     */
    public static final byte DEFAULT_VALUE = 0X00;

    private byte value;

    private static final AttributeMatcher attributeMatcher = new AttributeMatcher("val");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the attributes are visited, because the loop below uses it to recognise
        // this element's own end tag.
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean extraElementFound = false;
        // After skip() the reader already sits on the following node, so the flag short-circuits
        // the condition and bypasses read(), which would otherwise pass over that node. Example:
        // for <x><a/><b/></x>, read() reaches <a/> and skip() lands on <b/>. The next pass handles
        // <b/> directly, and skipping it leaves the reader on </x>, which ends the loop.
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
                    // The matcher knows only "val" and this switch has no case, so every child
                    // element falls to default and is discarded whole.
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

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeMatcher.match(getAttributeName(reader)))
            {
                case 0:
                    value = NumberParser.parseByte(reader.getValue());
                    break;
            }
        }
        // Returns the reader from its last attribute to the element node, so the isEmptyElement
        // check and the reads that follow start from the element itself.
        reader.moveToElement();
    }

    public ByteValue2(XmlReader reader)
    {
        super(reader);
    }

    public ByteValue2()
    {
    }

    @Override
    protected void reset()
    {
        value = 0X00;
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
        // A zero byte is left out. Reading such an element back finds no val and leaves the field
        // at whatever it held, which is zero for a new instance or after reset.
        if (value != 0X00)
            writer.writeAttributeString("val", NumberParser.formatByte(value));
        writer.writeEndElement();
    }

    public byte getValue()
    {
        return value;
    }

    public void setValue(byte value)
    {
        this.value = value;
    }


    public static abstract class Supplier extends MulticastDelegate
    {

        public abstract ByteValue2 supply();

        public final AsyncResult schedule(StreamContext streamContext, Object tokenId)
        {
            // Held in a local because inside the anonymous AsyncCall below, this would refer to
            // the call object rather than the delegate.
            final Supplier owner = this;
            return AsyncInvoker.beginInvoke(new AsyncCall(owner, streamContext, tokenId)
            {

                @Override
                public void invoke()
                {
                    owner.pushResult(owner.supply());
                }
            });
        }

        public final ByteValue2 execute(AsyncResult task)
        {
            // Completes the task started by schedule before the result that its invoke pushed onto
            // this delegate is read and cast.
            AsyncInvoker.endInvoke(this, task);
            return (ByteValue2) peekResult();
        }
    }


    public static abstract class Applier extends MulticastDelegate
    {

        public abstract void apply(ByteValue2 object);

        public final AsyncResult schedule(final ByteValue2 target, StreamContext streamContext, Object tokenId)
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

        public abstract void mutate(ByteValue2 object);

        public final AsyncResult schedule(final ByteValue2 target, StreamContext streamContext, Object tokenId)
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
