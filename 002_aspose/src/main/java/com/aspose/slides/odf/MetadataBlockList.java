package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class MetadataBlockList extends ElementBase2
{
    /**
     * Delegate that yields a new MetadataBlockList. The queued call stores the produce() result
     * with pushResult, and endInvoke casts what peekResult returns after AsyncInvoker.endInvoke.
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
        
        public final MetadataBlockList endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
            return (MetadataBlockList)peekResult();
        }
        
        public abstract MetadataBlockList produce();
    }
    
    /**
     * Delegate that receives a MetadataBlockList. The captured list is passed to apply when the
     * queued call runs.
     */
    public abstract static class Appender extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataBlockList blocklist,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( blocklist);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataBlockList blocklist);
    }
    
    /**
     * Has the same shape as Appender; only the type name differs.
     */
    public abstract static class Assigner extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataBlockList blocklist,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( blocklist);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataBlockList blocklist);
    }
    
    
    private static final com.aspose.slides.ms.lang.TagIndex blockKeys;
    static
    {
        // One table serves both lookups. Index 0, bk, is matched against child element names, and
        // index 1, count, against attribute names. An attribute named bk matches no case and is
        // ignored, and a child element named count is skipped.
        blockKeys = new com.aspose.slides.ms.lang.TagIndex("bk", "count");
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
        // reader is not at end of file. The node that skip left the reader on is then checked
        // directly.
        boolean logicalChild = false;
        // Node type 15 ends this element, node type 1 starts a child element
        while (logicalChild && !reader.isEof() || reader.hasNext())
        {
            // The loop ends only at this element's own end tag, matched by name.
            if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getName(), elementName))
                break;
            
            logicalChild = false;
            switch (reader.getEventType())
            {
                case 1:
                    switch (blockKeys.indexOf(reader.getName()))
                    {
                        case 0:
                            // The block reads its own rc children before it is appended, so blocks
                            // stay in document order.
                            MetadataBlock item1 = new MetadataBlock(reader);
                            blocks.addItem( item1);
                            break;
                        default:
                            // Any child other than bk is skipped together with its whole subtree.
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
            // Namespace declarations are not treated as data.
            if ("xmlns".equals( reader.getAttributeName()))
                continue;
            switch (blockKeys.indexOf( getAttributeName( reader)))
            {
                case 1:
                    // count is read as an unsigned number, so count="3" sets the field to 3.
                    // Attributes with other names match no case and leave the field alone.
                    count = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt( reader.getAttributeValue()), 11);
                    break;
            }
        }
        // This runs after every attribute has been examined and before readElement tests
        // isEmptyElement.
        reader.finishAttributes();
    }
    
    public MetadataBlockList( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super( reader);
    }
    
    
    public MetadataBlockList()
    {
    }
    
    
    private long count;
    private List<MetadataBlock> blocks;
    
    @Override protected void finish()
    {
        // Resetting count to the default makes a fresh or unread list leave out the count
        // attribute when written.
        count = 0;
        blocks = new List<MetadataBlock>();
    }
    
    @Override protected void initCallbacks()
    {
        // These callbacks close over this list. Blocks made or appended through them end up in
        // blocks and are written by writeElement.
        blockCreator = new MetadataBlock.Creator()
        {
            @Override public MetadataBlock produce()
            {
                return createBlock();
            }
        };
        blockAppender = new MetadataBlock.Appender()
        {
            @Override public void apply( MetadataBlock block)
            {
                addBlock( block);
            }
        };
    }
    
    @Override public void writeElement( String currentPrefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement( currentPrefix, elementName, null);
        // count is written only when it differs from DEFAULT_COUNT. A count of 3 writes count="3",
        // while 0 writes no attribute, so input with count="0" is written back without it.
        if (com.aspose.slides.ms.lang.TypeConverter.convert(count, 10) != com.aspose.slides.ms.lang.TypeConverter.convert(DEFAULT_COUNT, 10))
            writer.writeAttribute( "count", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt(count));
        java.util.Iterator<MetadataBlock> en1 = blocks.iterator();
        while (en1.hasNext())
        {
            MetadataBlock item1 = en1.next();
            // Each block is written with the fixed prefix ssml and the element name bk, whatever
            // prefix this element was given.
            item1.writeElement( "ssml", writer, "bk");
        }
        writer.writeEndElement();
    }
    
    
    private MetadataBlock.Creator blockCreator;
    public MetadataBlock.Creator getBlockCreator()
    {
        return blockCreator;
    }
    
    private MetadataBlock.Appender blockAppender;
    public MetadataBlock.Appender getBlockAppender()
    {
        return blockAppender;
    }
    
    
    private MetadataBlock createBlock()
    {
        // The empty block joins the list before it is returned, so filling it in afterwards
        // changes what writeElement emits.
        MetadataBlock obj = new MetadataBlock();
        blocks.addItem( obj);
        return obj;
    }
    
    private void addBlock( MetadataBlock value)
    {
        // The block is appended as given, with no duplicate check.
        blocks.addItem( value);
    }
    
    
    public final static long DEFAULT_COUNT = 0;
    public long getCount()
    {
        return count;
    }
    
    /**
     * count is not tied to the block list. For example, setCount(5) with two blocks still writes
     * count="5".
     */
    public void setCount( long value)
    {
        count = value;
    }
    
    
    public MetadataBlock[] getBlocks()
    {
        // Returns the blocks in list order. An empty list gives a zero-length array.
        return blocks.toArray( new MetadataBlock[] {});
    }
}
