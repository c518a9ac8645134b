/*
 * Reads and writes an element whose only data is a dir attribute, kept as an int produced by
 * DirectionKinds. parseAttributes turns the dir text into that int with DirectionKinds.parseKind,
 * and readElement then skips every child element. reset sets direction to LU_VALUE, and
 * writeElement leaves dir out while the value still equals it, so the default is written as an
 * absent attribute and read back as the default. The nested delegate classes run a call on an
 * instance through AsyncInvoker.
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
import com.aspose.slides.internal.odf.DirectionKinds;

public class DirectionElement2 extends ElementBase2
{
    /**
     * Holds a DirectionKinds value; it equals LU_VALUE after reset until a dir attribute or
     * setDirection changes it.
     */
    private int direction;
    /**
     * The kind for the text "lu"; it serves both as the default and as the value writeElement
     * omits.
     */
    public static final int LU_VALUE = DirectionKinds.parseKind("lu");
    
    @Override
    protected void readElement(XmlReader reader) {
        String startTagName = reader.getName();
        // Attributes are read before the empty check, so a self-closing element still gets its dir
        // value.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchFound = false;
        // After a skipped child, read runs only when skip returns true; otherwise read alone
        // advances the reader.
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
                // DIR_ATTR lists an attribute name and this switch has no case, so every child
                // element is flagged and skipped.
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
                // Namespace declarations are not data of this element, so they never reach the
                // name lookup.
                continue;
            }
            
            switch (DIR_ATTR.indexOf(getAttributeName(reader)))
            {
                case 0: // dir
                    // A dir value is converted through DirectionKinds.parseKind, and a repeated
                    // dir attribute would overwrite the earlier one.
                    direction = DirectionKinds.parseKind(reader.getValue());
                    break;
                default:
                    // Unknown attribute - ignore
                    break;
            }
        }
        // Puts the reader back on the element node, so isEmptyElement and the loop act on the
        // element and not on its last attribute.
        reader.moveToElement();
    }

    private static final StringSwitch DIR_ATTR = new StringSwitch("dir");
    
    public DirectionElement2(XmlReader reader)
    {
        super(reader);
    }
    
    public DirectionElement2()
    {
        // Default constructor
    }
    
    @Override
    protected void reset()
    {
        // A missing dir attribute leaves this default in place.
        direction = LU_VALUE; // Default value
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
        if (direction != LU_VALUE)
        {
            // For example, after reading dir="lu" the value equals LU_VALUE and no attribute is
            // written; any other kind is written back through DirectionKinds.kindToName.
            writer.writeAttributeString("dir", DirectionKinds.kindToName(direction));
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
        // No range check; the value must be one that kindToName can turn into a name, unless it
        // equals LU_VALUE.
        direction = value;
    }
    
    /**
     * Queues a call that takes a DirectionElement2 on AsyncInvoker; endInvoke completes it with
     * the matching AsyncResult.
     */
    public abstract static class DirectionVisitor extends MulticastDelegate {
        public abstract void invoke(DirectionElement2 directionElement);

        public final AsyncResult beginInvoke(final DirectionElement2 directionElement2, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    DirectionVisitor.this.invoke(directionElement2);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    public abstract static class DirectionCallback extends MulticastDelegate {
        public abstract void invoke(DirectionElement2 directionElement);

        public final AsyncResult beginInvoke(final DirectionElement2 directionElement2, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    DirectionCallback.this.invoke(directionElement2);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    /**
     * Its call's result is stored with pushResult inside the queued AsyncCall and is returned by
     * endInvoke through peekResult.
     */
    public abstract static class DirectionFactory extends MulticastDelegate {
        public abstract DirectionElement2 invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    DirectionFactory.this.pushResult(DirectionFactory.this.invoke());
                }
            });
        }
        public final DirectionElement2 endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
            return (DirectionElement2)peekResult();
        }
    }
}
