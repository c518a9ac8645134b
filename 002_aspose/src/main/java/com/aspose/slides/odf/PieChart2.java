/*
 * Holds a pie chart group's child elements (a vary-colors flag, any number of series, data labels,
 * a first slice angle and an extension list) and writes them back as XML. readElement fills the
 * fields from an XmlReader by looking up each child's local name in ATTRIBUTES, and writeElement
 * emits the non-null ones in one fixed order under the "c" prefix. initCallbacks builds paired
 * factory and setter objects that forward to the private create and set methods, so outside
 * builders can fill an instance without touching its fields. The series list is created in reset
 * and must exist before any reading, building or writing touches it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class PieChart2 extends ChartGroupBase
{
    private BoolElement varyColors;
    /**
     * Series in the order they were read or added; readElement, createSeries, addSeries,
     * writeElement and getSeries all dereference it without a null check, so it must already have
     * been created by reset.
     */
    private List< ChartSeries2 > series;
    private DataLabels dataLabels;
    private OffsetValue firstSliceAng;

    private ExtensionList2 extLst;

    /**
     * Filled by initCallbacks. Each create-side callback except the series one refuses to make a
     * second instance, while each setter-side callback replaces the field outright.
     */
    private BoolElement.ValueFactory varyColorsGetter;
    private BoolElement.ValueSetter varyColorsSetter;
    private SeriesBase.SeriesFactory seriesCreator;
    private ChartSeries2.SeriesAssigner seriesAdder;
    private DataLabels.ResultGetter dataLabelsGetter;
    private DataLabels.ValueSetter dataLabelsSetter;
    private OffsetValue.Producer firstSliceAngGetter;
    private OffsetValue.Applier firstSliceAngSetter;


    private ExtensionBase.ExtensionFactory extLstGetter;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The position of each name is its case number in readElement, so reordering this list changes
     * which field a child element is stored in.
     */
    private static final com.aspose.slides.ms.lang.StringSwitch ATTRIBUTES = new com.aspose.slides.ms.lang.StringSwitch( "varyColors", "ser", "dLbls", "firstSliceAng", "extLst" );

    @Override
    protected void readElement( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        String elementName1;
        // Kept so the loop below stops at this element's own end tag rather than at the end tag of
        // a child.
        elementName1 = reader.getLocalName();

        readAttributes( reader );
        // A self-closing element has no children, so every field keeps its current value and
        // series stays as reset left it.
        if ( reader.isEmptyElement() ) { return; }

        // Set after reader.skip(), which has already moved to the next node; while it is set the
        // loop condition does not call read(), so that node is not passed over. If the skip
        // reached end of input, the condition falls back to read().
        boolean _skip = false;

        // walk the child nodes until the end tag of this element
        while (  ( _skip && !reader.isEOF() ) || reader.read() )
        {
            // Cleared at once so that only the single node right after a skip is taken without
            // reading.
            _skip = false;

            // The end tag is matched by local name only, so the first end tag named like this
            // element ends the loop.
            if ( ( reader.getNodeType() == XmlNodeType.EndElement )

                    && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getLocalName(), elementName1 )
            )
                break;

            // Text, whitespace, comments and other non-element nodes are passed over.
            if ( reader.getNodeType() != XmlNodeType.Element ) { continue; }

            // Each known child is parsed by its own class's reader constructor, and continue
            // returns to the loop condition, which reads the next node.
            switch ( ATTRIBUTES.indexOf( reader.getLocalName() ) )
            {
                case 0:
                    // A repeated varyColors replaces the earlier one, and so do repeated dLbls,
                    // firstSliceAng and extLst; only ser accumulates.
                    varyColors = new BoolElement ( reader );
                    continue;

                case 1:
                    ChartSeries2 seriesItem0;
                    seriesItem0 = new ChartSeries2 ( reader );
                    // Every ser child is appended, so three ser elements give a list of three in
                    // document order.
                    series.addItem( seriesItem0 );
                    continue;

                case 2:
                    dataLabels = new DataLabels ( reader );
                    continue;

                case 3:
                    firstSliceAng = new OffsetValue ( reader );
                    continue;

                case 4:
                    extLst = new ExtensionList2 ( reader );
                    continue;


                default:
                {
                    // A child with an unknown name is skipped together with its subtree.
                    reader.skip();
                    _skip = true;
                    continue;
                }
            }
        }
    }

    /**
     * Reads nothing, so any attributes on this element are ignored.
     */
    private void readAttributes( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
    }

    public PieChart2( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        super( reader );
    }

    public PieChart2()
    {

    }

    @Override
    protected void reset()
    {
        // Only the series list is set here; the other child fields are not touched.
        series = new List<ChartSeries2>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous callback forwards to a private method of this instance, so it stays bound
        // to the object that created it.
        varyColorsGetter = new BoolElement.ValueFactory()
        {
            @Override
            public BoolElement create()
            {
                return PieChart2.this.createVaryColors();
            }
        };
        varyColorsSetter = new BoolElement.ValueSetter()
        {
            @Override
            public void apply( BoolElement varyColors )
            {
                PieChart2.this.setVaryColors( varyColors );
            }
        };
        seriesCreator = new SeriesBase.SeriesFactory()
        {
            @Override
            public SeriesBase create()
            {
                return PieChart2.this.createSeries();
            }
        };
        seriesAdder = new ChartSeries2.SeriesAssigner()
        {
            @Override
            public void apply( ChartSeries2 series )
            {
                PieChart2.this.addSeries( series );
            }
        };
        dataLabelsGetter = new DataLabels.ResultGetter()
        {
            @Override
            public DataLabels get()
            {
                return PieChart2.this.createDataLabels();
            }
        };
        dataLabelsSetter = new DataLabels.ValueSetter()
        {
            @Override
            public void apply( DataLabels dataLabels )
            {
                PieChart2.this.setDataLabels( dataLabels );
            }
        };
        firstSliceAngGetter = new OffsetValue.Producer()
        {
            @Override
            public OffsetValue produce()
            {
                return PieChart2.this.createFirstSliceAng();
            }
        };
        firstSliceAngSetter = new OffsetValue.Applier()
        {
            @Override
            public void apply( OffsetValue firstSliceAng )
            {
                PieChart2.this.setFirstSliceAng( firstSliceAng );
            }
        };


        extLstGetter = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return PieChart2.this.createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply( ExtensionBase _setter0 )
            {
                PieChart2.this.setExtLst( _setter0 );
            }
        };
    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement( String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName )
    {
        // The start tag uses the caller's prefix and name, while every child below is written with
        // the fixed "c" prefix.
        writer.writeStartElement( prefix, localName, null );

        // Children come out in this order whatever order they were read in, and null ones are left
        // out; input with dLbls before ser is written with ser first.
        if ( varyColors != null ) { varyColors.writeElement( "c", writer, "varyColors" ); }

        // An empty list writes no ser elements.
        for (  ChartSeries2 t_item0 : series )
        {
            t_item0.writeElement( "c", writer, "ser" );
        }

        if ( dataLabels != null ) { dataLabels.writeElement( "c", writer, "dLbls" ); }

        if ( firstSliceAng != null ) { firstSliceAng.writeElement( "c", writer, "firstSliceAng" ); }

        if ( extLst != null ) { extLst.writeElement( "c", writer, "extLst" ); }

        writer.writeEndElement();
    }



    public BoolElement.ValueFactory getVaryColorsGetter( )
    {
        return varyColorsGetter;
    }

    public BoolElement.ValueSetter getVaryColorsSetter( )
    {
        return varyColorsSetter;
    }

    /**
     * Throws if a varyColors is already present, whether it was read or created earlier. Clearing
     * the field to null through the setter first lets a new one be created.
     */
    private BoolElement createVaryColors( )
    {
        if ( varyColors != null )
        {
            throw new com.aspose.slides.ms.convert.SystemException( "Only one <varyColors> element can be added." );
        }
        varyColors = new BoolElement();
        return varyColors;
    }

    private void setVaryColors( BoolElement varyColors )
    {
        this.varyColors = varyColors;
    }


    @Override
    public SeriesBase.SeriesFactory getSeriesFactory( )
    {
        return seriesCreator;
    }

    public ChartSeries2.SeriesAssigner getSeriesAdder( )
    {
        return seriesAdder;
    }

    /**
     * There is no single-instance check here: each call appends a fresh empty series and returns
     * it for the caller to fill.
     */
    private SeriesBase createSeries( )
    {
        ChartSeries2 seriesItem;
        {
            seriesItem = new ChartSeries2();
            series.addItem( seriesItem );
            return seriesItem;
        }
    }

    /**
     * Appends without checking for null or duplicates; the same object added twice is written
     * twice.
     */
    private void addSeries( ChartSeries2 series )
    {
        this.series.addItem( series );
    }

    public DataLabels.ResultGetter getDataLabelsGetter( )
    {
        return dataLabelsGetter;
    }

    public DataLabels.ValueSetter getDataLabelsSetter( )
    {
        return dataLabelsSetter;
    }

    /**
     * Same one-instance rule as createVaryColors, for dLbls.
     */
    private DataLabels createDataLabels( )
    {
        if ( dataLabels != null )
        {
            throw new com.aspose.slides.ms.convert.SystemException( "Only one <dLbls> element can be added." );
        }
        dataLabels = new DataLabels();
        return dataLabels;
    }

    private void setDataLabels( DataLabels dataLabels )
    {
        this.dataLabels = dataLabels;
    }


    public OffsetValue.Producer getFirstSliceAngGetter( )
    {
        return firstSliceAngGetter;
    }

    public OffsetValue.Applier getFirstSliceAngSetter( )
    {
        return firstSliceAngSetter;
    }

    /**
     * Same one-instance rule, for firstSliceAng.
     */
    private OffsetValue createFirstSliceAng( )
    {
        if ( firstSliceAng != null )
        {
            throw new com.aspose.slides.ms.convert.SystemException( "Only one <firstSliceAng> element can be added." );
        }
        firstSliceAng = new OffsetValue();
        return firstSliceAng;
    }

    private void setFirstSliceAng( OffsetValue firstSliceAng )
    {
        this.firstSliceAng = firstSliceAng;
    }


    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory( )
    {
        return extLstGetter;
    }

    @Override
    public ExtensionBase.ExtensionSetter getExtLstSetter( )
    {
        return extLstSetter;
    }

    private ExtensionBase createExtLst( )
    {
        if ( extLst != null )
        {
            throw new com.aspose.slides.ms.convert.SystemException( "Only one <extLst> element can be added." );
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2, and
     * a null argument clears the field.
     */
    private void setExtLst( ExtensionBase extension )
    {
        extLst = (ExtensionList2) extension;
    }




    public BoolElement getVaryColors( )
    {
        return varyColors;
    }

    @Override
    public SeriesBase[] getSeries( )
    {
        // Declared as SeriesBase[] for the base class, but the array passed to toArray is a
        // ChartSeries2[].
        return series.toArray(new ChartSeries2[0]);
    }

    public DataLabels getDataLabels( )
    {
        return dataLabels;
    }

    public OffsetValue getFirstSliceAng( )
    {
        return firstSliceAng;
    }


    @Override
    public ExtensionBase getExtLst( )
    {
        return extLst;
    }


    /**
     * Delegate taking a PieChart2 that can be invoked asynchronously.
     */
    public static abstract class ChartCallback extends MulticastDelegate

    {
        public abstract void invoke( PieChart2 target );
        /**
         * Wraps a call to invoke(target) in an AsyncCall carrying the given context and state and
         * hands it to AsyncInvoker; the AsyncResult returned is what endInvoke expects.
         */
        public final AsyncResult beginInvoke(PieChart2 target, StreamContext context,

                                    Object state) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override

                public void invoke() {

                    ChartCallback.this.invoke(target);

                }

            });

        }
        /**
         * Passes the AsyncResult from beginInvoke back to AsyncInvoker to finish that call; there
         * is no result to return because invoke is void.
         */
        public final void endInvoke(AsyncResult asyncResult) {

            AsyncInvoker.endInvoke(this, asyncResult);

        }
    }

}
