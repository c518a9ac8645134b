/*
 * Represents one chart series element and its idx, order, tx, spPr, explosion, dPt, dLbls, cat,
 * val and extLst children, reading them from an XmlReader and writing them back under the "c"
 * prefix. readElement dispatches each child element by its position in a name table to the
 * matching reader constructor, and writeElement emits the children in that same table order. Code
 * that builds a series without a reader uses the factory and setter callbacks wired up in
 * initCallbacks: factories create a child and store it on the series, while setters replace the
 * stored child directly. The data-point list is created only in reset, and index and order are
 * created in finish, so both must run before a dPt child is read or the series is written. A
 * nested delegate type applies an action to a series through a begin/end invocation pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ChartSeries2 extends SeriesBase
{
    private LongValue index;
    private LongValue order;
    private SeriesTextSerializer text;
    private ShapeProperties2 shapeProperties;
    private LongValue explosion;
    /**
     * Holds dPt children in the order they were read or added; unlike the other children it may
     * hold any number of entries, and it stays null until reset() runs.
     */
    private List<DataPoint> dataPoints;
    private DataLabels dataLabels;
    private AxisDataSource categories;
    private NumDataSource values;
    private ExtensionList2 extensionList;
    /**
     * Positions in this table are the case labels in readElement: for example, "spPr" is at index
     * 3 and so reaches case 3. Reordering entries without renumbering the switch would route
     * children to the wrong fields. The order also matches the order in which writeElement emits
     * children.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("idx", "order", "tx", "spPr", "explosion",
                "dPt", "dLbls", "cat", "val", "extLst");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The element's own name is captured up front so the loop can recognise its matching end
        // tag.
        String str = reader.getName();
        readPrefix(reader);
        // An empty element such as <c:ser/> has no children and no end tag, so waiting for an end
        // tag would read past it into the parent.
        if (reader.isEmptyElement())
            return;

        boolean unknownElement = false;
        // After an unrecognized element the next node is taken without reading; stops at this element's end tag.
        while (unknownElement && !reader.isAtEnd() || reader.hasNext())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {
                // Only an end tag carrying this element's own name stops parsing; end tags of
                // nested children with other names fall through and are ignored.
                if (StringHelper.equals(reader.getName(), str))
                    break;
            }

            // The flag is cleared on every pass, so only the node directly after a skipped element
            // uses the first branch of the loop condition.
            unknownElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Each recognised child is handed to its type's reader constructor. A repeated
                // single-valued child, such as a second <tx>, simply overwrites the earlier one
                // here, because this path bypasses the create methods that reject duplicates.
                switch (ELEMENT_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        index = new LongValue(reader);
                        break;

                    case 1:
                        order = new LongValue(reader);
                        break;

                    case 2:
                        text = new SeriesTextSerializer(reader);
                        break;

                    case 3:
                        shapeProperties = new ShapeProperties2(reader);
                        break;

                    case 4:
                        explosion = new LongValue(reader);
                        break;

                    case 5:
                        // Data points accumulate rather than overwrite, so a series with three
                        // <dPt> children ends with three entries; this relies on dataPoints
                        // already existing from reset().
                        DataPoint dataPoint = new DataPoint(reader);
                        dataPoints.addItem(dataPoint);
                        break;

                    case 6:
                        dataLabels = new DataLabels(reader);
                        break;

                    case 7:
                        categories = new AxisDataSource(reader);
                        break;

                    case 8:
                        values = new NumDataSource(reader);
                        break;

                    case 9:
                        extensionList = new ExtensionList2(reader);
                        break;

                    default:
                        // Unknown children, including all their content, are passed over with
                        // skip(), and the flag is then consumed by the loop condition on the next
                        // pass.
                        reader.skip();
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    private void readPrefix(XmlReader reader)
    {
    }

    public ChartSeries2(XmlReader reader)
    {
        super(reader);
    }

    public ChartSeries2()
    {
    }

    @Override
    protected void reset()
    {
        // This is the only assignment of dataPoints, so readElement, createDataPoint,
        // addDataPoint, writeElement and getDataPoints all depend on reset having run first.
        dataPoints = new List<DataPoint>();
    }

    /**
     * Builds one factory and one setter per optional child, each an anonymous adapter forwarding
     * to a private method of this series, so outside builders can create or replace children
     * without touching the fields. Every getFactory/getSetter method returns null until this has
     * run.
     */
    @Override
    protected void initCallbacks()
    {
        textFactory = new SeriesTextSerializer.TextChildFactory()
        {
            @Override
            public SeriesTextSerializer create()
            {
                return ChartSeries2.this.createText();
            }
        } ;
        textWriter = new SeriesTextSerializer.TextChildWriter()
        {
            @Override
            public void apply(SeriesTextSerializer value)
            {
                ChartSeries2.this.setText(value);
            }
        } ;
        shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory()
        {
            @Override
            public ShapeProperties2 create()
            {
                return ChartSeries2.this.createShapeProperties();
            }
        } ;
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
        {
            @Override
            public void apply(ShapeProperties2 value)
            {
                ChartSeries2.this.setShapeProperties(value);
            }
        } ;
        explosionFactory = new LongValue.LongValueFactory()
        {
            @Override
            public LongValue create()
            {
                return ChartSeries2.this.createExplosion();
            }
        } ;
        explosionSetter = new LongValue.LongValueSetter()
        {
            @Override
            public void assign(LongValue value)
            {
                ChartSeries2.this.setExplosion(value);
            }
        } ;
        // For data points, the "getter" creates and appends a new point and the setter appends a
        // supplied one; neither replaces or removes existing points.
        dataPointGetter = new DataPoint.Getter()
        {
            @Override
            public DataPoint create()
            {
                return ChartSeries2.this.createDataPoint();
            }
        } ;
        dataPointSetter = new DataPoint.Setter()
        {
            @Override
            public void apply(DataPoint value)
            {
                ChartSeries2.this.addDataPoint(value);
            }
        } ;
        dataLabelsFactory = new DataLabels.ResultGetter()
        {
            @Override
            public DataLabels get()
            {
                return ChartSeries2.this.createDataLabels();
            }
        } ;
        dataLabelsSetter = new DataLabels.ValueSetter()
        {
            @Override
            public void apply(DataLabels value)
            {
                ChartSeries2.this.setDataLabels(value);
            }
        } ;
        categoriesFactory = new AxisDataSource.AxisDataFactory()
        {
            @Override
            public AxisDataSource create()
            {
                return ChartSeries2.this.createCategories();
            }
        } ;
        categoriesSetter = new AxisDataSource.AxisDataHandler()
        {
            @Override
            public void apply(AxisDataSource value)
            {
                ChartSeries2.this.setCategories(value);
            }
        } ;
        valuesFactory = new NumDataSource.ReadTask()
        {
            @Override
            public NumDataSource execute()
            {
                return ChartSeries2.this.createValues();
            }
        } ;
        valuesSetter = new NumDataSource.WriteTask()
        {
            @Override
            public void execute(NumDataSource value)
            {
                ChartSeries2.this.setValues(value);
            }
        } ;
        // The extension-list adapters are typed on the base ExtensionBase, so setExtensionList has
        // to narrow the value back to ExtensionList2.
        extensionListFactory = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return ChartSeries2.this.createExtensionList();
            }
        } ;
        extensionListSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase value)
            {
                ChartSeries2.this.setExtensionList(value);
            }
        } ;
    }

    /**
     * Gives the series fresh index and order values, replacing any held earlier; writeElement
     * dereferences both without a null check, so they must be set before writing.
     */
    @Override
    protected void finish()
    {
        index = new LongValue();
        order = new LongValue();
    }

    /**
     * Only the outer element uses the caller's prefix and name; every child is written under the
     * fixed "c" prefix. Children follow the ELEMENT_NAMES sequence, with idx and order always
     * written and the other single children omitted when null. Data points are written as one
     * <dPt> each, and as none when the list is empty.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        index.writeElement("c", writer, "idx");
        order.writeElement("c", writer, "order");
        if (text != null)
            text.writeElement("c", writer, "tx");

        if (shapeProperties != null)
            shapeProperties.writeElement("c", writer, "spPr");

        if (explosion != null)
            explosion.writeElement("c", writer, "explosion");

        for (DataPoint dataPoint : dataPoints)
            dataPoint.writeElement("c", writer, "dPt");

        if (dataLabels != null)
            dataLabels.writeElement("c", writer, "dLbls");

        if (categories != null)
            categories.writeElement("c", writer, "cat");

        if (values != null)
            values.writeElement("c", writer, "val");

        if (extensionList != null)
            extensionList.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }

    private SeriesTextSerializer.TextChildFactory textFactory;
    private SeriesTextSerializer.TextChildWriter textWriter;

    @Override
    public SeriesTextSerializer.TextChildFactory getTextFactory()
    {
        return textFactory;
    }

    @Override
    public SeriesTextSerializer.TextChildWriter getTextSetter()
    {
        return textWriter;
    }

    /**
     * The new object is stored in the field before it is returned, so the caller fills in the
     * returned instance and the series already refers to it. A second call while tx exists throws
     * instead of replacing it. setText overwrites unconditionally, and passing null drops tx from
     * the written output.
     */
    private SeriesTextSerializer createText()
    {
        if (text != null)
            throw new SystemException("Only one <tx> element can be added.");

        text = new SeriesTextSerializer();
        return text;
    }

    private void setText(SeriesTextSerializer value)
    {
        text = value;
    }

    private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

    @Override
    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
    {
        return shapePropertiesFactory;
    }

    @Override
    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
    {
        return shapePropertiesSetter;
    }

    /**
     * Same single-instance rule as createText: a second spPr can only be installed through
     * setShapeProperties, never created here.
     */
    private ShapeProperties2 createShapeProperties()
    {
        if (shapeProperties != null)
            throw new SystemException("Only one <spPr> element can be added.");

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 value)
    {
        shapeProperties = value;
    }

    private LongValue.LongValueFactory explosionFactory;
    private LongValue.LongValueSetter explosionSetter;

    public LongValue.LongValueFactory getExplosionFactory()
    {
        return explosionFactory;
    }

    public LongValue.LongValueSetter getExplosionSetter()
    {
        return explosionSetter;
    }

    /**
     * Also single-instance: once an explosion value exists, a further create call throws
     * SystemException rather than resetting it.
     */
    private LongValue createExplosion()
    {
        if (explosion != null)
            throw new SystemException("Only one <explosion> element can be added.");

        explosion = new LongValue();
        return explosion;
    }

    private void setExplosion(LongValue value)
    {
        explosion = value;
    }

    private DataPoint.Getter dataPointGetter;
    private DataPoint.Setter dataPointSetter;

    public DataPoint.Getter getDataPointGetter()
    {
        return dataPointGetter;
    }

    public DataPoint.Setter getDataPointSetter()
    {
        return dataPointSetter;
    }

    /**
     * No duplicate check here: each call appends another empty point, so two calls on an empty
     * series leave two entries that are written as two <dPt> elements.
     */
    private DataPoint createDataPoint()
    {
        DataPoint dataPoint = new DataPoint();
        dataPoints.addItem(dataPoint);
        return dataPoint;
    }

    private void addDataPoint(DataPoint value)
    {
        dataPoints.addItem(value);
    }

    private DataLabels.ResultGetter dataLabelsFactory;
    private DataLabels.ValueSetter dataLabelsSetter;

    public DataLabels.ResultGetter getDataLabelsFactory()
    {
        return dataLabelsFactory;
    }

    public DataLabels.ValueSetter getDataLabelsSetter()
    {
        return dataLabelsSetter;
    }

    private DataLabels createDataLabels()
    {
        if (dataLabels != null)
            throw new SystemException("Only one <dLbls> element can be added.");

        dataLabels = new DataLabels();
        return dataLabels;
    }

    private void setDataLabels(DataLabels value)
    {
        dataLabels = value;
    }

    private AxisDataSource.AxisDataFactory categoriesFactory;
    private AxisDataSource.AxisDataHandler categoriesSetter;

    public AxisDataSource.AxisDataFactory getCategoriesFactory()
    {
        return categoriesFactory;
    }

    public AxisDataSource.AxisDataHandler getCategoriesSetter()
    {
        return categoriesSetter;
    }

    /**
     * The categories and values factories below follow the same rule: a second create while cat or
     * val is set throws, while the setters replace freely.
     */
    private AxisDataSource createCategories()
    {
        if (categories != null)
            throw new SystemException("Only one <cat> element can be added.");

        categories = new AxisDataSource();
        return categories;
    }

    private void setCategories(AxisDataSource value)
    {
        categories = value;
    }

    private NumDataSource.ReadTask valuesFactory;
    private NumDataSource.WriteTask valuesSetter;

    public NumDataSource.ReadTask getValuesFactory()
    {
        return valuesFactory;
    }

    public NumDataSource.WriteTask getValuesSetter()
    {
        return valuesSetter;
    }

    private NumDataSource createValues()
    {
        if (values != null)
            throw new SystemException("Only one <val> element can be added.");

        values = new NumDataSource();
        return values;
    }

    private void setValues(NumDataSource value)
    {
        values = value;
    }

    private ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory()
    {
        return extensionListFactory;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter()
    {
        return extensionListSetter;
    }

    private ExtensionBase createExtensionList()
    {
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extensionList = new ExtensionList2();
        return extensionList;
    }

    /**
     * The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2; null
     * passes the cast and clears the list, so extLst is then left out when writing.
     */
    private void setExtensionList(ExtensionBase value)
    {
        extensionList = (ExtensionList2) value;
    }

    @Override
    public LongValue getIndex()
    {
        return index;
    }

    @Override
    public LongValue getOrder()
    {
        return order;
    }

    @Override
    public SeriesTextSerializer getText()
    {
        return text;
    }

    @Override
    public ShapeProperties2 getShapeProperties()
    {
        return shapeProperties;
    }

    public LongValue getExplosion()
    {
        return explosion;
    }

    /**
     * Returns the points as an array in list order; an empty list gives a zero-length array.
     */
    public DataPoint[] getDataPoints()
    {
        return dataPoints.toArray(new DataPoint[0]);
    }

    public DataLabels getDataLabels()
    {
        return dataLabels;
    }

    public AxisDataSource getCategories()
    {
        return categories;
    }

    public NumDataSource getValues()
    {
        return values;
    }

    @Override
    public ExtensionBase getExtLst()
    {
        return extensionList;
    }

    /**
     * A callback that applies an action to a series, with a begin/end pair for invoking it through
     * AsyncInvoker.
     */
    public abstract static class SeriesAssigner extends MulticastDelegate
    {
        public abstract void apply(ChartSeries2 s);

        public final AsyncResult defer(final ChartSeries2 series, StreamContext baseStream, Object callback)
        {
            // The anonymous AsyncCall captures the series so the invoker can later run apply on
            // it; the returned AsyncResult is the value that endWith expects.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, baseStream, callback)
            {
                @Override
                public void invoke()
                {
                    SeriesAssigner.this.apply(series);
                }
            });
        }

        /**
         * Pass the AsyncResult returned by defer on this same delegate, since endInvoke receives
         * both this delegate and that result.
         */
        public final void endWith(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
