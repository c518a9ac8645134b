/*
 * Holds a single byte that is read from and written to the "val" attribute of an XML element, and
 * ignores nested elements. readElement takes the attribute through readAttributes, then skips
 * every child element up to the matching end tag. writeElement emits an empty element that carries
 * only val. The nested abstract classes wrap a handler, consumer or factory callback so that it
 * can be started through AsyncInvoker.beginInvoke and completed with endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ByteValue3 extends ElementBase2
{
    /**
     * Stays 0 when the element has no val attribute, because readAttributes assigns it only when
     * that attribute appears.
     */
    private byte value;

    /**
     * Used as the attribute lookup: index 0 means "val", and any other name reaches the default
     * branch.
     */
    private static final StringSwitchMap ELEMENT_NAME = new StringSwitchMap("val");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop stops at the end tag with this element's own local name, not at the end
        // tag of a nested child.
        final String startName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag to look for, so reading ends after the attributes.
        if (reader.isEmptyElement())
            return;

        // Set after skip, which already leaves the reader on the following node; the loop
        // condition then only checks for end of file instead of calling read, so no node is passed
        // over.
        boolean quitReading = false;

        // node type 15 is an end element, 1 an element
        while ((quitReading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), startName)))
        {
            quitReading = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ELEMENT_NAME.indexOf(reader.getLocalName()))
                {
                    default:
                        // No child element carries data here, so each is skipped whole, e.g. for
                        // <a><b/></a> the reader moves straight past </a>.
                        reader.skip();
                        quitReading = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // namespace declarations carry no data
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ELEMENT_NAME.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // Any exception that NumberParser.toByte throws for a value it cannot parse
                    // propagates out of readElement.
                    this.value = NumberParser.toByte(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the read loop work from the element itself.
        reader.moveToElement();
    }

    public ByteValue3(XmlReader reader)
    {
        super(reader);
    }

    public ByteValue3()
    {
        super();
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
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // The byte is always written, so a default object produces val holding the formatted value
        // 0.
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

    public static abstract class ByteValueHandler extends MulticastDelegate
    {
        public abstract void handle(ByteValue3 point);

        /**
         * Captures point in an AsyncCall so that handle runs through AsyncInvoker; pass the
         * returned AsyncResult to finish to complete the call.
         */
        public final AsyncResult schedule(final ByteValue3 point, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ByteValueHandler.this.handle(point);
                }
            });
        }

        public final void finish(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    public static abstract class ByteValueConsumer extends MulticastDelegate
    {

        public abstract void execute(ByteValue3 point);


        /**
         * Same pattern as the handler: execute runs on the captured point, and await takes this
         * AsyncResult to end the call.
         */
        public final AsyncResult schedule(final ByteValue3 point, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ByteValueConsumer.this.execute(point);
                }
            });
        }

        public final void await(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    public static abstract class ByteValueFactory extends MulticastDelegate
    {

        public abstract ByteValue3 compute();


        /**
         * compute runs inside the call and its result is stored with pushResult; awaitResult ends
         * the call and then reads that value back with peekResult, so it must be given the result
         * returned from this schedule.
         */
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ByteValueFactory.this.pushResult(ByteValueFactory.this.compute());
                }
            });
        }


        public final ByteValue3 awaitResult(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (ByteValue3) peekResult();
        }
    }
}
