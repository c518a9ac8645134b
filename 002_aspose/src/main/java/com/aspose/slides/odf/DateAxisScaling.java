package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.DateTimeValue;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TaskHandle;
import com.aspose.slides.ms.convert.formula.XmlConvert;
import com.aspose.slides.ms.convert.formula.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncHelper;
import com.aspose.slides.ms.lookup.NameIndex;

import java.util.Date;

/**
 * Date-axis scaling settings carried only as attributes. Each attribute is written back only when
 * it differs from its default.
 */
public class DateAxisScaling extends ElementBase2
{
    private boolean autoStart;
    private boolean autoEnd;
    private int groupBy;
    private double startNum;
    private double endNum;
    private DateTimeValue startDateValue;
    private DateTimeValue endDateValue;
    private double groupInterval;

    public static final boolean defaultAutoStart = true;
    public static final boolean defaultAutoEnd = true;
    public static final int defaultGroupBy = GroupBy.parse( "range" );
    /**
     * NaN marks the start and end numbers as unset. Any real value, zero included, is written.
     */
    public static final double defaultStartNum = Double.NaN;
    public static final double defaultEndNum = Double.NaN;
    public static final DateTimeValue defaultStartDate = DateTimeValue.EMPTY.copy();
    public static final DateTimeValue defaultEndDate = DateTimeValue.EMPTY.copy();
    public static final double defaultGroupInterval = 1.0;

    private static final NameIndex attributeNames = new NameIndex( "autoStart", "autoEnd", "groupBy",
        "startNum", "endNum", "startDate", "endDate", "groupInterval" );

    @Override
    protected void readElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        readAttributes( reader );

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skip = false;

