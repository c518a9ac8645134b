/*
 * Models an ODF number element that carries a number:position attribute and text content.
 * readElement reads the position through readAttributes. It then walks to the matching end tag,
 * skipping child elements and appending each text or whitespace node to value. writeElement always
 * writes the position attribute, followed by value as element text when it is not null. The nested
 * delegate classes run apply or compute through AsyncInvoker.beginInvoke and end the call with
 * endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class PositionTextStyle extends ElementBase2
{
    private int position;
    /**
     * Element text, built from the text and whitespace nodes in document order; it starts as null.
     */
    private String value;

    /**
     * This map has one entry, so case 0 is number:position and other attributes are ignored.
     */
    private static final StringSwitchMap POSITION_ATTRIBUTES = new StringSwitchMap(
        "number:position");


    @Override
protected void readElement(XmlReader reader)
    {
        // Kept so the loop stops only at this element's end tag; it is read before readAttributes
        // moves onto the attributes.
        String endNodeName = reader.getName();
        readAttributes(reader);

        // A self-closing element has neither an end tag nor text, so value is left as it is.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // After skip() the reader already sits on the next node; this flag makes the next loop
        // test use that node instead of calling read().
        boolean skipRead = false;
        // reads until the end tag of this element
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endNodeName)))
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (POSITION_ATTRIBUTES.indexOf(reader.getName()))
                {

                    default:
                        reader.skip();
                        skipRead = true;
                        // continue rather than break, so the text check below is not run for the
                        // node the reader was left on; that node is examined on the next pass
                        // instead.
                        continue;
                }
            }
            // collects the character content of the element
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                value = StringHelper.concat(value, reader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (POSITION_ATTRIBUTES.indexOf(getAttributeName(reader)))
            {

                // Parsed with NumberParser.parseInt; writeElement formats it back with
                // NumberParser.formatInt.
                case 0:
                    position = NumberParser.parseInt(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Creates the element from an XML reader.
     */
    public PositionTextStyle(XmlReader reader)     
    {
        super(reader);
    }

    public PositionTextStyle() {
    }

    /**
     * Clears nothing, so position and value keep their current contents.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks() {} // has no subelements

    @Override
    protected void finish() {} // has no subelements

    /**
     * Writes the element to the XML writer.
     */
    @Override
    public void writeElement(String nsOdfNumber, XmlWriter writer, String tagName)     
    {
        writer.writeStartElement(nsOdfNumber, tagName, null);

        // Written unconditionally, unlike the text, so an element never read or set still gets
        // number:position from the field's initial 0.
        writer.writeAttributeString("number:position", NumberParser.formatInt(position));


        if(value != null)
        {
            // Written through writeString as the element's text; a null value gives an element
            // with no text.
            writer.writeString(value);
        }

        writer.writeEndElement();
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int value)
    {
        position = value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        // The parameter shadows the field, hence this.value.
        this.value = value;
    }

    // TASKS
    public static abstract class PositionVoidCallback extends MulticastDelegate
    {
        public abstract void apply(PositionTextStyle element);

        public final AsyncResult begin(PositionTextStyle element, StreamContext context, Object state)
        {
            // Wraps apply on the captured element in an AsyncCall with context and state, started
            // by AsyncInvoker.beginInvoke.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     PositionVoidCallback.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class PositionVoidTask extends MulticastDelegate
    {
        public abstract void apply(PositionTextStyle element);

        public final AsyncResult begin(PositionTextStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     PositionVoidTask.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class PositionResultTask extends MulticastDelegate
    {
        public abstract PositionTextStyle compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     // pushResult keeps compute's result on the delegate until awaitResult reads
                     // it.
                     PositionResultTask.this.pushResult(PositionResultTask.this.compute());
                 }
             });
        }

        public final PositionTextStyle awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Read after endInvoke for the task; the cast matches the PositionTextStyle that
            // invoke pushed.
            return (PositionTextStyle)peekResult();
        }
    }
}
