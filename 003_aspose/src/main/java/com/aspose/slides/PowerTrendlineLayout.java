/*
 * Lays out a power trendline y = b * x^a. fitTrendline fits a straight line to the logarithms of
 * the data. The constructor then places one offset point on the fitted curve for each chart point.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

class PowerTrendlineLayout extends TrendlineBase
{
/** <summary>
/// Constructor.  
/// </summary>
/// <param name="trendline">The trendline for which the layout is to be created.</param>
/// <param name="parentLayout">The layout of the series owning <paramref name="trendline"/>.</param>
*/
PowerTrendlineLayout(Trendline trendline, ChartSeriesLayoutBase parentLayout)
{
    super(trendline, parentLayout);
    // The fit must run first, because the loop reads the coefficients it leaves in getValues().
    calculateTrendline();
    for (int i = 0; i < getChart().points.size(); i++)
    {
        ShapeOffsetState so = new ShapeOffsetState();
        addChild(so);
        points.addItem(so);
        // Value 0 is the exponent and value 1 the factor; for example, a = 2 and b = 2 at x = 3
        // give a top of 18.
        so.setTop(getValues()[1] * IndexMath.pow(getChart().points.get_Item(i).getXValue(), getValues()[0]));
        so.setLeft((getChart()).points.get_Item(i).getXValue());
        // Moves the point half a category to the right when the axis crosses between categories.
        if (getChart().getSeries().getChartGroup().getPrimaryAxis().isCrossBetweenCategories())
            so.setLeft(so.getLeft() + 0.5);
    }
}

@Override
protected void fitTrendline(double[] xa, double[] ya)
{
    // Taking logs turns y = b * x^a into ln y = ln b + a * ln x, a straight line; both arrays are
    // changed in place.
    for (int i = 0; i < ya.length; i++)
    {
        xa[i] = IndexMath.log(xa[i]);
        ya[i] = IndexMath.log(ya[i]);
    }

    super.fitTrendline(xa, ya);

    // The linear fit leaves ln b in value 1, so exp restores b; for example, points (1, 2) and (2,
    // 8) fit slope 2 and intercept ln 2, giving y = 2 * x^2.
    getValues()[1] = IndexMath.exp(getValues()[1]);
}
}
