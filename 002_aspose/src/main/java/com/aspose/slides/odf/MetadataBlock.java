/*
 * Keeps an ordered list of MetadataRecord children and moves it to and from XML. readElement walks
 * this element's children, builds a MetadataRecord from each rc child and skips any other element.
 * writeElement writes the records back as ssml:rc children in list order. finish() creates the
 * records list, and readElement, the record callbacks and getRecords all use that one list. The
 * nested Creator, Appender and Assigner classes wrap a produce or apply call so it can run through
 * AsyncInvoker, and initCallbacks wires record callbacks that lead into createRecord and
 * addRecord.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class MetadataBlock extends ElementBase2
{
    /**
     * Delegate that yields a new MetadataBlock. beginInvoke queues a call whose invoke stores the
     * produce() result with pushResult. endInvoke passes the handle to AsyncInvoker.endInvoke and
     * then reads that stored result back with peekResult.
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
        
        public final MetadataBlock endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
            return (MetadataBlock)peekResult();
        }
        
        public abstract MetadataBlock produce();
    }
    
    /**
     * Delegate that receives a MetadataBlock. The block parameter is final so that the queued call
     * passes that same instance to apply.
     */
    public abstract static class Appender extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataBlock block,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( block);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataBlock block);
    }
    
    /**
     * Has the same shape as Appender: beginInvoke queues apply(block), and endInvoke returns
     * nothing.
     */
    public abstract static class Assigner extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataBlock block,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( block);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataBlock block);
    }
    
    
    private static final com.aspose.slides.ms.lang.TagIndex recordTag;
    static
    {
        // Child names that readElement recognises. indexOf gives 0 for rc, and any other name
        // reaches the default branch.
        recordTag = new com.aspose.slides.ms.lang.TagIndex("rc");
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
        // When logicalChild is true and the reader is not at end of file, the loop condition
        // short-circuits and hasNext is not called. The node that skip left the reader on is then
        // examined in the next round instead of being passed over.
        boolean logicalChild = false;
        // Node type 15 ends this element, node type 1 starts a child element
        while (logicalChild && !reader.isEof() || reader.hasNext())
        {
            // Only the end tag whose name equals this element's own name stops the loop.
            if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getName(), elementName))
                break;
            
            logicalChild = false;
            // Only start-element events are handled. Text, comments and other node types match no
            // case, so the loop simply calls hasNext again.
            switch (reader.getEventType())
            {
                case 1:
                    switch (recordTag.indexOf(reader.getName()))
                    {
                        case 0:
                            // The record reads its own subtree from the reader. logicalChild stays
                            // false here, so the next round calls hasNext.
                            MetadataRecord item1 = new MetadataRecord(reader);
                            records.addItem( item1);
                            break;
                        default:
                            // An unknown child element is passed over together with its whole
                            // subtree.
                            reader.skip();
                            logicalChild = true;
                            break;
                    }
            }
        }
    }
    
    private void readAttributes( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    
    public MetadataBlock( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super( reader);
    }
    
    
    public MetadataBlock()
    {
    }
    
    
    
    private List<MetadataRecord> records;
    
    @Override protected void finish()
    {
        // This is the empty list that readElement, createRecord, addRecord, writeElement and
        // getRecords all use. Until finish has run, records is null.
        records = new List<MetadataRecord>();
    }
    
    @Override protected void initCallbacks()
    {
        // Both callbacks close over this block. Records made or appended through them land in this
        // block's list and are written by writeElement.
        recordCreator = new MetadataRecord.Creator()
        {
            @Override public MetadataRecord produce()
            {
                return createRecord();
            }
        };
        recordAppender = new MetadataRecord.Appender()
        {
            @Override public void apply( MetadataRecord record)
            {
                addRecord( record);
            }
        };
    }
    
    @Override public void writeElement( String currentPrefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
    {
        // The namespace argument is null, so the element uses the prefix and name the caller
        // passes. Each child is written with the fixed prefix ssml and the name rc.
        writer.writeStartElement( currentPrefix, elementName, null);
        java.util.Iterator<MetadataRecord> en1 = records.iterator();
        while (en1.hasNext())
        {
            MetadataRecord item1 = en1.next();
            item1.writeElement( "ssml", writer, "rc");
        }
        writer.writeEndElement();
    }
    
    
    private MetadataRecord.Creator recordCreator;
    public MetadataRecord.Creator getRecordCreator()
    {
        return recordCreator;
    }
    
    private MetadataRecord.Appender recordAppender;
    public MetadataRecord.Appender getRecordAppender()
    {
        return recordAppender;
    }
    
    
    private MetadataRecord createRecord()
    {
        // The new empty record joins the list before it is returned, so the caller fills in the
        // same object that writeElement will emit. Two calls give two separate records.
        MetadataRecord obj = new MetadataRecord();
        records.addItem( obj);
        return obj;
    }
    
    private void addRecord( MetadataRecord value)
    {
        // There is no duplicate check, so appending the same record twice writes it twice.
        records.addItem( value);
    }
    
    
    public MetadataRecord[] getRecords()
    {
        // Returns the records in list order. A block with no records gives a zero-length array.
        return records.toArray( new MetadataRecord[] {});
    }
}
