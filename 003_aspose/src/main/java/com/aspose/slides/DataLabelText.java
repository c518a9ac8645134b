/*
 * Builds the text of a chart data label from its label format. The series name, category name and
 * value are each added only when their show flag is on, always in that order, and then joined with
 * the current culture's list separator. The category and value helpers choose a number format from
 * either the label or the source data. They then format through formatNumber or the axis label
 * formatter.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.StringUtils;

@SuppressWarnings("unchecked")
class DataLabelText extends DataLabelBase2
{
    public DataLabelText(DataPoint point)
    {
        super(point);
    }
    
    @Override
    protected String getLabelText()
    {
        // Tokens stay in series, category, value order. When no show flag is set, join receives an
        // empty array.
        List<String> tokens = new List<String>();
        IDataLabelFormat dataLabelFormat = getPoint().getDataLabel().getLabel().getDataLabelFormat();
        
        String separator = CultureInfo.getCurrentCulture().getTextInfo().getListSeparator();
        
        if (dataLabelFormat.getShowSeriesName())
        {
            tokens.addItem(getSeriesNameText());
        }
        
        if (dataLabelFormat.getShowCategoryName())
        {
            tokens.addItem(getCategoryNameText());
        }
        
        if (dataLabelFormat.getShowValue())
        {
            tokens.addItem(getValueText());
        }
        
        // The culture's separator is first normalized, and appendSeparator then adds a space to it
        // before the tokens are joined.
        String array = normalizeSeparator(separator);
        
        return StringUtils.join(StringUtils.appendSeparator(array, " "), tokens.toArray(new String[0]));
    }
    
    private String getCategoryNameText()
    {
        ChartSeries series = getPoint().getOwner().getSeries();
        ChartContext chartData = getPoint().getOwner().getChartContext();
        // A series plotted on the secondary axis reads the secondary category list, so its label
        // matches the categories of that axis.
        ICategoryItemCollection categories =
            series.getPlotOnSecondAxis() ? chartData.getSecondaryCategories2() : chartData.getCategories2();
        
        // The point's index selects the category, so it must lie within the chosen collection.
        CategoryEntry categoryItem = (CategoryEntry) categories.get_Item(getPoint().getIndex());
        String numberFormat = getPoint().getDataLabel().getLabel().getDataLabelFormat().getNumberFormat();
        
        // A general or missing format defers to the axis label formatter, using the same primary
        // or secondary choice. Any other format string is applied directly to the category value.
        if (NumberFormatter.generalFormatNames.containsItem(numberFormat) || StringUtils.isNullOrEmpty(numberFormat))
        {
            AxisData axis = series.getPlotOnSecondAxis() ? chartData.getSecondaryAxis() : chartData.getPrimaryAxis();
            
            return AxisLabelFormatter.format(categoryItem.getValue(), axis);
        }
        
        return formatNumber(categoryItem.getValue(), numberFormat);
    }
    
    private String getValueText()
    {
        IDataLabelFormat dataLabelFormat = getPoint().getDataLabel().getLabel().getDataLabelFormat();
        
        // Showing a percentage also routes the value through the source format. In both branches
        // the number formatted is the point's Y value.
        boolean isSource = dataLabelFormat.isNumberFormatLinkedToSource() || dataLabelFormat.getShowPercentage();
        double value = getPoint().getYValue2();
        
        if (isSource)
        {
            String numberFormat = getPoint().getNumberFormat();
            // An empty or general source format is replaced by the point's display format before
            // formatting.
            if ("".equals(numberFormat) || NumberFormatter.generalFormatNames.containsItem(numberFormat))
            {
                numberFormat = getPoint().getDisplayNumberFormat();
            }
            
            return formatNumber(value, numberFormat);
        }
        
        String numberFormat = dataLabelFormat.getNumberFormat();
        
        return formatNumber(value, numberFormat);
    }
}
