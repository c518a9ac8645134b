/*
 * Models one indexed text point: an idx attribute gives a position, and a child element named v
 * carries the text value. readElement reads idx through readAttributes, then walks the children,
 * gathering the text of each v and skipping any other element until it reaches the start element's
 * own end tag. writeElement writes idx as an attribute and the value as a v child under prefix c.
 * The nested abstract classes let a handler, consumer or factory be started via
 * AsyncInvoker.beginInvoke and completed with endInvoke.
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
import com.aspose.slides.ms.lang.TypeConverter;

public class StringPoint extends ElementBase2
{
    /**
     * Defaults to 0 when no idx attribute is read.
     */
    private long index;

    /**
     * Null until a v child is read or setValue is called.
     */
    private String value;

    /**
     * One map serves both lookups: elements match only index 0 ("v") and attributes match only
     * index 1 ("idx"), so an attribute named v or an element named idx reaches the default branch.
     */
    private static final StringSwitchMap VALUE_NAMES = new StringSwitchMap("v", "idx");

    @Override
    protected void readElement(XmlReader reader)
    {
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // The loop state is held in flags computed once before the loop and again at the end of
        // each pass, so the while condition tests precomputed values rather than calling the
        // reader itself.
        boolean quitReading = false;
        boolean notAtEnd = !reader.isEof();
        boolean success = reader.read();

        // node type 15 is an end element, 1 an element
        boolean endElement = reader.getNodeType() == XmlNodeType.EndElement;
        boolean endSameElement = StringExtensions.areEqual(reader.getLocalName(), startName);

        // Runs while the last step moved to a node, or a skip left the reader short of end of
        // file, and the reader is not on the end tag named startName.
        while ((quitReading && notAtEnd || success) && (!endElement || !endSameElement))
        {
            quitReading = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (VALUE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // readString returns the element's text content; for <v>abc</v>, value
                        // becomes "abc".
                        value = reader.readString();
                        // Stops here if the reader reports an empty element; otherwise the loop
                        // below runs until it reaches an end element node.
                        if (reader.isEmptyElement())
                            break;
                        // Keeps reading and appending text until an end element, so text broken up
                        // by other markup inside v is joined into one string.
                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            value = StringExtensions.concat(value, reader.readString());
                        }
                        break;
                    default:
                        // Unknown children are skipped whole; quitReading then suppresses the next
                        // read, so the node that skip moved to is examined instead of passed over.
                        reader.skip();
                        quitReading = true;
                        break;
                }
            }
            notAtEnd = !reader.isEof();
            // The && short-circuits: after a skip, read is not called and success is false, and
            // notAtEnd alone keeps the loop going.
            success = !quitReading && reader.read();

            endElement = reader.getNodeType() == XmlNodeType.EndElement;
            endSameElement = StringExtensions.areEqual(reader.getLocalName(), startName);
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // namespace declarations carry no data
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (VALUE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 1:
                    // The text is parsed as a double first and then converted to a long, e.g. "7"
                    // becomes 7.0 and then 7.
                    this.index = TypeConverter.convertToLong(NumberParser.parseDouble(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }
        // Moves back from the attributes to the element, so isEmptyElement and the loop start from
        // the element.
        reader.moveToElement();
    }

    public StringPoint(XmlReader reader)
    {
        super(reader);
    }

    public StringPoint()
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

        // idx is written even when it was never set, as the formatted value 0.
        writer.writeAttributeString("idx", NumberParser.formatLong(index));

        // Writes value as a c:v child element through the inherited writeTextElement.
        this.writeTextElement("c", writer, "v",  value, false);

        writer.writeEndElement();
    }

    public long getIndex()
    {
        return index;
    }

    public void setIndex(long index)
    {
        this.index = index;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public static abstract class StringPointHandler extends MulticastDelegate
    {
        public abstract void handle(StringPoint point);

        /**
         * finish expects the AsyncResult returned here; handle runs with the captured point when
         * AsyncInvoker runs the call.
         */
        public final AsyncResult schedule(final StringPoint point, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    StringPointHandler.this.handle(point);
                }
            });
        }

        public final void finish(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    public static abstract class StringPointConsumer extends MulticastDelegate
    {

        public abstract void execute(StringPoint point);


        /**
         * execute runs on the captured point inside the call; await takes this AsyncResult to end
         * it.
         */
        public final AsyncResult schedule(final StringPoint point, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    StringPointConsumer.this.execute(point);
                }
            });
        }

        public final void await(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }

    }


    public static abstract class StringPointFactory extends MulticastDelegate
    {
        public abstract StringPoint compute();

        /**
         * compute's result is kept with pushResult inside the call; awaitResult ends the call
         * first, then reads that result with peekResult and casts it back to StringPoint.
         */
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    StringPointFactory.this.pushResult(StringPointFactory.this.compute());
                }
            });
        }

        public final StringPoint awaitResult(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (StringPoint) peekResult();
        }
    }

}
