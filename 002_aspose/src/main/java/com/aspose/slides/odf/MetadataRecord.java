package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class MetadataRecord extends ElementBase2
{
    /**
     * Delegate that receives a MetadataRecord. The record parameter is final, and the queued call
     * passes it to apply.
     */
    public abstract static class Applier extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataRecord record,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( record);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataRecord record);
    }
    
    /**
     * Has the same shape as Applier: the captured record goes to apply, and endInvoke returns
     * nothing.
     */
    public abstract static class Appender extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataRecord record,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( record);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataRecord record);
    }
    
    /**
     * Delegate that yields a MetadataRecord. The queued call stores the produce() result with
     * pushResult, and endInvoke reads it back through peekResult after AsyncInvoker.endInvoke.
     */
    public abstract static class Creator extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    Creator.this.pushResult( produce());
                }
            } );
        }
        
        public final MetadataRecord endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
            return (MetadataRecord)peekResult();
        }
        
        public abstract MetadataRecord produce();
    }
    
    
    private static final com.aspose.slides.ms.lang.TagIndex attributeKeys;
    static
    {
        // Used for attribute names, where 0 is t and 1 is v. readElement also uses it for child
        // names, but no child index has a case.
        attributeKeys = new com.aspose.slides.ms.lang.TagIndex("t", "v");
    }
    
    @Override protected void reset()
    {
    }
    
    @Override protected void readElement( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes( reader);
        if (reader.isEmptyElement())
            return;
        // After skip, logicalChild makes the loop condition short-circuit past hasNext while the
        // reader is not at end of file, so the node skip left the reader on is examined next.
        boolean logicalChild = false;
        // Node type 15 ends this element, node type 1 starts a child element
        while (logicalChild && !reader.isEof() || reader.hasNext())
        {
            if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getName(), elementName))
                break;
            
            logicalChild = false;
            switch (reader.getEventType())
            {
                case 1:
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        // This is the only branch, so every child element is skipped and a record
                        // keeps only the numbers from its attributes.
                        default:
                            reader.skip();
                            logicalChild = true;
                            break;
                    }
            }
        }
    }
    
    private void readAttributes( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Namespace declarations carry no data and are passed over.
            if ("xmlns".equals( reader.getAttributeName()))
                continue;
            switch (attributeKeys.indexOf( getAttributeName( reader)))
            {
                case 0:
                    // Both values are parsed as unsigned numbers. For example, t="2" v="7" gives
                    // type 2 and value 7. An attribute that is absent leaves its field unchanged.
                    type = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt( reader.getAttributeValue()), 11);
                    break;
                case 1:
                    value = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt( reader.getAttributeValue()), 11);
                    break;
            }
        }
        // This runs after every attribute has been examined and before readElement tests
        // isEmptyElement.
        reader.finishAttributes();
    }
    
    public MetadataRecord( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super( reader);
    }
    
    
    public MetadataRecord()
    {
    }
    
    
    
    /**
     * Both fields start at 0. Neither is range-checked, and the setters accept any long.
     */
    private long type;
    
    private long value;
    
    
    @Override protected void initCallbacks()
    {
    }
    
    @Override protected void finish()
    {
    }
    
    @Override public void writeElement( String currentPrefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement( currentPrefix, elementName, null);
        // Both attributes are written every time, including when a field is still 0.
        writer.writeAttribute( "t", com.aspose.slides.ms.System.Xml.NumberParser.format(type));
        writer.writeAttribute( "v", com.aspose.slides.ms.System.Xml.NumberParser.format(value));
        writer.writeEndElement();
    }
    
    
    public long getType()
    {
        return type;
    }
    
    public void setType( long value)
    {
        type = value;
    }
    
    
    public long getValue()
    {
        return value;
    }
    
    public void setValue( long value)
    {
        // this.value is needed here because the parameter shadows the field.
        this.value = value;
    }
}
