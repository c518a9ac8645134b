/*
 * Models an element whose only data is an xlink:href attribute. readElement takes that attribute
 * through parseAttributes and then skips every child element, because HREF_KEYS contains no
 * element names. writeElement emits the start tag, the attribute and the end tag. The nested
 * delegate classes run an action on an HrefElement2, or produce one, through AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class HrefElement2 extends ElementBase2
{
    private String href;
    /**
     * This list has a single key, so index 0 in parseAttributes is the only match and no child
     * name can ever match.
     */
    private static final StringSwitchMap HREF_KEYS = new StringSwitchMap("xlink:href");
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept before the reader moves on, so the loop can recognise this element's
        // own end tag.
        String elementName = reader.getLocalName();
            parseAttributes(reader);
        
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // After skip() the reader already sits on the next node, so temp makes the loop condition
        // use that node instead of calling read() again.
        boolean temp = false;
        while ((temp && !reader.isEof()) || reader.read())
        {
            // node type 15 closes an element; stop at the end of this one
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {                
                if(StringHelper.areEqual(reader.getLocalName(), elementName))
                {
                    break;
                }
            }
            
            temp = false;
            // node type 1 is a child element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The only branch is default, so every child element and its subtree is skipped.
                switch (HREF_KEYS.indexOf(reader.getLocalName()))
                {
                    default: reader.skip(); temp = true; break;
                }
            }
        }
    }
    
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over and are never taken as the href.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (HREF_KEYS.indexOf(getAttributeName(reader)))
            {
                case 0: href = reader.getValue(); break;
                default: break;
            }
        }
        // This moves back to the element so that isEmptyElement tests the element itself and not
        // an attribute.
        reader.moveToElement();
    }
    
    public HrefElement2(XmlReader reader)
    {
        super(reader);
    }
    
    public HrefElement2()
    {
    }
    
    /**
     * There are no defaults to set, so href stays null until it is read or set.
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
    protected  void finish()
	{
	}
        
    @Override
    public  void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
		writer.writeAttribute("xlink:href", href);
		writer.writeEndElement();
	}
	
	public String getHref()
	{
		return href;
	}

	public void setHref(String value) 
	{
		this.href = value;
	}
    
    /**
     * start wraps perform(t) in an AsyncCall and passes it to AsyncInvoker.beginInvoke. complete
     * hands the returned handle to endInvoke.
     */
    public abstract static class HrefAction extends MulticastDelegate
    {
        public abstract void perform(HrefElement2 t);

        public final AsyncResult start(final HrefElement2 t, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    HrefAction.this.perform(t);
                }
            });
        }

        public final void complete(AsyncResult hrefAsyncResult)
        {
            AsyncInvoker.endInvoke(this, hrefAsyncResult);
        }
    }

    /**
     * This has the same shape as HrefAction.
     */
    public abstract static class HrefCallback extends MulticastDelegate
    {

        public abstract void perform(HrefElement2 t);

        public final AsyncResult start(final HrefElement2 t, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    HrefCallback.this.perform(t);
                }
            });
        }

        public final void complete(AsyncResult hrefAsyncResult)
        {
            AsyncInvoker.endInvoke(this, hrefAsyncResult);
        }
    }

    /**
     * compute's result is stored with pushResult, and complete returns it through peekResult after
     * endInvoke.
     */
    public abstract static class HrefFactory extends MulticastDelegate
    {
        public abstract HrefElement2 compute();

        public final AsyncResult start(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    HrefFactory.this.pushResult(HrefFactory.this.compute());
                }
            });
        }

        public final HrefElement2 complete(AsyncResult hrefAsyncResult)
        {
            AsyncInvoker.endInvoke(this, hrefAsyncResult);
            return (HrefElement2)peekResult();
        }
    }

}
