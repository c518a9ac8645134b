/*
 * Reads and writes a dimensions element made of an optional count attribute and a list of child
 * dimension elements, each parsed into a PivotHierarchy. readElement first stores the count
 * through readAttributes, then walks the children until this element's own end tag. writeElement
 * emits count only when it differs from UNSET_COUNT, then writes every stored hierarchy in list
 * order. The supplier and consumer built in initCallbacks let callers add entries in code: the
 * supplier appends and returns a new empty hierarchy, and the consumer appends one the caller
 * built. The nested delegate classes run an execute body through AsyncInvoker and end it with
 * finish.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Dimensions.
 */
public class DimensionsSerializer extends ElementBase2
{
    /**
    * The count of dimensions.
    */
    private long count;

    /**
    * Collection of pivot hierarchies.
    */
    private List<PivotHierarchy> dimensions;

    /**
     * Both callbacks are null until initCallbacks assigns them, and both feed the same dimensions
     * list.
     */
    private PivotHierarchy.PivotHierarchySupplier dimensionSupplier;
    private PivotHierarchy.PivotHierarchyConsumer dimensionConsumer;

    /**
     * Sentinel for "no count": 0xFFFFFFFF is 4294967295, the largest unsigned 32-bit value. reset
     * starts count here, and writeElement leaves the attribute out while count still equals it.
     */
    public static final long UNSET_COUNT = 0xFFFFFFFFL;

    /**
     * One table serves both element and attribute names. readElement treats index 0 as a child
     * dimension element, and readAttributes treats index 1 as the count attribute. So a child
     * element named count maps to index 1 and falls to the skip branch.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("dimension", "count");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before the reader moves, so the loop below can stop at this element's own end
        // tag.
        String elementName = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children and no end tag to consume, so the list stays
        // empty and only count may have been set.
        if (reader.isEmptyElement()) return;

        // Node type 1 is an element start, 15 an end element
        boolean skipping = false;
        // After reader.skip() the reader already sits on the next node, so skipping bypasses
        // read() for one round; otherwise read() advances. The loop ends on this element's end tag
        // or when read() returns false.
        while ((skipping && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipping = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Example: for <dimensions count="2"><dimension/><x/><dimension/></dimensions>,
                // the two dimension elements become list entries in document order, and x goes to
                // default and is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        PivotHierarchy dimension = new PivotHierarchy(reader);
                        dimensions.addItem(dimension);
                        continue;
                    }
                    default:
                        reader.skip();
                        // Tells the next loop test not to call read(), because skip has already
                        // moved past x to the following node.
                        skipping = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Namespace declarations are passed over, so they never reach the name lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 1:
                    // Only index 1 (count) is stored; any other attribute, including one named
                    // dimension, is ignored. The value is parsed as an unsigned 32-bit number
                    // before conversion to long.
                    this.count = TypeConverter.convert(XmlValueConverter.parseUInt32(reader.getAttributeValue()), 11);
                    break;
            }
        }

        // Moves the reader from the attributes back to the element node, so isEmptyElement and
        // read() in readElement act on the element itself.
        reader.moveToElement();
    }

    /**
    * Deserializes the Dimensions from the given reader.
    * 
    * @param reader Reader positioned on the dimensions element
    */

    public DimensionsSerializer(XmlReader reader)
    {
        super(reader);
    }

    /**
    * Creates instance of empty Dimensions for further modification.
    */

    public DimensionsSerializer()
    {
        super();
    }

    @Override
    protected void reset()
    {
        // readElement and addDimension both add to this list, so it has to exist before either one
        // runs.
        this.count = UNSET_COUNT;
        this.dimensions = new List<PivotHierarchy>();
    }

    @Override
    protected void initCallbacks()
    {
        this.dimensionSupplier = new PivotHierarchy.PivotHierarchySupplier()
        {
            @Override
            public PivotHierarchy supply()
            {
                return addDimension();
            }
        };

        this.dimensionConsumer = new PivotHierarchy.PivotHierarchyConsumer()
        {

            @Override
            public void applyTo(PivotHierarchy dimension)
            {
                appendDimension(dimension);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // An instance created empty and never given a count writes only its children.
        if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(UNSET_COUNT), 10))
            writer.writeAttribute("count", XmlValueConverter.format(count));

        for (PivotHierarchy dimension : dimensions)
        {
            // Children always get the ssml prefix and the name dimension, whatever prefix this
            // element was written with.
            dimension.writeElement("ssml", writer, "dimension");
        }
        writer.writeEndElement();
    }

    public PivotHierarchy.PivotHierarchySupplier getDimensionSupplier()
    {
        return this.dimensionSupplier;
    }

    public PivotHierarchy.PivotHierarchyConsumer getDimensionConsumer()
    {
        return this.dimensionConsumer;
    }

    /**
     * Creates and adds a new dimension.
     */
    private PivotHierarchy addDimension()
    {
        // Supplier path: the new hierarchy is appended before it is returned, so changes the
        // caller makes to it appear in the next write.
        PivotHierarchy dimension = new PivotHierarchy();
        dimensions.addItem(dimension);
        return dimension;
    }

    private void appendDimension(PivotHierarchy dimension)
    {
        // Consumer path: the caller's hierarchy is appended at the end, after any already read or
        // supplied.
        dimensions.addItem(dimension);
    }

    /**
     * The count of dimensions.
     */
    public long getCount()
    {
        return this.count;
    }

    /**
     * The count of dimensions.
     */
    public void setCount(long count)
    {
        // count is stored as given and is not tied to the list length, so writeElement may emit a
        // value that differs from the number of children.
        this.count = count;
    }

    public PivotHierarchy[] getDimensions()
    {
        return dimensions.toArray(new PivotHierarchy[0]);
    }

    public static abstract class DimensionsParamCall extends MulticastDelegate
    {
        public abstract void execute(DimensionsSerializer dimensions);

        /**
         * The dimensions argument is captured in an AsyncCall, and AsyncInvoker later runs execute
         * with it when invoke is called.
         */
        public final AsyncResult begin(final DimensionsSerializer dimensions, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
                {
                    @Override
                    public void invoke()
                    {
                        DimensionsParamCall.this.execute(dimensions);
                    }
                });
        }

        public final void finish(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class DimensionsActionCall extends MulticastDelegate
    {
        public abstract void execute(DimensionsSerializer dimensions);

        public final AsyncResult begin(final DimensionsSerializer dimensions, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
                {
                    @Override
                    public void invoke()
                    {
                        DimensionsActionCall.this.execute(dimensions);
                    }
                });
        }

        public final void finish(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class DimensionsFunctionCall extends MulticastDelegate
    {
        public abstract DimensionsSerializer execute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
                {
                    @Override
                    public void invoke()
                    {
                        // The result of execute is pushed onto the delegate so that finish can
                        // read it back.
                        DimensionsFunctionCall.this.pushResult(DimensionsFunctionCall.this.execute());
                    }
                });
        }

        public final DimensionsSerializer finish(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Read only after endInvoke returns; the cast expects the DimensionsSerializer that
            // invoke pushed.
            return (DimensionsSerializer) peekResult();
        }
    }

}
