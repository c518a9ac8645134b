/*
 * Reads and writes a series-based chart group with a vary-colors flag, a list of series, data
 * labels and an extension list, without the first slice angle the pie chart group carries.
 * readElement dispatches each child by local name through ATTRIBUTES into a field or the series
 * list, and writeElement writes the non-null fields back in a fixed order under the "c" prefix.
 * Callback pairs made in initCallbacks expose the private create and set methods to outside
 * builders. reset must create the series list before anything reads, adds or writes series.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class SeriesChart extends ChartGroupBase
{
    private BoolElement varyColors;
    /**
     * Series in document or insertion order; never null once reset has run, and nothing here
     * checks for null.
     */
    private List< ChartSeries2 > series;
    private DataLabels dataLabels;


    private ExtensionList2 extLst;

    /**
     * One create callback and one set callback per child, built by initCallbacks.
     */
    private BoolElement.ValueFactory varyColorsGetter;
    private BoolElement.ValueSetter varyColorsSetter;
    private SeriesBase.SeriesFactory seriesCreator;
    private ChartSeries2.SeriesAssigner seriesAdder;
    private DataLabels.ResultGetter dataLabelsGetter;
    private DataLabels.ValueSetter dataLabelsSetter;


    private ExtensionBase.ExtensionFactory extLstGetter;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Four names; an index here is the matching case in readElement, and any other name reaches
     * the default branch.
     */
    private static final com.aspose.slides.ms.lang.StringSwitch ATTRIBUTES = new com.aspose.slides.ms.lang.StringSwitch( "varyColors", "ser", "dLbls", "extLst" );

    @Override
    protected void readElement( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        String elementName1;
        // Compared against end tags so nested children do not stop the loop early.
        elementName1 = reader.getLocalName();

        readAttributes( reader );
        // With no content, nothing more is read and series stays empty.
        if ( reader.isEmptyElement() ) { return; }

        // True only right after reader.skip(), which already leaves the reader on the next node,
        // so the loop condition must not read again.
        boolean _skip = false;

        // walk the child nodes until the end tag of this element
        while (  ( _skip && !reader.isEOF() ) || reader.read() )
        {
            _skip = false;

            // Only an end tag whose local name equals this element's own ends reading.
            if ( ( reader.getNodeType() == XmlNodeType.EndElement )

                    && com.aspose.slides.ms.convert.StringHelper.areEqual( reader.getLocalName(), elementName1 )
            )
                break;

            // Only element nodes are dispatched; anything else is passed over.
            if ( reader.getNodeType() != XmlNodeType.Element ) { continue; }

            switch ( ATTRIBUTES.indexOf( reader.getLocalName() ) )
            {
                case 0:
                    // A later varyColors, dLbls or extLst replaces an earlier one.
                    varyColors = new BoolElement ( reader );
                    continue;

                case 1:
                    ChartSeries2 seriesItem0;
                    seriesItem0 = new ChartSeries2 ( reader );
                    // Each ser adds one entry, so the series count equals the number of ser
                    // children read.
                    series.addItem( seriesItem0 );
                    continue;

                case 2:
                    dataLabels = new DataLabels ( reader );
                    continue;


                case 3:
                    extLst = new ExtensionList2 ( reader );
                    continue;


                default:
                    // Unknown children are dropped with their whole subtree and are not written
                    // out again.
                    reader.skip();
                    _skip = true;
                    continue;
            }
        }
    }

    /**
     * Attributes on this element are not read.
     */
    private void readAttributes( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
    }

    public SeriesChart( com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        super( reader );
    }

    public SeriesChart()
    {

    }

    @Override
    protected void reset()
    {
        // Only the list is created; single-child fields keep their values.
        series = new List<ChartSeries2>();
    }

    @Override
    protected void initCallbacks()
    {
        // These wrappers let callers reach the private create and set methods through the public
        // getters below.
        varyColorsGetter = new BoolElement.ValueFactory()
        {
            @Override
            public BoolElement create()
            {
                return SeriesChart.this.createVaryColors();
            }
        };
        varyColorsSetter = new BoolElement.ValueSetter()
        {
            @Override
            public void apply( BoolElement varyColors )
            {
                SeriesChart.this.setVaryColors( varyColors );
            }
        };
        seriesCreator = new SeriesBase.SeriesFactory()
        {
            @Override
            public SeriesBase create()
            {
                return SeriesChart.this.createSeries();
            }
        };
        seriesAdder = new ChartSeries2.SeriesAssigner()
        {
            @Override
            public void apply( ChartSeries2 series )
            {
                SeriesChart.this.addSeries( series );
            }
        };
        dataLabelsGetter = new DataLabels.ResultGetter()
        {
            @Override
            public DataLabels get()
            {
                return SeriesChart.this.createDataLabels();
            }
        };
        dataLabelsSetter = new DataLabels.ValueSetter()
        {
            @Override
            public void apply( DataLabels dataLabels )
            {
                SeriesChart.this.setDataLabels( dataLabels );
            }
        };


        extLstGetter = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create()
            {
                return SeriesChart.this.createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply( ExtensionBase _setter0 )
            {
                SeriesChart.this.setExtLst( _setter0 );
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
        // The caller picks the outer prefix and name; children are always "c".
        writer.writeStartElement( prefix, localName, null );

        // Output order is varyColors, each ser, dLbls, then extLst, no matter how the input was
        // ordered; null fields are skipped.
        if ( varyColors != null ) { varyColors.writeElement( "c", writer, "varyColors" ); }

        for (  ChartSeries2 t_item0 : series )
        {
            t_item0.writeElement( "c", writer, "ser" );
        }

        if ( dataLabels != null ) { dataLabels.writeElement( "c", writer, "dLbls" ); }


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
     * A second call throws unless the field was first set back to null through the setter.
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
     * Unlike the single children, each call adds another empty series and returns it for filling.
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
     * No duplicate or null check; a series added twice is written twice.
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
     * Throws when dLbls is already present.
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

    /**
     * Throws when extLst is already present.
     */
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
     * Only an ExtensionList2 or null is accepted; any other ExtensionBase makes the cast throw
     * ClassCastException.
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
        // The result is a ChartSeries2[] returned under the base type SeriesBase[].
        return series.toArray(new ChartSeries2[0]);
    }

    public DataLabels getDataLabels( )
    {
        return dataLabels;
    }






    @Override
    public ExtensionBase getExtLst( )
    {
        return extLst;
    }


    /**
     * Delegate taking a SeriesChart that can be invoked asynchronously.
     */
    public static abstract class ChartCallback extends MulticastDelegate

    {
        public abstract void invoke( SeriesChart target );
        /**
         * Packs invoke(target) into an AsyncCall with the context and state and starts it through
         * AsyncInvoker.
         */
        public final AsyncResult beginInvoke(SeriesChart target, StreamContext context,

                                    Object state) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

                @Override

                public void invoke() {

                    ChartCallback.this.invoke(target);

                }

            });

        }
        /**
         * Finishes the call that beginInvoke started; it gives back no value.
         */
        public final void endInvoke(AsyncResult asyncResult) {

            AsyncInvoker.endInvoke(this, asyncResult);

        }
    }

}
