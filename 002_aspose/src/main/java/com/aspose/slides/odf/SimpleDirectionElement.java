/*
 * Reads and writes an element whose only data is a dir attribute, kept as an int from
 * ContentDirections. parseAttributes converts the dir text with ContentDirections.indexOfName, and
 * readElement then skips every child element. reset sets direction to L_VALUE, and writeElement
 * leaves dir out while the value still equals it, so the default never appears in the output. The
 * nested delegate classes run a call on an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.ContentDirections;

public class SimpleDirectionElement extends ElementBase2
{
    /**
     * Holds a ContentDirections index; it equals L_VALUE after reset until a dir attribute or
     * setDirection changes it.
     */
    private int direction;
    /**
     * The index for the text "l"; it serves both as the default and as the value writeElement
     * omits.
     */
    public static final int L_VALUE = ContentDirections.indexOfName("l");
    
    @Override
    protected void readElement(XmlReader reader) {
        String startTagName = reader.getName();
        // Attributes are read before the empty check, so a self-closing element still gets its dir
        // value.
        parseAttributes(reader);
        // An empty element has no end tag, so the loop must not run for it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchFound = false;
        // After a skipped child, read is called only when skip returns true.
        while ((mismatchFound && !reader.skip()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && 
                StringHelper.areEqual(reader.getName(), startTagName)) {
                break;
            }

            mismatchFound = false;
            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The table holds only the attribute name and the switch has no case, so every
                // child element is flagged and skipped.
                switch (DIR_ATTR.indexOf(reader.getName()))
                {
                    default:
                        mismatchFound = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attrPrefix = reader.getPrefix();
            
            // Skip xmlns attributes
            if ("xmlns".equals(attrPrefix))
            {
                // Namespace declarations never reach the name lookup.
                continue;
            }
            
            switch (DIR_ATTR.indexOf(getAttributeName(reader)))
            {
                case 0: // dir
                    // The text is turned into an index by ContentDirections.indexOfName; a later
                    // dir attribute overwrites an earlier one.
                    direction = ContentDirections.indexOfName(reader.getValue());
                    break;
                default:
                    // Unknown attribute - ignore
                    break;
            }
        }
        // Puts the reader back on the element, so readElement's isEmptyElement call sees the
        // element and not its last attribute.
        reader.moveToElement();
    }

    private static final StringSwitch DIR_ATTR = new StringSwitch("dir");
    
    public SimpleDirectionElement(XmlReader reader)
    {
        super(reader);
    }
    
    public SimpleDirectionElement()
    {
        // Default constructor
    }
    
    @Override
    protected void reset()
    {
        // A missing dir attribute leaves this default in place.
        direction = L_VALUE; // Default value
    }
    
    @Override
    protected void initCallbacks()
    {
        // No callbacks for this element
    }
    
    @Override
    protected void finish()
    {
        // Default initialization already done in initFields
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String namespaceUri)
    {
        writer.writeStartElement(prefix, namespaceUri, null);
        
        // Write attributes
        if (direction != L_VALUE)
        {
            // For example, reading dir="l" gives L_VALUE and writes no attribute; any other index
            // is turned back into text by ContentDirections.nameOf.
            writer.writeAttributeString("dir", ContentDirections.nameOf(direction));
        }
        
        writer.writeEndElement();
    }
    
    // Properties
    public int getDirection()
    {
        return direction;
    }
    
    public void setDirection(int value)
    {
        // No range check; values other than L_VALUE must be ones that nameOf can handle when
        // written.
        direction = value;
    }
    
    /**
     * Queues a call that takes a SimpleDirectionElement on AsyncInvoker; endInvoke completes it
     * with the matching AsyncResult.
     */
    public abstract static class SimpleDirectionVisitor extends MulticastDelegate {
        public abstract void invoke(SimpleDirectionElement simpleDirectionElement);

        public final AsyncResult beginInvoke(final SimpleDirectionElement simpleDirectionElement, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    SimpleDirectionVisitor.this.invoke(simpleDirectionElement);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    public abstract static class SimpleDirectionCallback extends MulticastDelegate {
        public abstract void invoke(SimpleDirectionElement simpleDirectionElement);

        public final AsyncResult beginInvoke(final SimpleDirectionElement simpleDirectionElement2, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    SimpleDirectionCallback.this.invoke(simpleDirectionElement2);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    /**
     * Its call's result is stored with pushResult inside the queued AsyncCall and returned by
     * endInvoke through peekResult.
     */
    public abstract static class SimpleDirectionFactory extends MulticastDelegate {
        public abstract SimpleDirectionElement invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    SimpleDirectionFactory.this.pushResult(SimpleDirectionFactory.this.invoke());
                }
            });
        }
        public final SimpleDirectionElement endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
            return (SimpleDirectionElement)peekResult();
        }
    }
}
