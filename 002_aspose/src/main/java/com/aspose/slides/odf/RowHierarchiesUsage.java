package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The element holding {@code rowHierarchyUsage} child elements.
 */
public class RowHierarchiesUsage extends ElementBase2
{
    /**
     * count is an unsigned 32-bit value held in a long. Its default is the sentinel UNSET_COUNT
     * rather than 0, so 0 is a real value here and is written. It is never derived from usages.
     */
    private long count;
    private List<HierarchyUsage> usages;
    /// <summary>
    /// The callback for creation of <see cref="HierarchyUsage"/> elements, supplies empty <see cref="HierarchyUsage"/> instances.
    /// </summary>
    private HierarchyUsage.HierarchyUsageFactory usageSupplier;
    /// <summary>
    /// The callback that takes filled <see cref="HierarchyUsage"/> elements.
    /// </summary>
    private HierarchyUsage.HierarchyUsageCallback usageConsumer;

   /**
    *	The default value of {@code count} attribute is {@link #UNSET_COUNT}.
    */
    public static final long UNSET_COUNT = 4294967295L;

    private static final StringSwitchMap ATTRIBUTE_NAMES;
    
    static
    {
        // Index 0 is the child element rowHierarchyUsage and index 1 the count attribute. Each
        // switch uses only its own index, so a name in the wrong place is ignored.
        ATTRIBUTE_NAMES = new StringSwitchMap("rowHierarchyUsage", "count");
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the attributes are walked; the loop ends at the end tag carrying this
        // local name.
        String rootName = reader.getLocalName(); 
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so no further reads are made.
        if (!reader.isEmptyElement())
        {
            // set when the current element was not recognized
            boolean more = false;
            // The loop ends when read() reports no more input, or at this element's own end tag
            // (node type 15). Only element nodes (type 1) are dispatched.
            while ((more && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), rootName)))
            {
                more = false;
                if (reader.getNodeType() == XmlNodeType.Element)
                {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        // Usages keep document order, and writeTo emits them in that order.
                        case 0
                        : usages.addItem(new HierarchyUsage(reader)); break;
                        default: reader.skip(); more = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // skip 'xmlns' attributes
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                // Every attribute other than count is dropped and is not written back.
                case 1: count = TypeConverter.convertToLong(NumberParser.parseUInt32(reader.getValue()), 11); break;
            }
        }
        
        // return to the element that owns the attributes
        reader.moveToElement();
    }

   /**
    *	Creates a new instance using the specified XML reader.
    *	
    *	@param reader The XML reader to read XML document.
    */
    public RowHierarchiesUsage(XmlReader reader)
    {
        super(reader);
    }

   /**
    *	Creates an empty instance.
    */
    public RowHierarchiesUsage() { }

    @Override
    protected void reset()
    {
        // UNSET_COUNT means no count attribute. An input that spells count="4294967295" explicitly
        // cannot be told apart from that and loses the attribute on output.
        count = UNSET_COUNT;

        // Created here and never replaced; readChildren, createUsage and addUsage all append to
        // it.
        usages = new List<HierarchyUsage>();
    }

    @Override
    protected void initCallbacks()
    {
        usageSupplier = new HierarchyUsage.HierarchyUsageFactory() {
            @Override
            public HierarchyUsage produce()
            {
                return createUsage();
            }
        };
        usageConsumer = new HierarchyUsage.HierarchyUsageCallback() {
            @Override
            public void execute(HierarchyUsage lhs)
            {
                addUsage(lhs);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
    *	Writes the element to the XML writer using the specified namespace prefix and element name.
    *	
    *	@param prefix The space prefix
    *	@param xmlWriter The xmlWriter
    *	@param name The element name
    */
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);

        // count is omitted only for the sentinel, so count="0" survives a round trip, unlike the
        // count of CacheFields2.
        if (TypeConverter.convertToLong(count, 10) != TypeConverter.convertToLong(UNSET_COUNT, 10))
            xmlWriter.writeAttributeString("count", NumberParser.formatUInt32(count));

        // Usages use the ssml prefix and the name rowHierarchyUsage, whatever prefix was passed
        // for this element.
        for (HierarchyUsage usage : usages)
            usage.writeElement("ssml", xmlWriter, "rowHierarchyUsage");

        xmlWriter.writeEndElement();
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.HierarchyUsage} element.
    */
    public HierarchyUsage.HierarchyUsageFactory getUsageSupplier() { return usageSupplier; }

   /**
    *	The callback for consuming filled {@link com.aspose.slides.odf.HierarchyUsage} elements.
    */
    public HierarchyUsage.HierarchyUsageCallback getUsageConsumer() { return usageConsumer; }

    private HierarchyUsage createUsage()
    {
        // The usage is added before it is returned, so the caller fills it in place. Passing it to
        // the consumer as well would add it twice.
        HierarchyUsage result = new HierarchyUsage();
        usages.addItem(result);
        return result;
    }

    private void addUsage(HierarchyUsage usage)
    {
        // There is no duplicate check, so the same usage passed twice is written twice.
        usages.addItem(usage);
    }

   /**
    *	Gets the count of row hierarchies used.
    *	
    *	@implNote The default value is {@link #UNSET_COUNT}.
    *	@return The count of row hierarchies used.
    */
    public long getCount() { return count; }

   /**
    *	Sets the count of row hierarchies used.
    *	
    *	@implNote The default value is {@link #UNSET_COUNT}.
    *	@param value The count of row hierarchies used.
    */
    public void setCount(long value) { count = value; }

   /**
    *	Gets the RowHierarchyUsage.
    *	
    *	@return The RowHierarchyUsage.
    */
    public HierarchyUsage[] getUsages() { return usages.toArray(new HierarchyUsage[0]); }

   /**
    *	The callback for {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
    */
    public static abstract class RowHierarchiesUsageConsumer extends MulticastDelegate
    {
       /**
        *	Method invoked with filled {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
        *	
        *	@param rowHierarchiesUsage The {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
        */
        public abstract void accept(RowHierarchiesUsage rowHierarchiesUsage);

        public final AsyncResult beginAccept(final RowHierarchiesUsage rowHierarchiesUsage, StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { RowHierarchiesUsageConsumer.this.accept(rowHierarchiesUsage); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void endAccept(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

   /**
    *	The callback for {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
    */
    public static abstract class RowHierarchiesUsageVisitor extends MulticastDelegate
    {
       /**
        *	Method invoked with filled {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
        *	
        *	@param rowHierarchiesUsage The {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
        */
        public abstract void accept(RowHierarchiesUsage rowHierarchiesUsage);

        public final AsyncResult beginAccept(final RowHierarchiesUsage rowHierarchiesUsage, StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { RowHierarchiesUsageVisitor.this.accept(rowHierarchiesUsage); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void endAccept(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
    */
    public static abstract class RowHierarchiesUsageSupplier extends MulticastDelegate
    {
        /**
        *	Method supplies empty {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
        *	
        *	@return The empty {@link com.aspose.slides.odf.RowHierarchiesUsage} element.
        */
        public abstract RowHierarchiesUsage produce();

        public final AsyncResult beginProduce(StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { RowHierarchiesUsageSupplier.this.pushResult(RowHierarchiesUsageSupplier.this.produce()); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final RowHierarchiesUsage endProduce(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // Returns the value that run() pushed in beginProduce; endInvoke comes first so that
            // the task has run.
            return (RowHierarchiesUsage)peekResult();
        }
    }
}
