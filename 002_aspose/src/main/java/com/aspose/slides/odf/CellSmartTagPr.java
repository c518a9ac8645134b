/*
 * Represents a smart tag entry with a numeric type, deleted and xmlBased flags, and an ordered
 * list of SmartTagProperty children. Reading fills type and the flags from attributes and appends
 * one SmartTagProperty for each child element named cellSmartTagPr; other children are skipped.
 * initCallbacks exposes a supplier that creates and appends a new property and a consumer that
 * appends a given one, so outside code can grow the same list that getProperties and writeElement
 * use. Writing emits type unconditionally, the flags only when true, and then each property in
 * list order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
    Cell smart tag with its properties.
*/
public class CellSmartTagPr extends ElementBase2
{
    public CellSmartTagPr(XmlReader reader)
    {
        super(reader);
    }

    public CellSmartTagPr()
    {
    }

    /**
     * Replaces the property list with a new empty one, so any properties gathered earlier are
     * dropped. type is not reset here.
     */
    @Override
    protected void reset()
    {
        this.deleted = DEFAULT_DELETED;
        this.xmlBased = DEFAULT_XML_BASED;
        this.properties = new List<SmartTagProperty>();
    }

    /**
     * Both callbacks call methods on this instance, which add to whatever list properties holds at
     * call time; after a reset they add to the new list.
     */
    @Override
    protected void initCallbacks()
    {
        propertySupplier = new SmartTagProperty.SmartTagPropertyCreator()
        {
            @Override
            public SmartTagProperty create()
            {
                return addNewProperty();
            }
        };

        propertyConsumer = new SmartTagProperty.SmartTagPropertyProcessor()
        {
            @Override
            public void process(SmartTagProperty value)
            {
                addProperty(value);
            }
        };
    }

    @Override
    protected  void finish()
    {
    }

    /**
     * type has no default constant and is always written. For example, type 3 with deleted true
     * gives type="3" deleted="1" and no xmlBased attribute. Properties follow in the order they
     * were added, each under the ssml prefix and the element name that readElement looks for.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("type", NumberParser.formatLong(type));
        if (deleted != DEFAULT_DELETED)
            writer.writeAttribute("deleted", deleted ? "1" : "0");
        if (xmlBased != DEFAULT_XML_BASED)
            writer.writeAttribute("xmlBased", xmlBased ? "1" : "0");
        Iterator<SmartTagProperty> iterProperties = properties.iterator();
        while (iterProperties.hasNext())
        {
            iterProperties.next().writeElement("ssml", writer, "cellSmartTagPr");
        }
        writer.writeEndElement();
    }

    /**
     * Entries added by readElement, by the supplier and by the consumer all go to the end, and
     * this order is the output order.
     */
    private List<SmartTagProperty> properties;

    /**
     * Assigned in initCallbacks, so getPropertySupplier returns null until that method has run.
     */
    private SmartTagProperty.SmartTagPropertyCreator propertySupplier;

    /**
     * Assigned in initCallbacks, so getPropertyConsumer returns null until that method has run.
     */
    private SmartTagProperty.SmartTagPropertyProcessor propertyConsumer;

    public SmartTagProperty.SmartTagPropertyCreator getPropertySupplier()
    {
        return propertySupplier;
    }

    public SmartTagProperty.SmartTagPropertyProcessor getPropertyConsumer()
    {
        return propertyConsumer;
    }

    /**
        Add element.
    
        @return  Element.
    */
    private SmartTagProperty addNewProperty()
    {
        SmartTagProperty element = new SmartTagProperty();
        properties.addItem(element);
        return element;
    }

    /**
        Add element.
    
        @param  item  Element.
    */
    private void addProperty(SmartTagProperty item)
    {
        properties.addItem(item);
    }

    /**
        Type
    */
    private long type;

    /**
        Get type.
    
        @return  Type.
    */
    public long getType()
    {
        return type;
    }

