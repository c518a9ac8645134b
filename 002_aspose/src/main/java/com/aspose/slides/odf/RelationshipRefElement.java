/*
 * Reads and writes an element that carries a single r:id attribute, holding a relationship
 * reference as unconverted text. parseAttributes takes r:id from the start tag, readElement skips
 * every child element, and writeElement writes the tag back with r:id every time. reset and finish
 * set nothing, so the identifier is null until it is read or set through setRelationshipId. The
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

public class RelationshipRefElement extends ElementBase2
{
    /**
     * Stores the r:id text exactly as the reader returned it.
     */
    private String relationshipId;
    
    @Override
    protected void readElement(XmlReader reader) {
        String startTagName = reader.getName();
        // The attribute is read before the empty check, so a self-closing tag also gives its
        // identifier.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchFound = false;
        // After a flagged child, read is called only when skip returns true; otherwise read alone
        // advances the reader.
        while ((mismatchFound && !reader.skip()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && 
                StringHelper.areEqual(reader.getName(), startTagName)) {
                // Leaving at this element's end tag hands the reader back to whatever called
                // readElement.
                break;
            }

            mismatchFound = false;
            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The switch has no case, so every child element is flagged and then skipped.
                switch (RELATIONSHIP_ID_ATTR.indexOf(reader.getName()))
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
                // Namespace declarations are passed over before the name lookup.
                continue;
            }
            
            // Only an attribute named exactly "r:id" matches; other names fall to the ignoring
            // default.
            switch (RELATIONSHIP_ID_ATTR.indexOf(getAttributeName(reader)))
            {
                case 0: // r:id
                    // If r:id appears more than once, the last value wins.
                    relationshipId = reader.getValue();
                    break;
                default:
                    // Unknown attribute - ignore
                    break;
            }
        }
        // Puts the reader back on the element, so the following isEmptyElement call reads the
        // element's own state.
        reader.moveToElement();
    }

    private static final StringSwitch RELATIONSHIP_ID_ATTR = new StringSwitch("r:id");
    
    public RelationshipRefElement(XmlReader reader)
    {
        super(reader);
    }
    
    public RelationshipRefElement()
    {
        // Default constructor
    }
    
    /**
     * Nothing is cleared here, so an identifier from earlier use survives a reset.
     */
    @Override
    protected void reset()
    {
        // Nothing to initialize
    }
    
    @Override
    protected void initCallbacks()
    {
        // No callbacks for this element
    }
    
    @Override
    protected void finish()
    {
        // No defaults for this element
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String namespaceUri)
    {
        writer.writeStartElement(prefix, namespaceUri, null);
        
        // Write attributes
        writer.writeAttributeString("r:id", relationshipId);
        
        writer.writeEndElement();
    }
    
    // Properties
    public String getRelationshipId()
    {
        return relationshipId;
    }
    
    public void setRelationshipId(String value)
    {
        // Any string is accepted as is.
        relationshipId = value;
    }
    
    /**
     * Queues a call that takes a RelationshipRefElement on AsyncInvoker; endInvoke needs the
     * AsyncResult from the matching beginInvoke.
     */
    public abstract static class RelationshipRefVisitor extends MulticastDelegate {
        public abstract void invoke(RelationshipRefElement relationshipRefElement);

        public final AsyncResult beginInvoke(final RelationshipRefElement relationshipRefElement, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    RelationshipRefVisitor.this.invoke(relationshipRefElement);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    public abstract static class RelationshipRefCallback extends MulticastDelegate {
        public abstract void invoke(RelationshipRefElement relationshipRefElement);

        public final AsyncResult beginInvoke(final RelationshipRefElement relationshipRefElement2, StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    RelationshipRefCallback.this.invoke(relationshipRefElement2);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    /**
     * The queued call stores its new element with pushResult, and endInvoke returns it through
     * peekResult after completion.
     */
    public abstract static class RelationshipRefFactory extends MulticastDelegate {
        public abstract RelationshipRefElement invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    RelationshipRefFactory.this.pushResult(RelationshipRefFactory.this.invoke());
                }
            });
        }
        public final RelationshipRefElement endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
            return (RelationshipRefElement)peekResult();
        }
    }
}
