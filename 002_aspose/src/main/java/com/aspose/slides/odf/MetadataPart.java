package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class MetadataPart extends ElementBase2
{
    /**
     * Delegate that receives a MetadataPart. beginInvoke captures the part, and the queued call
     * passes it to apply.
     */
    public abstract static class Assigner extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataPart part,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( part);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataPart part);
    }
    
    /**
     * Has the same shape as Assigner: the captured part goes to apply, and endInvoke returns
     * nothing.
     */
    public abstract static class Appender extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke( final MetadataPart part,
                                                                              StreamContext sc,
                                                                              Object state)
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, sc, state)
            {
                @Override public void invoke()
                {
                    apply( part);
                }
            } );
        }
        
        public final void endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
        }
        
        public abstract void apply( MetadataPart part);
    }
    
    /**
     * Delegate that yields a MetadataPart. The queued call stores the produce() result with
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
        
        public final MetadataPart endInvoke( AsyncResult ar)
        {
            AsyncInvoker.endInvoke( this, ar);
            return (MetadataPart)peekResult();
        }
        
        public abstract MetadataPart produce();
    }
    
    
    private static final com.aspose.slides.ms.lang.TagIndex childTags;
    static
    {
        // The position of each name is its case number in readElement, from 0 for metadataTypes to
        // 6 for extLst. writeElement writes the children in this same order.
        childTags = new com.aspose.slides.ms.lang.TagIndex("metadataTypes", "metadataStrings", "mdxMetadata", "futureMetadata", "cellMetadata", "valueMetadata", "extLst");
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
        // reader is not at end of file. The node that skip left the reader on is examined next.
        boolean logicalChild = false;
        // Node type 15 ends this element, node type 1 starts a child element
        while (logicalChild && !reader.isEof() || reader.hasNext())
        {
            // Only this element's own end tag, matched by name, stops the loop.
            if (reader.getEventType() == 15 && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getName(), elementName))
                break;
            
            logicalChild = false;
            switch (reader.getEventType())
            {
                case 1:
                    switch (childTags.indexOf(reader.getName()))
                    {
                        case 0:
                            // A second metadataTypes child replaces the first here without the
                            // one-instance check that createTypes makes. The same holds for every
                            // other single-valued case below.
                            types = new MetadataList(reader);
                            break;
                        case 1:
                            strings = new ParagraphList(reader);
                            break;
                        case 2:
                            mdx = new MdxSet(reader);
                            break;
                        case 3:
                            // futureMetadata may repeat. Each entry is appended, so document order
                            // is kept.
                            FutureMetadata item1 = new FutureMetadata(reader);
                            futureMetadatas.addItem( item1);
                            break;
                        case 4:
                            // cellMetadata and valueMetadata share the MetadataBlockList type.
                            // They differ only in the tag that selected them and the field they
                            // fill.
                            cellMetadata = new MetadataBlockList(reader);
                            break;
                        case 5:
                            valueMetadata = new MetadataBlockList(reader);
                            break;
                        case 6:
                            extensions = new ExtensionList5(reader);
                            break;
                        default:
                            // An unrecognised child element is skipped together with its whole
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
    
    public MetadataPart( com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super( reader);
    }
    
    
    public MetadataPart()
    {
    }
    
    
    
    /**
     * Each single-valued child stays null until it is read, created or assigned. writeElement
     * leaves out any child that is null.
     */
    private MetadataList types;
    
    private ParagraphList strings;
    
    private MdxSet mdx;
    
    private List<FutureMetadata> futureMetadatas;
    
    private MetadataBlockList cellMetadata;
    
    private MetadataBlockList valueMetadata;
    
    private ExtensionList5 extensions;
    
    
    @Override protected void finish()
    {
        // Only the futureMetadata list needs creating here, because the single-valued fields start
        // as null. readElement, createFuture, addFuture, writeElement and getFutureMetadatas all
        // depend on this list.
        futureMetadatas = new List<FutureMetadata>();
    }
    
    @Override protected void initCallbacks()
    {
        // Every callback closes over this part, so children built or handed over through them
        // become this part's fields or list entries. Each creator and its matching assigner target
        // the same field.
        typesCreator = new MetadataList.Creator()
        {
            @Override public MetadataList produce()
            {
                return createTypes();
            }
        };
        typesAssigner = new MetadataList.Assigner()
        {
            @Override public void apply( MetadataList value)
            {
                setTypes( value);
            }
        };
        stringsCreator = new ParagraphList.Creator()
        {
            @Override public ParagraphList produce()
            {
                return createStrings();
            }
        };
        stringsAssigner = new ParagraphList.Assigner()
        {
            @Override public void apply( ParagraphList value)
            {
                setStrings( value);
            }
        };
        mdxCreator = new MdxSet.Creator()
        {
            @Override public MdxSet produce()
            {
                return createMdx();
            }
        };
        mdxAssigner = new MdxSet.Assigner()
        {
            @Override public void apply( MdxSet value)
            {
                setMdx( value);
            }
        };
        futureCreator = new FutureMetadata.Creator()
        {
            @Override public FutureMetadata produce()
            {
                return createFuture();
            }
        };
        futureAppender = new FutureMetadata.Appender()
        {
            @Override public void apply( FutureMetadata future)
            {
                addFuture( future);
            }
        };
        cellCreator = new MetadataBlockList.Creator()
        {
            @Override public MetadataBlockList produce()
            {
                return createCell();
            }
        };
        cellAssigner = new MetadataBlockList.Assigner()
        {
            @Override public void apply( MetadataBlockList value)
            {
                setCell( value);
            }
        };
        valueCreator = new MetadataBlockList.Creator()
        {
            @Override public MetadataBlockList produce()
            {
                return createValue();
            }
        };
        valueAssigner = new MetadataBlockList.Assigner()
        {
            @Override public void apply( MetadataBlockList value)
            {
                setValue( value);
            }
        };
        // The extension pair uses ExtensionList5's own ExtensionFactory and ExtensionProcessor
        // types, whose methods are create and process rather than produce and apply.
        extCreator = new ExtensionList5.ExtensionFactory()
        {
            @Override public ExtensionList5 create()
            {
                return createExt();
            }
        };
        extAssigner = new ExtensionList5.ExtensionProcessor()
        {
            @Override public void process( ExtensionList5 value)
            {
                setExt( value);
            }
        };
    }
    
    @Override public void writeElement( String currentPrefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
    {
        // The start tag uses the ssml prefix with the namespace URI given here. Every child below
        // is written with that same prefix.
        writer.writeStartElement( "ssml", elementName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // A single-valued child is written only when it is set. For example, a part read from
        // input without metadataStrings writes no metadataStrings.
        if (types != null)
            types.writeElement( "ssml", writer, "metadataTypes");
        if (strings != null)
            strings.writeElement( "ssml", writer, "metadataStrings");
        if (mdx != null)
            mdx.writeElement( "ssml", writer, "mdxMetadata");
        // All futureMetadata entries are written together in list order, after mdxMetadata and
        // before cellMetadata, wherever they appeared in the input. FutureMetadata writes itself
        // through writeTo.
        java.util.Iterator<FutureMetadata> en1 = futureMetadatas.iterator();
        while (en1.hasNext())
        {
            FutureMetadata item1 = en1.next();
            item1.writeTo( "ssml", writer, "futureMetadata");
        }
        if (cellMetadata != null)
            cellMetadata.writeElement( "ssml", writer, "cellMetadata");
        if (valueMetadata != null)
            valueMetadata.writeElement( "ssml", writer, "valueMetadata");
        if (extensions != null)
            extensions.writeElement( "ssml", writer, "extLst");
        writer.writeEndElement();
    }
    
    
    private MetadataList.Creator typesCreator;
    public MetadataList.Creator getTypesCreator()
    {
        return typesCreator;
    }
    
    private MetadataList.Assigner typesAssigner;
    public MetadataList.Assigner getTypesAssigner()
    {
        return typesAssigner;
    }
    
    
    private MetadataList createTypes()
    {
        // Enforces a single instance. The first call creates and stores a new list. A second call
        // throws SystemException, as does a call made after metadataTypes was read or assigned.
        if (types != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <metadataTypes> element can be added.");
        types = new MetadataList();
        return types;
    }
    
    /**
     * Replaces the field with no check. Passing null clears it, and writeElement then leaves
     * metadataTypes out.
     */
    private void setTypes( MetadataList value)
    {
        types = value;
    }
    
    private ParagraphList.Creator stringsCreator;
    public ParagraphList.Creator getStringsCreator()
    {
        return stringsCreator;
    }
    
    private ParagraphList.Assigner stringsAssigner;
    public ParagraphList.Assigner getStringsAssigner()
    {
        return stringsAssigner;
    }
    
    
    private ParagraphList createStrings()
    {
        // Follows the same one-instance rule as createTypes, here for metadataStrings.
        if (strings != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <metadataStrings> element can be added.");
        strings = new ParagraphList();
        return strings;
    }
    
    private void setStrings( ParagraphList value)
    {
        strings = value;
    }
    
    private MdxSet.Creator mdxCreator;
    public MdxSet.Creator getMdxCreator()
    {
        return mdxCreator;
    }
    
    private MdxSet.Assigner mdxAssigner;
    public MdxSet.Assigner getMdxAssigner()
    {
        return mdxAssigner;
    }
    
    
    private MdxSet createMdx()
    {
        // Follows the same one-instance rule, here for mdxMetadata.
        if (mdx != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <mdxMetadata> element can be added.");
        mdx = new MdxSet();
        return mdx;
    }
    
    private void setMdx( MdxSet value)
    {
        mdx = value;
    }
    
    private FutureMetadata.Creator futureCreator;
    public FutureMetadata.Creator getFutureCreator()
    {
        return futureCreator;
    }
    
    private FutureMetadata.Appender futureAppender;
    public FutureMetadata.Appender getFutureAppender()
    {
        return futureAppender;
    }
    
    
    private FutureMetadata createFuture()
    {
        // Unlike the single-valued creators, this has no limit. Each call appends a fresh entry
        // and returns it for the caller to fill.
        FutureMetadata obj = new FutureMetadata();
        futureMetadatas.addItem( obj);
        return obj;
    }
    
    private void addFuture( FutureMetadata value)
    {
        // The entry is appended as given, with no duplicate check.
        futureMetadatas.addItem( value);
    }
    
    private MetadataBlockList.Creator cellCreator;
    public MetadataBlockList.Creator getCellCreator()
    {
        return cellCreator;
    }
    
    private MetadataBlockList.Assigner cellAssigner;
    public MetadataBlockList.Assigner getCellAssigner()
    {
        return cellAssigner;
    }
    
    
    private MetadataBlockList createCell()
    {
        // Follows the same one-instance rule for cellMetadata. valueMetadata has its own field, so
        // creating one does not block the other.
        if (cellMetadata != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <cellMetadata> element can be added.");
        cellMetadata = new MetadataBlockList();
        return cellMetadata;
    }
    
    private void setCell( MetadataBlockList value)
    {
        cellMetadata = value;
    }
    
    private MetadataBlockList.Creator valueCreator;
    public MetadataBlockList.Creator getValueCreator()
    {
        return valueCreator;
    }
    
    private MetadataBlockList.Assigner valueAssigner;
    public MetadataBlockList.Assigner getValueAssigner()
    {
        return valueAssigner;
    }
    
    
    private MetadataBlockList createValue()
    {
        // Follows the same one-instance rule, here for valueMetadata.
        if (valueMetadata != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <valueMetadata> element can be added.");
        valueMetadata = new MetadataBlockList();
        return valueMetadata;
    }
    
    private void setValue( MetadataBlockList value)
    {
        valueMetadata = value;
    }
    
    private ExtensionList5.ExtensionFactory extCreator;
    public ExtensionList5.ExtensionFactory getExtCreator()
    {
        return extCreator;
    }
    
    private ExtensionList5.ExtensionProcessor extAssigner;
    public ExtensionList5.ExtensionProcessor getExtAssigner()
    {
        return extAssigner;
    }
    
    
    private ExtensionList5 createExt()
    {
        // Follows the same one-instance rule, here for extLst.
        if (extensions != null)
            throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
        extensions = new ExtensionList5();
        return extensions;
    }
    
    private void setExt( ExtensionList5 value)
    {
        extensions = value;
    }
    
    
    /**
     * The getters return the field objects themselves, so changes made through them appear in the
     * next writeElement. Any child that was never set comes back as null.
     */
    public MetadataList getTypes()
    {
        return types;
    }
    
    public ParagraphList getStrings()
    {
        return strings;
    }
    
    public MdxSet getMdx()
    {
        return mdx;
    }
    
    /**
     * Returns the futureMetadata entries in list order, or a zero-length array when there are
     * none.
     */
    public FutureMetadata[] getFutureMetadatas()
    {
        return futureMetadatas.toArray( new FutureMetadata[] {});
    }
    
    public MetadataBlockList getCellMetadata()
    {
        return cellMetadata;
    }
    
    public MetadataBlockList getValueMetadata()
    {
        return valueMetadata;
    }
    
    public ExtensionList5 getExtensions()
    {
        return extensions;
    }
}
