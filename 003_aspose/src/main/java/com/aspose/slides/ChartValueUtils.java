/*
 * Static helpers for chart values: converting doubles to ints, replacing point coordinates with
 * their logarithms on logarithmic axes, adding and subtracting with a digit count read from each
 * operand's formatted text, clipping stacked values against axis limits, small rectangle checks,
 * and converting between serial day numbers and DateTime. The class holds no fields, so every
 * static method depends only on its arguments and the copy, clone and equality members work on
 * empty instances. Calls chain within the file only where addWithPrecision and
 * subtractWithPrecision use countSignificantDigits and limitStackedValueByPercent delegates to
 * limitCumulativeValue.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;

class ChartValueUtils
        extends
        StructBase
{

    public ChartValueUtils( )
    {
        super( );
    }

    /**
     * Truncates the fraction before the shared ValueConverter.toInt32 call; roundDownTo14Digits
     * floors instead and roundTo14Digits adds 0.5, so the three differ only in how the double is
     * prepared.
     */
    static int truncateTo14Digits(double value)
    {
        return ValueConverter.toInt32( FloatUtil.truncate( value ),
                14 );
    }

    static int roundDownTo14Digits(double value)
    {
        return ValueConverter.toInt32( FloatUtil.floor( value ), 14 );
    }

    static int roundTo14Digits(double value)
    {
        return ValueConverter.toInt32( value + 0.5, 14 );
    }

    /**
     * The type checks look only at chartSeries, but the rewrite covers every point of every series
     * in the list. Original X and Y values stay as they are and the logarithms go to the custom X
     * and Y; for example, with a Y log base of 10 a Y value of 1000 gets a custom Y of 3.
     */
    static void applyLogarithmicScaling(List<ChartSeriesView> series, ChartSeriesView chartSeries, AxisFormatter xFormatter,
                                        AxisFormatter yFormatter)
    {
        // Neither formatter is dereferenced before this exit; past it both must be non-null.
        if( chartSeries == null ||
                ChartTypeCharacterizer.isChartTypeWithoutAxes( chartSeries.getSeries( ).getType( ) ) ||
                ChartTypeCharacterizer.isChartTypeWithoutLogScale( chartSeries.getSeries( ).getType( ) ) )
            return;

        // X values are rewritten only when the series type places points by X value; the Y pass
        // below has no such type check.
        if( xFormatter.getAxis( ) != null &&
                xFormatter.getAxis( ).isLogarithmic( ) &&
                ChartTypeCharacterizer.isSeriesUsesXValueCoordinate( chartSeries.getSeries( ).getType( ) ) )
        {
            for( int chartSeriesIndex = 0; chartSeriesIndex < series.size( ); chartSeriesIndex++ )
            {
                for( int pointIndex = 0; pointIndex < series.get_Item( chartSeriesIndex ).getPoints( ).size( ); pointIndex++ )
                {
                    DataPoint dataPoint = series
                            .get_Item( chartSeriesIndex )
                            .getPoints( )
                            .get_Item( pointIndex );
                    if( dataPoint != null )
                    {
                        // A logarithm exists only for positive input, so a zero or negative X
                        // marks the point invalid. The flag is never cleared here, so a point made
                        // invalid by X stays invalid after the Y pass.
                        if( dataPoint.getXValue( ) > 0 )
                            dataPoint.setCustomX( FloatUtil.logBase( dataPoint.getXValue( ),
                                    xFormatter.getAxis( ).getLogBase( ) ) );
                        else
                            dataPoint.setInvalid( true );
                    }
                }
            }
        }
        if( yFormatter.getAxis( ) != null && yFormatter.getAxis( ).isLogarithmic( ) )
        {
            for( int chartSeriesIndex = 0; chartSeriesIndex < series.size( ); chartSeriesIndex++ )
            {
                for( int pointIndex = 0; pointIndex < series.get_Item( chartSeriesIndex ).getPoints( ).size( ); pointIndex++ )
                {
                    DataPoint dataPoint = series
                            .get_Item( chartSeriesIndex )
                            .getPoints( )
                            .get_Item( pointIndex );
                    if( dataPoint != null )
                    {
                        // Same rule for Y: a value at or below zero invalidates the point.
                        if( dataPoint.getYValue2( ) > 0 )
                            dataPoint.setCustomY( FloatUtil.logBase( dataPoint.getYValue2( ),
                                    yFormatter.getAxis( ).getLogBase( ) ) );
                        else
                            dataPoint.setInvalid( true );
                    }
                }
            }
        }
    }

    // Returns one plus the number of fractional digits after expanding exponent notation, at most 15.
    static int countSignificantDigits(double value)
    {
        char localDS = ConvertHelper.toChar(
                NumberFormatInfo.getCurrentInfo( ).getNumberDecimalSeparator( ) );
        int digits = 1;
        String[] terms;
        String sign = "";
        int decPos = 0;
        // Counting works on the formatted text, so the result depends on how FloatUtil.format
        // renders the value and on the current culture's decimal separator read above.
        String s2 = FloatUtil.format( value );
        int ePos = StringExtensions.indexOf( s2, "E" );
        int ePos2 = StringExtensions.indexOf( s2, "e" );
        // When exponent notation is found, the mantissa digits are rebuilt into plain text so that
        // the separator search below sees the expanded form; a leading minus on the mantissa is
        // dropped first.
        if( ePos > 0 || ePos2 > 0 )
        {
            if( ePos > 0 )
                terms = StringExtensions.split( s2, 'E' );
            else
                terms = StringExtensions.split( s2, 'e' );
            if( terms[0].charAt( 0 ) == '-' )
                terms[0] = StringExtensions.substring( terms[0], 1 );

            decPos = StringExtensions.indexOf( terms[0], localDS );
            int exp = FloatUtil.checkedInt( ConvertHelper.parseInt( terms[1] ) );
            String value2 = null;
            if( decPos > 0 )
            {
                value2 = StringExtensions.concat(
                        StringExtensions.substring( terms[0], 0, decPos ),
                        StringExtensions.substring( terms[0], decPos + 1 ) );
                // A minus on the exponent selects the branch that puts a separator back. Otherwise
                // the else branch appends one zero per exponent step and adds no separator, which
                // makes the result 1.
                if( terms[1].charAt( 0 ) == '-' )
                {
                    int newDecPos = exp - (decPos - 1);
                    if( newDecPos > 0 )
                    {
                        while( newDecPos > 0 )
                        {
                            value2 = StringExtensions.concat( "0", value2 );
                            newDecPos--;
                        }
                        value2 = StringExtensions.joinParts(
                                CharExtensions.charToString(
                                        value2.charAt( 0 ) ),
                                localDS,
                                StringExtensions.substring( value2, 1 ) );
                    }
                    else if( newDecPos < 0 )
                        value2 =
                                StringExtensions.joinParts(
                                        StringExtensions.substring( value2, 0,
                                                decPos + newDecPos ),
                                        localDS,
                                        StringExtensions.substring( value2,
                                                decPos + newDecPos ) );
                }
                else
                    while( exp > 0 )
                    {
                        value2 = StringExtensions.concat( value2, "0" );
                        exp--;
                    }
            }
            else
            {
                value2 = terms[0];
                if( terms[1].charAt( 0 ) == '-' )
                {
                    int newDecPos = exp - (value2.length( ) - 1);
                    if( newDecPos > 0 )
                    {
                        while( newDecPos > 0 )
                        {
                            value2 = StringExtensions.concat( "0", value2 );
                            newDecPos--;
                        }
                        value2 = StringExtensions.joinParts(
                                CharExtensions.charToString(
                                        value2.charAt( 0 ) ),
                                localDS,
                                StringExtensions.substring( value2, 1 ) );
                    }
                    else if( newDecPos < 0 )
                        value2 =
                                StringExtensions.joinParts(
                                        StringExtensions.substring( value2, 0,
                                                value2.length( ) + newDecPos ),
                                        localDS,
                                        StringExtensions.substring( value2,
                                                value2.length( ) + newDecPos ) );
                }
                else
                    while( exp > 0 )
                    {
                        value2 = StringExtensions.concat( value2, "0" );
                        exp--;
                    }
            }
            s2 = value2;
        }

        // Counts every character after the separator; for example "3.25" gives 1 + 2 = 3, and text
        // with no separator, such as "42", gives 1. A separator at index 0 is not counted.
        decPos = StringExtensions.indexOf( s2, localDS, 0 );
        if( decPos > 0 )
            for( int i1 = decPos + 1; i1 < s2.length( ); i1++ )
                digits += 1;

        // Caps the result at 15; the smallest possible result is 1.
        return digits > 15 ? 15 : digits;
    }

    /**
     * Passes the larger digit count of the two operands to FloatUtil.roundToDigits; for example,
     * 0.25 and 0.1 count 3 and 2, so 3 is used.
     */
    static double subtractWithPrecision(double a, double b)
    {
        int digits1 = countSignificantDigits( a );
        int digits2 = countSignificantDigits( b );
        return FloatUtil.roundToDigits( a - b,
                digits1 > digits2 ? digits1 : digits2 );
    }

    /**
     * Works like subtractWithPrecision but for the sum; the clamps below hold the count within 0
     * to 15.
     */
    static double addWithPrecision(double a, double b)
    {
        int digits1 = countSignificantDigits( a );
        int digits2 = countSignificantDigits( b );
        int digits = digits1 > digits2 ? digits1 : digits2;
        if( digits > 15 )
            digits = 15;

        if( digits < 0 )
            digits = 0;

        return FloatUtil.roundToDigits( a + b, digits );
    }

    /**
     * value and runningCumulative are one-element arrays used as in/out parameters. The same-sign
     * Y values of the first seriesCount series at pointIndex are stacked before value, and the
     * total is kept within upperLimit for non-negative values or lowerLimit for negative ones.
     * Returns false when value had to be zeroed and true otherwise, including when it was only
     * shortened.
     */
    static boolean limitCumulativeValue(double[] value, double[] runningCumulative,
                                        List<ChartSeriesView> allSeries, int seriesCount, int pointIndex,
                                        double upperLimit, double lowerLimit)
    {
        runningCumulative[0] = 0.0;
        if( value[0] >= 0.0 )
        {
            // A positive value cannot stack under a non-positive upper limit, and zero cannot
            // stack under a negative one, so the value is dropped.
            if( value[0] > 0.0 && upperLimit <= 0.0 || value[0] == 0.0 &&
                    upperLimit < 0.0 )
            {
                value[0] = 0.0;
                runningCumulative[0] = 0.0;
                return false;
            }
            for( int s = 0; s < seriesCount; s++ )
            {
                DataPoint point =
                        allSeries
                                .get_Item( s )
                                .getPoints( )
                                .get_Item( pointIndex );
                if( point == null )
                    continue;

                double y = point.getYValue2( );
                if( y >= 0.0 )
                {
                    // Because the test is a negated <=, a NaN Y also counts as exceeding the
                    // limit.
                    if( !(runningCumulative[0] + y <= upperLimit) )
                    {
                        runningCumulative[0] = upperLimit;
                        value[0] = 0.0;
                        return false;
                    }
                    runningCumulative[0] += y;
                }
            }
            // Example: with an upper limit of 100, earlier Y values 30 and 50 and a value of 40,
            // the running total 80 plus 40 exceeds 100, so value becomes 20, the total becomes 100
            // and true is returned.
            if( value[0] + runningCumulative[0] <= upperLimit )
                runningCumulative[0] += value[0];
            else
            {
                value[0] = upperLimit - runningCumulative[0];
                runningCumulative[0] = upperLimit;
            }
        }
        else
        {
            // Mirror of the branch above for negative values: only negative Y values are stacked,
            // and the total may not go below lowerLimit.
            if( value[0] < 0.0 && lowerLimit >= 0.0 || value[0] == 0.0 &&
                    lowerLimit > 0.0 )
            {
                value[0] = 0.0;
                runningCumulative[0] = 0.0;
                return false;
            }
            for( int s = 0; s < seriesCount; s++ )
            {
                DataPoint point =
                        allSeries
                                .get_Item( s )
                                .getPoints( )
                                .get_Item( pointIndex );
                if( point == null )
                    continue;

                double y = point.getYValue2( );
                if( y < 0.0 )
                {
                    if( !(runningCumulative[0] + y >= lowerLimit) )
                    {
                        runningCumulative[0] = lowerLimit;
                        value[0] = 0.0;
                        return false;
                    }
                    runningCumulative[0] += y;
                }
            }
            if( value[0] + runningCumulative[0] >= lowerLimit )
                runningCumulative[0] += value[0];
            else
            {
                // Example: with a lower limit of -50, an earlier value of -30 and a value of -40,
                // value becomes -20 and the total becomes -50.
                value[0] = lowerLimit - runningCumulative[0];
                runningCumulative[0] = lowerLimit;
            }
        }
        return true;
    }

    /**
     * Null points are skipped and signs are ignored, so Y values 10, -5 and 3 give 18; an empty
     * list gives 0.0.
     */
    static double sumAbsoluteValuesAt(List<ChartSeriesView> seriesList, int pointIndex)
    {
        double total = 0.0;
        for( int s = 0; s < seriesList.size( ); s++ )
        {
            DataPoint point = seriesList
                    .get_Item( s )
                    .getPoints( )
                    .get_Item( pointIndex );
            if( point != null )
                total += FloatUtil.absValue( point.getYValue2( ) );

        }
        return total;
    }

    /**
     * Both axis limits are scaled by percentageBase / 100; for example, an axis maximum of 100
     * with a percentageBase of 250 gives an upper limit of 250.
     */
    static boolean limitStackedValueByPercent(double[] value, double[] runningCumulative,
                                              List<ChartSeriesView> allSeries, int seriesCount, int pointIndex,
                                              double percentageBase, AxisFormatter axisFormatter)
    {
        return limitCumulativeValue( value, runningCumulative, allSeries,
                seriesCount, pointIndex,
                axisFormatter.getMaxValue( ) * percentageBase / 100.0,
                axisFormatter.getMinValue( ) * percentageBase / 100.0 );
    }

    /**
     * Places the data table under the final plot rectangle: it starts after the table's header
     * column at the plot's left edge, at the plot's bottom, and spans the rest of the plot width.
     */
    static void applyDataTableOffset(ChartContext context, com.aspose.slides.internal.imaging3.RectangleF plotRect)
    {
        // Only the X, Y and width of brushSource change and its height is kept; each float
        // coordinate is converted to int with ValueConverter.toInt32.
        ChartSeriesBuilder layout = context.getDataTableLayout();
        int headerWidth = layout.getDefaultStyle().getWidth();
        layout.brushSource.setX(ValueConverter.toInt32(plotRect.getX() + headerWidth, 13));
        layout.brushSource.setY(ValueConverter.toInt32(plotRect.getBottom(), 13));
        layout.brushSource.setWidth(ValueConverter.toInt32(plotRect.getWidth() - headerWidth, 13));
    }

    /**
     * True when either side is zero or negative, for example a 10 by 0 rectangle.
     */
    static boolean hasNoPositiveExtent(Rectangle2 rect)
    {
        if( rect.getWidth( ) > 0 && rect.getHeight( ) > 0 )
            return false;
        return true;

    }

    /**
     * Returns a new Rectangle2 with the same position and size, so changes to the result leave the
     * argument as it was.
     */
    static Rectangle2 copyRange(Rectangle2 rect)
    {
        return new Rectangle2( rect.getX( ), rect.getY( ), rect.getWidth( ),
                rect.getHeight( ) );
    }

    /**
     * Numbers above 2958465.99 return DateTime.MAX_VALUE before any shift. When l is set, 1462
     * days are added; toOADate measures from 1904-01-01 under the same flag. Serial numbers below
     * 60 are raised by one before DateTime.fromOADate, which matches toOADate skipping 60 in the
     * other direction.
     */
    static DateTime fromOADate(double d, boolean l)
    {
        if( d > 2.95846599E06 )
            return DateTime.MAX_VALUE;
        if( l )
            d += 1462.0;
        if( d < 60.0 )
            ++d;
        return DateTime.fromOADate( d );
    }

    /**
     * Returns -1.0 for dates outside the range. With l set, the result is the number of days since
     * 1904-01-01.
     */
    static double toOADate(DateTime dt, boolean l)
    {
        if( l )
        {
            double dD =
                    DateTime
                            .subtract( dt, new DateTime( 1904, 1, 1 ) )
                            .copy( )
                            .getTotalDays( );
            if( dD < 0 )
                return -1.0;
            return dD;
        }
        new DateTime( );
        new DateTime( );
        // Dates after 1900-03-01 count from 1899-12-30, and dates on or before it count from
        // 1899-12-31. Together with the extra day added for 1900-03-01 itself, 1900-02-28 gives
        // 59, 1900-03-01 gives 61 and 1900-03-02 gives 62, so no date yields 60.
        Duration ts = DateTime.subtract( dt, new DateTime( 1900, 3, 1 ) ).copy( );
        DateTime dt2;
        if( ts.getTotalDays( ) > 0 )
            dt2 = new DateTime( 1899, 12, 30 );
        else
            dt2 = new DateTime( 1899, 12, 31 );
        // ts is reused: first for the upper-bound check, where any date after 9999-12-31
        // 23:59:59.999 gives -1.0, then it is overwritten with the distance from the chosen base
        // day.
        DateTime.subtract(
                new DateTime( 9999, 12, 31, 23, 59, 59, 999 ), dt ).copyTo(
                ts );
        if( ts.getTotalDays( ) < 0 )
            return -1.0;

        // Dates before the chosen base day give -1.0.
        DateTime.subtract( dt, dt2 ).copyTo( ts );
        if( ts.getTotalDays( ) < 0 )
            return -1.0;

        double dD = ts.getTotalDays( );
        if( dt.getYear( ) == 1900 && dt.getMonth( ) == 3 &&
                dt.getDay( ) == 1 )
            dD += 1;
        return dD;
    }

    /**
     * Empty because the type has no fields, so createCopy returns a fresh instance that compares
     * equal to this one.
     */
    public void copyTo(ChartValueUtils clonedObject)
    {
    }

    public ChartValueUtils createCopy()
    {
        ChartValueUtils copy = new ChartValueUtils( );
        copyTo( copy );
        return copy;
    }

    @Override
    public Object clone()
    {
        return createCopy( );
    }

    /**
     * With no state to compare, any two ChartValueUtils instances are equal; equals rejects only
     * null and objects of other types.
     */
    private boolean isEqualTo(ChartValueUtils book)
    {
        return true;
    }

    @Override
    public boolean equals(Object other)
    {
        if( ObjectEquality.referenceEquals( null, other ) )
            return false;

        if( ObjectEquality.referenceEquals( this, other ) )
            return true;

        if( !(other instanceof ChartValueUtils) )
            return false;

        return isEqualTo( (ChartValueUtils) other );
    }

    /**
     * Clone and CloneTo mirror clone and copyTo. CloneTo casts its argument, so passing an object
     * that is not a ChartValueUtils throws ClassCastException.
     */
    @Override
    public Object Clone()
    {
        return createCopy( );
    }

    @Override
    public void CloneTo(Object clonedObject)
    {
        copyTo( (ChartValueUtils) clonedObject );
    }
}
