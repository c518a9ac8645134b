/*
 * Models an XML element whose data is two attributes, a language code under lang and a value under
 * val. readElement copies both through readAttributes and skips every child, because its switch
 * has only a default branch. writeElement always writes val and writes lang only when it differs
 * from EMPTY. reset sets language to EMPTY. The nested Handler, Applier and Producer types run
 * callbacks on an instance through AsyncInvoker.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class LangValueElement extends ElementBase2
{
    /**
     * Sentinel checked by writeElement: a language equal to it means no lang attribute is written.
     */
    public static final String EMPTY = "";
    
    private String language;
    private String value;
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved so the loop can tell this element's own end tag apart from nested ones.
        String elementName = reader.getLocalName();
        
        readAttributes(reader);
        
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // True right after skip(), which has already moved the reader past the child, so the next
        // pass checks isEnd instead of calling read() and losing a node.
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
            
            // ATTRIBUTE_KEYS lists attribute names and no case is present, so every child element
            // reaches default and is skipped; none of this element's content is kept.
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
            
            // lang is position 0 and val is position 1; any other attribute matches no case and
            // leaves both fields unchanged.
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
            {
                case 0:
                    language = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
            }
        }
        
        // Moves back from the last attribute to the element, so readElement's isEmptyElement and
        // end-tag checks refer to the element itself.
        reader.moveToElement();
    }
    
    /**
     *  Initializes a new instance of the class by using a {@link XmlReader}
     *  instance to read from.
     *  @param reader {@link XmlReader} instance to read from.
     */
    public LangValueElement(XmlReader reader)
    {
        super(reader);
    }
    
    /**
     *  Initializes a new default instance of the class.
     */
    public LangValueElement()
    {
    }
    
    /**
     * Only language gets a default; value is left as it is.
     */
    @Override
    protected void reset()
    {
        language = EMPTY;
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
        writer.writeStartElement(prefix, localName, null);
        
        // With language "" only val is written; with language "en" lang is written first, then
        // val.
        if (!EMPTY.equals(language))
        {
            writer.writeAttributeString("lang", language);
        }
        
        // val is written on every call, whatever its content.
        writer.writeAttributeString("val", value);
        writer.writeEndElement();
    }
    
    /**
     *  Gets the language.
     */
    public String getLanguage()
    {
        return language;
    }
    
    /**
     *  Sets the language.
     */
    public void setLanguage(String value)
    {
        language = value;
    }
    
    /**
     *  Gets the value.
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     *  Sets the value.
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * schedule hands handle to AsyncInvoker.beginInvoke inside an AsyncCall; awaitResult completes
     * the call by passing the AsyncResult to endInvoke.
     */
    public static abstract class Handler extends MulticastDelegate
    {
        public abstract void handle(LangValueElement element);
        
        public final AsyncResult schedule(LangValueElement element, StreamContext context, Object state)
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
        public abstract void handle(LangValueElement element);
        
        public final AsyncResult schedule(LangValueElement element, StreamContext context, Object state)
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
     * createResult runs inside the AsyncCall and its element is stored by pushResult; awaitResult
     * reads it back with peekResult only after endInvoke.
     */
    public static abstract class Producer extends MulticastDelegate
    {
        public abstract LangValueElement createResult();
        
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
        
        public final LangValueElement awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (LangValueElement)peekResult();
        }
    }
    
    /**
     * Position 0 is lang and 1 is val, matching the cases in readAttributes; swapping them would
     * put each attribute into the other field.
     */
    private static final NameIndex ATTRIBUTE_KEYS = new NameIndex(new String[] {
        "lang", "val"
    });
}
