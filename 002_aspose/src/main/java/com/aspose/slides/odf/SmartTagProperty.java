/*
 * Represents a single key/value pair held in the key and val attributes. readAttributes copies the
 * two attribute strings into key and value, readElement then skips any child elements up to the
 * element's own end tag, and writeElement writes both attributes back in the order key, val. There
 * are no defaults and reset does nothing, so the fields keep their values until they are read or
 * set. CellSmartTagPr creates, collects and writes these elements.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
    Smart tag property.
*/
public class SmartTagProperty extends ElementBase2
{
    public SmartTagProperty(XmlReader reader)
    {
        super(reader);
    }

    public SmartTagProperty()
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
    protected  void finish()
    {
    }

    /**
     * Both attributes are written every time, with no comparison against a default, unlike the
     * flag attributes in CellSmartTagPr.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("key", key);
        writer.writeAttribute("val", value);
        writer.writeEndElement();
    }

    /**
        Key
    */
    private String key;

    /**
        Get key.
    
        @return  Key.
    */
    public String getKey()
    {
        return key;
    }

    /**
        Set key.
    
        @param  value  Key.
    */
    public void setKey(String value)
    {
        key = value;
    }

    /**
        Value
    */
    private String value;

    /**
        Get value.
    
        @return  Value.
    */
    public String getValue()
    {
        return value;
    }

    /**
        Set value.
    
        @param  value  Value.
    */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Only attributes carry data. The loop skips every child element and returns at the end tag
     * whose local name matches the one saved on entry.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After skip the reader already sits on the next node, so repeat lets that node be
        // examined without readNext. At end of file the condition calls readNext instead.
        for (boolean repeat = false; (repeat && !reader.isEof()) || reader.readNext();)
        {
            repeat = false;
            switch (reader.getNodeType())
            {
                // start element
                case XmlNodeType.Element :
                    // The switch holds only a default branch, so every child element is skipped
                    // below, whatever its name.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        default:
                            break;
                    }

                    reader.skip();
                    repeat = true;
                    break;

                // end element
                case XmlNodeType.EndElement :
                    if (StringHelper.isSameName(reader.getLocalName(), elementName))
                        return;

                    break;
            }
        }
    }

    /**
     * Attributes named key and val map to positions 0 and 1. Any other name, and any xmlns
     * declaration, is ignored, and a repeated name keeps its last value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0 :
                    key = reader.getValue();
                    break;

                case 1 :
                    value = reader.getValue();
                    break;
            }
        }

        reader.endAttributes();
    }

    public abstract static class SmartTagPropertyApplier extends MulticastDelegate
    {
        public abstract void apply(SmartTagProperty value);

        public final AsyncResult applyAsync(SmartTagProperty value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    SmartTagPropertyApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * CellSmartTagPr implements process as its consumer, appending the given property to its own
     * list.
     */
    public abstract static class SmartTagPropertyProcessor extends MulticastDelegate
    {
        public abstract void process(SmartTagProperty value);

        public final AsyncResult processAsync(SmartTagProperty value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    SmartTagPropertyProcessor.this.process(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * CellSmartTagPr implements create as its supplier. createAsync stores the result of create
     * with pushResult, and finish returns it with peekResult after endInvoke.
     */
    public abstract static class SmartTagPropertyCreator extends MulticastDelegate
    {
        public abstract SmartTagProperty create();

        public final AsyncResult createAsync(StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    SmartTagPropertyCreator.this.pushResult(SmartTagPropertyCreator.this.create());
                }
            });
        }

        public final SmartTagProperty finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
            return (SmartTagProperty)peekResult();
        }
    }

    /**
     * The positions are the case numbers in readAttributes. The XML names differ from the field
     * names: val fills value.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("key", "val");
}
