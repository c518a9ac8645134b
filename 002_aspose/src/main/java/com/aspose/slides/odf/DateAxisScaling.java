/*
 * Holds the scaling settings of a date axis as eight XML attributes: two auto flags, a grouping
 * mode, numeric start and end bounds, date start and end bounds, and a group interval. Parsing
 * reads the attributes and skips every child element. Writing emits only the values that differ
 * from their defaults, so an instance holding only defaults is written as an element with no
 * attributes. The three nested delegate types let a handler, action or supplier of an instance be
 * started through AsyncInvoker with createTask and then finished with execute.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Date;

public class DateAxisScaling extends ElementBase2
{
    private boolean autoStart;
    private boolean autoEnd;
    /**
     * Holds the code returned by GroupBy.parse, and writeElement turns it back into text with
     * GroupBy.format.
     */
    private int groupBy;
    /**
     * NaN marks a numeric bound as unset, and writeElement leaves out any bound that is still NaN.
     */
    private double startNum;
    private double endNum;
    /**
     * reset allocates these holders. readAttributes writes into them with copyTo, so they must
     * exist before an attribute is read.
     */
    private DateTime startDateValue;
    private DateTime endDateValue;
    private double groupInterval;

    public static final boolean defaultAutoStart = true;
    public static final boolean defaultAutoEnd = true;
    /**
     * writeElement compares against this code, so a groupBy equal to "range" is never written.
     */
    public static final int defaultGroupBy = GroupBy.parse( "range" );
    public static final double defaultStartNum = Double.NaN;
    public static final double defaultEndNum = Double.NaN;
    /**
     * Acts as the "no date" sentinel. writeElement tests it with DateTime.notEquals, so a date
     * equal to it is never written.
     */
    public static final DateTime defaultStartDate = DateTime.EMPTY.copy();
    public static final DateTime defaultEndDate = DateTime.EMPTY.copy();
    public static final double defaultGroupInterval = 1.0;

    /**
     * The position of each name is its case label in readAttributes, from autoStart at 0 to
     * groupInterval at 7. An attribute whose name is not listed matches no case and has no effect.
     */
    private static final NameIndex attributeNames = new NameIndex( "autoStart", "autoEnd", "groupBy",
        "startNum", "endNum", "startDate", "endDate", "groupInterval" );

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept so the loop below can recognise this element's own end tag and stop
        // there.
        final String elementName = reader.getName();
        readAttributes( reader );

        // A self-closing tag has no content and no end tag, so reading further would consume the
        // following siblings.
        if (reader.isEmptyElement())
        {
            return;
        }

        // reader.skip() already leaves the reader on the node after the skipped child. The flag
        // makes the next pass test that node instead of calling read(), which would pass over it.
        // The isEof check ends the loop if skipping reached the end of input.
        boolean skip = false;

        while ( (skip && !reader.isEof()) || reader.read() )
        {
            // closing tag of this element
            if ( reader.getNodeType() == XmlNodeType.EndElement &&
                StringHelper.equalsName(reader.getName(), elementName) )
                break;

            // The node after a skip is now being examined, so the next pass reads normally again.
            skip = false;

            // only start tags are handled
            if ( reader.getNodeType() != XmlNodeType.Element )
                continue;

            // This switch has only a default branch, so every child start tag is skipped along
            // with its content.
            switch ( attributeNames.indexOf( reader.getName() ) )
            {
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while ( reader.moveToNextAttribute() )
        {
            // Namespace declarations are not settings and are ignored.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch ( attributeNames.indexOf( getAttributeName( reader ) ) )
            {
                case 0: // autoStart
                    autoStart = NumberParser.toBoolean( reader.getAttributeValue() );
                    break;

                case 1: // autoEnd
                    autoEnd = NumberParser.toBoolean( reader.getAttributeValue() );
                    break;

                case 2: // groupBy
                    groupBy = GroupBy.parse( reader.getAttributeValue() );
                    break;

                case 3: // startNum
                    startNum = parseDouble( reader.getAttributeValue() );
                    break;

                case 4: // endNum
                    endNum = parseDouble( reader.getAttributeValue() );
                    break;

                case 5: // startDate
                    // The date text is parsed with the invariant culture, so the result does not
                    // depend on the current locale.
                    DateTime.parse( reader.getAttributeValue(), CultureInfo.getInvariantCulture(),
                        16 ).copyTo(startDateValue);
                    break;

                case 6: // endDate
                    DateTime.parse( reader.getAttributeValue(), CultureInfo.getInvariantCulture(),
                        16 ).copyTo(endDateValue);
                    break;

                case 7: // groupInterval
                    groupInterval = parseDouble( reader.getAttributeValue() );
                    break;
            }
        }

        // Returns the reader from its last attribute to the element node. readElement's
        // isEmptyElement and read() calls then act on the element itself.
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
    protected void reset()
    {
        autoStart = defaultAutoStart;
        autoEnd = defaultAutoEnd;
        groupBy = defaultGroupBy;
        startNum = defaultStartNum;
        endNum = defaultEndNum;
        // reset creates fresh holders and copies the defaults into them. Later copyTo calls from
        // readAttributes and the setters then write into these holders, never into the shared
        // static defaults.
        startDateValue = new DateTime();
        endDateValue = new DateTime();
        defaultStartDate.copyTo(startDateValue);
        defaultEndDate.copyTo(endDateValue);
        groupInterval = defaultGroupInterval;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement( String prefix, XmlWriter writer, String name )
    {
        writer.writeStartElement( prefix, name, null );
        // Each attribute is written only when it differs from its default. For example, autoStart
        // false is written as autoStart="0", while true is left out.
        if ( autoStart != defaultAutoStart )
            writer.writeAttribute( "autoStart", autoStart ? "1" : "0" );
        if ( autoEnd != defaultAutoEnd )
            writer.writeAttribute( "autoEnd", autoEnd ? "1" : "0" );
        if ( groupBy != defaultGroupBy )
            writer.writeAttribute( "groupBy", GroupBy.format( groupBy ) );
        // An explicit isNaN test is needed because a comparison such as startNum != NaN is always
        // true and would write the attribute every time.
        if ( !DoubleHelper.isNaN( startNum ) )
            writer.writeAttribute( "startNum", NumberParser.formatDouble( startNum ) );
        if ( !DoubleHelper.isNaN( endNum ) )
            writer.writeAttribute( "endNum", NumberParser.formatDouble( endNum ) );
        // Dates are written with seven fractional-second digits followed by the K zone specifier.
        if ( DateTime.notEquals(startDateValue, defaultStartDate) )
            writer.writeAttribute( "startDate", NumberParser.formatDateTime( startDateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK" ) );
        if ( DateTime.notEquals(endDateValue, defaultEndDate) )
            writer.writeAttribute( "endDate", NumberParser.formatDateTime( endDateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK" ) );
        // For example, an interval of 2.5 is written as groupInterval="2.5", while 1.0 is left
        // out.
        if ( groupInterval != defaultGroupInterval )
            writer.writeAttribute( "groupInterval", NumberParser.formatDouble( groupInterval ) );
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

    DateTime getStartDateValue()
    {
        return startDateValue;
    }

    public Date getStartDate()
    {
        // Converts the internal DateTime holder into a java.util.Date by way of DateTime.toDate.
        return DateTime.toDate( getStartDateValue() );
    }

    void setStartDateValue(DateTime value)
    {
        // Creates the holder if it does not exist yet, then writes the value into it with copyTo
        // instead of replacing the reference.
        if (startDateValue == null)
            startDateValue = new DateTime();
        value.copyTo(startDateValue);
    }

    public void setStartDate(Date value)
    {
        // Converts the Date with DateTime.fromDate and hands the result to the package-level
        // setter.
        setStartDateValue( DateTime.fromDate( value ) );
    }

    DateTime getEndDateValue()
    {
        return endDateValue;
    }

    public Date getEndDate()
    {
        return DateTime.toDate( getEndDateValue() );
    }

    void setEndDateValue(DateTime value)
    {
        if (endDateValue == null)
            endDateValue = new DateTime();
        value.copyTo(endDateValue);
    }

    public void setEndDate(Date value)
    {
        setEndDateValue( DateTime.fromDate( value ) );
    }

    public double getGroupInterval()
    {
        return groupInterval;
    }

    public void setGroupInterval(double groupInterval)
    {
        this.groupInterval = groupInterval;
    }

    /**
     * createTask wraps a call to handle(scaling) in an AsyncCall, starts it with
     * AsyncInvoker.beginInvoke and returns the resulting AsyncResult. execute passes that same
     * result to AsyncInvoker.endInvoke, so callers must call createTask first and then pass its
     * result to execute.
     */
    public static abstract class DateAxisHandler extends MulticastDelegate
    {
        public abstract void handle(DateAxisScaling p0);

        public final AsyncResult createTask( DateAxisScaling scaling, StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    DateAxisHandler.this.handle( scaling );
                }
            } );
        }

        public final void execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
        }
    }

    /**
     * Has the same shape and task flow as DateAxisHandler: createTask starts handle through
     * AsyncInvoker, and execute ends it.
     */
    public static abstract class DateAxisAction extends MulticastDelegate
    {
        public abstract void handle(DateAxisScaling p0);

        public final AsyncResult createTask( DateAxisScaling scaling, StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    DateAxisAction.this.handle( scaling );
                }
            } );
        }

        public final void execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
        }
    }

    /**
     * The supplier variant returns a value. The task stores what produce returns with pushResult,
     * and execute reads it back with peekResult after endInvoke.
     */
    public static abstract class DateAxisSupplier extends MulticastDelegate
    {
        public abstract DateAxisScaling produce();

        public final AsyncResult createTask( StreamContext context, Object state )
        {
            return AsyncInvoker.beginInvoke( new AsyncCall( this, context, state )
            {
                @Override
                public void invoke()
                {
                    DateAxisSupplier.this.pushResult( DateAxisSupplier.this.produce() );
                }
            } );
        }

        public final DateAxisScaling execute( AsyncResult task )
        {
            AsyncInvoker.endInvoke( this, task );
            // The cast expects the stored result to be the value pushed by this supplier's own
            // task from createTask.
            return (DateAxisScaling) peekResult();
        }
    }

}
