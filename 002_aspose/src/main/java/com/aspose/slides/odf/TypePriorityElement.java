/*
 * Models an XML element defined by two attributes, a string type and a numeric pri. readAttributes
 * parses pri with NumberParser.parseLong and passes the result through TypeConverter.convert
 * before storing it as a long. writeElement writes both attributes back, formatting priority with
 * NumberParser.formatLong. Child elements are skipped, and reset sets no defaults, so an element
 * read without pri leaves priority at 0.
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
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class TypePriorityElement extends ElementBase2
{
    private String type;
    /**
     * Stays 0 when no pri attribute was read and nothing was set, and that 0 is then written out
     * as pri.
     */
    private long priority;
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured so the loop can find the matching end tag of this element.
        String elementName = reader.getLocalName();
        
        readAttributes(reader);
        
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // After skip() the reader already sits on the next node; this flag keeps the loop from
        // calling read() over it.
        boolean uk = false;
        
        while ((uk && !reader.isEnd()) || reader.read())
        {
            uk = false;
            
            // Node type 15 closes this element, node type 1 opens a child element.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.stringEquals(reader.getLocalName(), elementName))
            {
                return;
            }
            
            if (reader.getNodeType() != XmlNodeType.Element)
            {
                continue;
            }
            
            // With no case labels, every child element is skipped; only the attributes carry data.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    uk = true;
                    break;
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            
            // type is position 0 and pri is position 1; any other attribute matches no case and is
            // ignored.
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
            {
                case 0:
                    type = reader.getValue();
                    break;
                case 1:
                    // The pri text is parsed to a long first, and the parsed value is then passed
                    // to TypeConverter.convert with the argument 11 before it is stored.
                    priority = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11);
                    break;
            }
        }
        
        // Returns the reader from the last attribute to the element so readElement's checks apply
        // to the element.
        reader.moveToElement();
    }
    
    /**
     *  Initializes a new instance of the class by using a {@link XmlReader}
     *  instance to read from.
     *  @param reader {@link XmlReader} instance to read from.
     */
    public TypePriorityElement(XmlReader reader)
    {
        super(reader);
    }
    
    /**
     *  Initializes a new default instance of the class.
     */
    public TypePriorityElement()
    {
    }
    
    /**
     * No defaults are set, so type stays null and priority stays 0 until read or set.
     */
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
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        // Both attributes are written on every call, type before pri, with no check for default
        // values.
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("type", type);
        // formatLong is the write-side counterpart of the parseLong used in readAttributes.
        writer.writeAttributeString("pri", NumberParser.formatLong(priority));
        writer.writeEndElement();
    }
    
    /**
     *  Gets the type.
     */
    public String getType()
    {
        return type;
    }
    
    /**
     *  Sets the type.
     */
    public void setType(String value)
    {
        type = value;
    }
    
    /**
     *  Gets the priority.
     */
    public long getPriority()
    {
        return priority;
    }
    
    /**
     *  Sets the priority.
     */
    public void setPriority(long value)
    {
        priority = value;
    }
    
    /**
     * schedule passes handle to AsyncInvoker.beginInvoke inside an AsyncCall; awaitResult finishes
     * it with endInvoke.
     */
    public static abstract class Handler extends MulticastDelegate
    {
        public abstract void handle(TypePriorityElement element);
        
        public final AsyncResult schedule(TypePriorityElement element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Handler.this.handle(element);
                }
            });
        }
        
        public final void awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }
    
    public static abstract class Applier extends MulticastDelegate
    {
        public abstract void handle(TypePriorityElement element);
        
        public final AsyncResult schedule(TypePriorityElement element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Applier.this.handle(element);
                }
            });
        }
        
        public final void awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }
    
    /**
     * The element from createResult is stored through pushResult inside the AsyncCall, and
     * awaitResult returns it via peekResult after endInvoke.
     */
    public static abstract class Producer extends MulticastDelegate
    {
        public abstract TypePriorityElement createResult();
        
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Producer.this.pushResult(Producer.this.createResult());
                }
            });
        }
        
        public final TypePriorityElement awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (TypePriorityElement)peekResult();
        }
    }
    
    /**
     * type must remain at position 0 and pri at 1 to line up with the cases in readAttributes.
     */
    private static final NameIndex ATTRIBUTE_KEYS = new NameIndex(new String[] {
        "type", "pri"
    });
}
