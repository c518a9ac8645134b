/*
 * Holds one int read from the val attribute of an XML element. readElement parses val and then
 * drops any child elements until its own end tag. writeElement writes the element with the
 * caller's prefix and wrapper name, and emits val only under the condition it tests. Supplier,
 * Applier and Mutator each expose a schedule method that starts their abstract operation through
 * AsyncInvoker, and an execute method that completes it from the returned AsyncResult.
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
import com.aspose.slides.ms.lang.TypeConverter;

public class IntegerValue extends ElementBase2
{

    /**
     * Equal to the value reset assigns and to the field's initial value.
     */
    public static final int DEFAULT_VALUE = 0;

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
        // Skipped children leave the reader on the next node, so the flag lets one pass run
        // without read(). For <x><y/></x>: read() gives <y/>, skip() lands on </x> with the flag
        // set, and the next pass sees </x> and breaks.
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
                    // The only name the matcher holds is "val", and no case handles it, so every
                    // element child is skipped.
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
                    // Converted from the raw attribute text. A later pass over the attributes can
                    // only set the field, never clear it.
                    value = NumberParser.parseInt32(reader.getValue());
                    break;
            }
        }
        // Returns from the attribute nodes to the element, so the empty-element test applies to
        // the element rather than its last attribute.
        reader.moveToElement();
    }

    public IntegerValue(XmlReader reader)
    {
        super(reader);
    }

    public IntegerValue()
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
        // The start tag takes the caller's prefix and uses the wrapper as its local name with a
        // null namespace argument, so this class serves whatever element name its parent asks for.
        writer.writeStartElement(prefix, wrapper, null);
        if (TypeConverter.changeType(Integer.valueOf(value), 8) != TypeConverter.changeType(Integer.valueOf(0), 8))
        {
            writer.writeAttributeString("val", NumberParser.formatInt32(this.value));
        }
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

        public abstract IntegerValue supply();

        public final AsyncResult schedule(StreamContext streamContext, Object tokenId)
        {
            // Copied to a final local because the anonymous AsyncCall's own this would shadow the
            // delegate.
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

        public final IntegerValue execute(AsyncResult task)
        {
            // Finishes the call begun by schedule, then returns what its invoke pushed, cast back
            // to IntegerValue.
            AsyncInvoker.endInvoke(this, task);
            return (IntegerValue) peekResult();
        }
    }


    public static abstract class Applier extends MulticastDelegate
    {

        public abstract void apply(IntegerValue object);

        public final AsyncResult schedule(final IntegerValue target, StreamContext streamContext, Object tokenId)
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
            // Only completes the task; apply returns nothing, so there is no result to read.
            AsyncInvoker.endInvoke(this, task);
        }
    }


    public static abstract class Mutator extends MulticastDelegate
    {

        public abstract void mutate(IntegerValue object);

        public final AsyncResult schedule(final IntegerValue target, StreamContext streamContext, Object tokenId)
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
