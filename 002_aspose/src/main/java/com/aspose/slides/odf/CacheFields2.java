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
 * The element holding {@code field} child elements.
 */
public class CacheFields2 extends ElementBase2
{
    /**
     * count is an unsigned 32-bit value held in a long. It is stored as read or set and never
     * derived from fields, so adding fields through the callbacks leaves it unchanged.
     */
    private long count;
    private List<IntegerValue3> fields;
    /// <summary>
    /// The callback for creation of <see cref="IntegerValue3"/> elements, supplies empty <see cref="IntegerValue3"/> instances.
    /// </summary>
    private IntegerValue3.ElementFactory fieldSupplier;
    /// <summary>
    /// The callback that takes filled <see cref="IntegerValue3"/> elements.
    /// </summary>
    private IntegerValue3.ElementAction fieldConsumer;

   /**
    *	The default value of {@code count} attribute is {@code 0}.
    */
    public static final long DEFAULT_COUNT = 0L;

    private static final StringSwitchMap ATTRIBUTE_NAMES;
    
    static
    {
        // Index 0 is the child element field and index 1 the count attribute. Each switch uses
        // only its own index, so a field attribute or a count child is ignored.
        ATTRIBUTE_NAMES = new StringSwitchMap("field", "count");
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
                        // Fields keep document order, and writeTo emits them in that order.
                        case 0
                        : fields.addItem(new IntegerValue3(reader)); break;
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
            // Every attribute other than count is dropped and does not reappear on write.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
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
    public CacheFields2(XmlReader reader)
    {
        super(reader);
    }

   /**
    *	Creates an empty instance.
    */
    public CacheFields2() { }

    @Override
    protected void reset()
    {
        count = DEFAULT_COUNT;

        // Created here and never replaced; readChildren, createField and addField all append to
        // it.
        fields = new List<IntegerValue3>();
    }

    @Override
    protected void initCallbacks()
    {
        fieldSupplier = new IntegerValue3.ElementFactory() {
            @Override
            public IntegerValue3 create()
            {
                return createField();
            }
        };
        fieldConsumer = new IntegerValue3.ElementAction() {
            @Override
            public void apply(IntegerValue3 lhs)
            {
                addField(lhs);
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

        // A count of 0 is the default and is omitted, so count="0" from input is not written back.
        // Any other stored value is written, even when it differs from the number of fields.
        if (TypeConverter.convertToLong(count, 10) != TypeConverter.convertToLong(DEFAULT_COUNT, 10))
            xmlWriter.writeAttributeString("count", NumberParser.formatUInt32(count));

        // Fields use the ssml prefix and the name field, whatever prefix was passed for this
        // element.
        for (IntegerValue3 field : fields)
            field.writeElement("ssml", xmlWriter, "field");

        xmlWriter.writeEndElement();
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.IntegerValue3} element.
    */
    public IntegerValue3.ElementFactory getFieldSupplier() { return fieldSupplier; }

   /**
    *	The callback for consuming filled {@link com.aspose.slides.odf.IntegerValue3} elements.
    */
    public IntegerValue3.ElementAction getFieldConsumer() { return fieldConsumer; }

    private IntegerValue3 createField()
    {
        // The field is added before it is returned, so the caller fills it in place. Handing it to
        // the consumer as well would list it twice.
        IntegerValue3 result = new IntegerValue3();
        fields.addItem(result);
        return result;
    }

    private void addField(IntegerValue3 field)
    {
        // There is no duplicate check here.
        fields.addItem(field);
    }

   /**
    *	Gets the count of fields.
    *	
    *	@return The count of fields.
    */
    public long getCount() { return count; }

   /**
    *	Sets the count of fields.
    *	
    *	@param value The count of fields.
    */
    public void setCount(long value) { count = value; }

   /**
    *	Gets the Fields.
    *	
    *	@return The Fields.
    */
    public IntegerValue3[] getFields() { return fields.toArray(new IntegerValue3[0]); }

   /**
    *	The callback for {@link com.aspose.slides.odf.CacheFields2} element.
    */
    public static abstract class CacheFieldsConsumer extends MulticastDelegate
    {
       /**
        *	Method invoked with filled {@link com.aspose.slides.odf.CacheFields2} element.
        *	
        *	@param cacheFields The {@link com.aspose.slides.odf.CacheFields2} element.
        */
        public abstract void accept(CacheFields2 cacheFields);

        public final AsyncResult beginAccept(final CacheFields2 cacheFields, StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CacheFieldsConsumer.this.accept(cacheFields); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void endAccept(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

   /**
    *	The callback for {@link com.aspose.slides.odf.CacheFields2} element.
    */
    public static abstract class CacheFieldsVisitor extends MulticastDelegate
    {
       /**
        *	Method invoked with filled {@link com.aspose.slides.odf.CacheFields2} element.
        *	
        *	@param cacheFields The {@link com.aspose.slides.odf.CacheFields2} element.
        */
        public abstract void accept(CacheFields2 cacheFields);

        public final AsyncResult beginAccept(final CacheFields2 cacheFields, StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CacheFieldsVisitor.this.accept(cacheFields); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void endAccept(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.CacheFields2} element.
    */
    public static abstract class CacheFieldsSupplier extends MulticastDelegate
    {
        /**
        *	Method supplies empty {@link com.aspose.slides.odf.CacheFields2} element.
        *	
        *	@return The empty {@link com.aspose.slides.odf.CacheFields2} element.
        */
        public abstract CacheFields2 produce();

        public final AsyncResult beginProduce(StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CacheFieldsSupplier.this.pushResult(CacheFieldsSupplier.this.produce()); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final CacheFields2 endProduce(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // Returns the value that run() pushed in beginProduce; endInvoke comes first so that
            // the task has run.
            return (CacheFields2)peekResult();
        }
    }
}