        while ( (skip && !reader.isEof()) || reader.read() )
        {
            // closing tag of this element
            if ( reader.getNodeType() == 15 &&
                StringHelper.equalsName(reader.getName(), elementName) )
                break;

            skip = false;

            // only start tags are handled
            if ( reader.getNodeType() != 1 )
                continue;

            // The only case is default, so no child element is stored.
            switch ( attributeNames.indexOf( reader.getName() ) )
            {
                default:
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while ( reader.moveToNextAttribute() )
        {
            // Namespace declarations are not settings, so they are passed over.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch ( attributeNames.indexOf( readAttributeName( reader ) ) )
            {
                case 0: // autoStart
                    autoStart = XmlConvert.toBoolean( reader.getAttributeValue() );
                    break;

                case 1: // autoEnd
                    autoEnd = XmlConvert.toBoolean( reader.getAttributeValue() );
                    break;

                case 2: // groupBy
                    groupBy = GroupBy.parse( reader.getAttributeValue() );
                    break;

                case 3: // startNum
                    startNum = readDouble( reader.getAttributeValue() );
                    break;

                case 4: // endNum
                    endNum = readDouble( reader.getAttributeValue() );
                    break;

                case 5: // startDate
                    // The parsed value is copied into the existing field object rather than
                    // assigned, so the field keeps its own instance.
                    DateTimeValue.parse( reader.getAttributeValue(), CultureInfo.getInvariantCulture(),
                        16 ).copyTo(startDateValue);
                    break;

                case 6: // endDate
                    DateTimeValue.parse( reader.getAttributeValue(), CultureInfo.getInvariantCulture(),
                        16 ).copyTo(endDateValue);
                    break;

                case 7: // groupInterval
                    groupInterval = readDouble( reader.getAttributeValue() );
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it checks isEmptyElement.
        reader.moveToElement();
    }

    public DateAxisScaling( XmlReader reader )
            {
                super( reader );
            }

    public DateAxisScaling()
    {
    }

    @Override
    protected void initialize()
    {
        autoStart = defaultAutoStart;
        autoEnd = defaultAutoEnd;
        groupBy = defaultGroupBy;
        startNum = defaultStartNum;
        endNum = defaultEndNum;
        // Each instance gets its own DateTimeValue holding a copy of the default. The copyTo calls
        // in readAttributes and the setters then write into that instance and never into the
        // shared static defaults.
        startDateValue = new DateTimeValue();
        endDateValue = new DateTimeValue();
        defaultStartDate.copyTo(startDateValue);
        defaultEndDate.copyTo(endDateValue);
        groupInterval = defaultGroupInterval;
    }

    @Override
    protected void initHandlers()
    {
    }

    @Override
    protected void onComplete()
    {

    }

    @Override
    public void writeXml( String prefix, XmlWriter writer, String name )
    {
        writer.writeStartElement( prefix, name, null );
        // Booleans are written as "1" or "0", and only when false, since true is the default.
        if ( autoStart != defaultAutoStart )
            writer.writeAttribute( "autoStart", autoStart ? "1" : "0" );
        if ( autoEnd != defaultAutoEnd )
            writer.writeAttribute( "autoEnd", autoEnd ? "1" : "0" );
        if ( groupBy != defaultGroupBy )
            writer.writeAttribute( "groupBy", GroupBy.format( groupBy ) );
        // isNaN is needed because NaN never equals itself, so comparing startNum with
        // defaultStartNum would always report a change.
        if ( !DoubleHelper.isNaN( startNum ) )
            writer.writeAttribute( "startNum", XmlConvert.toDoubleString( startNum ) );
        if ( !DoubleHelper.isNaN( endNum ) )
            writer.writeAttribute( "endNum", XmlConvert.toDoubleString( endNum ) );
        // Both dates use the same pattern, with seven fractional-second digits and a zone
        // designator.
        if ( DateTimeValue.isNotEqual(startDateValue, defaultStartDate) )
            writer.writeAttribute( "startDate", XmlConvert.toDateString( startDateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK" ) );
        if ( DateTimeValue.isNotEqual(endDateValue, defaultEndDate) )
            writer.writeAttribute( "endDate", XmlConvert.toDateString( endDateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK" ) );
        // The comparison is exact: 1.0 is dropped, and any other value, such as 1.5, is written.
        if ( groupInterval != defaultGroupInterval )
            writer.writeAttribute( "groupInterval", XmlConvert.toDoubleString( groupInterval ) );
        writer.writeEndElement();
    }

    public boolean isAutoStart()
    {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart)
    {
        this.autoStart = autoStart;
    }

    public boolean isAutoEnd()
    {
        return autoEnd;
    }

    public void setAutoEnd(boolean autoEnd)
    {
        this.autoEnd = autoEnd;
    }

    public int getGroupBy()
    {
        return groupBy;
    }

    public void setGroupBy(int groupBy)
    {
        this.groupBy = groupBy;
    }

    public double getStartNum()
    {
        return startNum;
    }

    public void setStartNum(double startNum)
    {
        this.startNum = startNum;
    }

    public double getEndNum()
    {
        return endNum;
    }

    public void setEndNum(double endNum)
    {
        this.endNum = endNum;
    }

    /**
     * Returns the live field, so changing the returned value changes this object.
     */
    DateTimeValue getStartDateValue()
    {
        return startDateValue;
    }

    public Date getStartDate()
    {
        return DateTimeValue.toDate( getStartDateValue() );
    }

    /**
     * Creates the holder only when it is absent, then copies value into it, so the caller's object
     * is not kept. A null value throws NullPointerException at copyTo.
     */
    void setStartDateValue(DateTimeValue value)
    {
        if (startDateValue == null)
            startDateValue = new DateTimeValue();
        value.copyTo(startDateValue);
    }

    public void setStartDate(Date value)
    {
        setStartDateValue( DateTimeValue.fromDate( value ) );
    }

    DateTimeValue getEndDateValue()
    {
        return endDateValue;
    }

    public Date getEndDate()
    {
        return DateTimeValue.toDate( getEndDateValue() );
    }

    void setEndDateValue(DateTimeValue value)
    {
        if (endDateValue == null)
            endDateValue = new DateTimeValue();
        value.copyTo(endDateValue);
    }

    public void setEndDate(Date value)
    {
        setEndDateValue( DateTimeValue.fromDate( value ) );
    }

    public double getGroupInterval()
    {
        return groupInterval;
    }

    public void setGroupInterval(double groupInterval)
    {
        this.groupInterval = groupInterval;
    }

    public static abstract class DateAxisHandler extends LockCollection
    {
        public abstract void handle(DateAxisScaling p0);

        public final TaskHandle createTask( DateAxisScaling scaling, StreamContext context, Object state )
        {
            return AsyncHelper.schedule( new AsyncCall( this, context, state )
            {
                @Override
                public void run()
                {
                    DateAxisHandler.this.handle( scaling );
                }
            } );
        }

        public final void execute( TaskHandle task )
        {
            AsyncHelper.await( this, task );
        }
    }

    public static abstract class DateAxisAction extends LockCollection
    {
        public abstract void handle(DateAxisScaling p0);

        public final TaskHandle createTask( DateAxisScaling scaling, StreamContext context, Object state )
        {
            return AsyncHelper.schedule( new AsyncCall( this, context, state )
            {
                @Override
                public void run()
                {
                    DateAxisAction.this.handle( scaling );
                }
            } );
        }

        public final void execute( TaskHandle task )
        {
            AsyncHelper.await( this, task );
        }
    }

    public static abstract class DateAxisSupplier extends LockCollection
    {
        public abstract DateAxisScaling produce();

        /**
         * The produced object is stored with pushResult. execute returns it with peekResult only
         * after awaiting the task.
         */
        public final TaskHandle createTask( StreamContext context, Object state )
        {
            return AsyncHelper.schedule( new AsyncCall( this, context, state )
            {
                @Override
                public void run()
                {
                    DateAxisSupplier.this.pushResult( DateAxisSupplier.this.produce() );
                }
            } );
        }

        public final DateAxisScaling execute( TaskHandle task )
        {
            AsyncHelper.await( this, task );
            return (DateAxisScaling) peekResult();
        }
    }

}