    /**
        Set type.
    
        @param  value  Type.
    */
    public void setType(long value)
    {
        type = value;
    }

    private boolean deleted;

    /**
        Get deleted status.
    
        @return  Deleted status.
    */
    public boolean getDeleted()
    {
        return deleted;
    }

    /**
        Set deleted status.
    
        @param  value  Deleted status.
    */
    public void setDeleted(boolean value)
    {
        deleted = value;
    }

    private boolean xmlBased;

    /**
        Get xml based flag.
    
        @return  Xml based flag.
    */
    public boolean getXmlBased()
    {
        return xmlBased;
    }

    /**
        Set xml based flag.
    
        @param  value  Xml based flag.
    */
    public void setXmlBased(boolean value)
    {
        xmlBased = value;
    }

    /**
        Get smart tag properties.
    
        @return  Smart tag properties.
    */
    public SmartTagProperty[] getProperties()
    {
        // Returns the current properties as an array, in list order.
        return properties.toArray(new SmartTagProperty[0]);
    }

    /**
     * Children are matched by local name against the same index used for attributes. Only index 0,
     * cellSmartTagPr, builds a SmartTagProperty from the reader and appends it.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        for (boolean repeat = false; (repeat && !reader.isEof()) || reader.readNext();)
        {
            repeat = false;
            switch (reader.getNodeType())
            {
                // start element
                case XmlNodeType.Element :
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        // repeat stays false here, so after the child has been built from the
                        // reader, the loop advances with readNext.
                        case 0 :
                        {
                            SmartTagProperty item = new SmartTagProperty(reader);
                            properties.addItem(item);
                            break;
                        }
                        // Unknown children are skipped whole. skip leaves the reader on the
                        // following node, and repeat makes the loop examine that node without
                        // another readNext.
                        default:
                            reader.skip();
                            repeat = true;
                            break;
                    }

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
     * The attribute cases start at 1 because position 0 is the child element name, so an attribute
     * called cellSmartTagPr is ignored. xmlns declarations are skipped, and a repeated attribute
     * keeps its last value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 1 :
                    // type comes from an integer parse of the attribute text and is stored as a
                    // long.
                    type = com.aspose.slides.ms.lang.TypeConverter.convert(NumberParser.parseInteger(reader.getValue()), 11);
                    break;

                case 2 :
                    deleted = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 3 :
                    xmlBased = NumberParser.parseBoolean(reader.getValue());
                    break;
            }
        }

        reader.endAttributes();
    }

    /**
     * Delegate pair for applying an action to a CellSmartTagPr. applyAsync starts the call through
     * AsyncInvoker, and finish ends it.
     */
    public abstract static class CellSmartTagPrApplier extends MulticastDelegate
    {
        public abstract void apply(CellSmartTagPr value);

        public final AsyncResult applyAsync(CellSmartTagPr value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellSmartTagPrApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    public abstract static class CellSmartTagPrProcessor extends MulticastDelegate
    {
        public abstract void process(CellSmartTagPr value);

        public final AsyncResult processAsync(CellSmartTagPr value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellSmartTagPrProcessor.this.process(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * createAsync stores the result of create with pushResult, and finish returns it with
     * peekResult after endInvoke.
     */
    public abstract static class CellSmartTagPrCreator extends MulticastDelegate
    {
        public abstract CellSmartTagPr create();

        public final AsyncResult createAsync(StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellSmartTagPrCreator.this.pushResult(CellSmartTagPrCreator.this.create());
                }
            });
        }

        public final CellSmartTagPr finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
            return (CellSmartTagPr)peekResult();
        }
    }

    public static final boolean DEFAULT_DELETED = false;

    public static final boolean DEFAULT_XML_BASED = false;

    /**
     * Position 0 is the child element name and positions 1 to 3 are attribute names. readElement
     * and readAttributes both depend on these positions.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("cellSmartTagPr", "type", "deleted", "xmlBased");
}
