/*
 * Stores a chart value's data source type either in itself or in a DataSourceTypeHolder passed at
 * construction, so values that share a holder read and write one setting. With the restriction
 * flag set, setDataSourceType throws, which leaves the holder as the only place to change the
 * type. getOrCreateChart finds the enclosing chart by walking up from the parent and keeps it
 * after the first successful lookup.
 */
package com.aspose.slides;

public abstract class BaseChartValue implements IBaseChartValue, ParentComponent
{
    @Override
    public int getDataSourceType()
    {
        if (dataSourceTypeHolder != null)
        {
            return dataSourceTypeHolder.getDataSourceType();
        }
        else
        {
            return dataSourceType;
        }
    }
    @Override
    public void setDataSourceType(int value)
    {
        if (centralizedTypeChangingRestriction)
            throw new com.aspose.slides.ms.convert.ImageOutputException(com.aspose.slides.ms.convert.StringHelper.concat("This BaseChartValue instance is created with ", "CentralizedTypeChangingRestriction and so DataSourceType is ", "centralized managed with dataSourceTypeHolder whitch is passed as parameter into constructor."));
        if ((dataSourceTypeHolder != null))
            dataSourceTypeHolder.setDataSourceType(value);
        else
            this.dataSourceType = value;
    }
    private DataSourceTypeHolder dataSourceTypeHolder;
    private int dataSourceType;
    private boolean centralizedTypeChangingRestriction;
    private ParentComponent parent;

    BaseChartValue(ParentComponent parent, DataSourceTypeHolder dataSourceTypeHolder, boolean centralizedTypeChangingRestriction)
    {
        if (this.centralizedTypeChangingRestriction && dataSourceTypeHolder == null)
            throw new com.aspose.slides.runtime.system.ArgumentException(com.aspose.slides.ms.convert.StringHelper.concat("centralizedTypeChangingRestriction paranenter is true ", "and so dataSourceTypeHolder can't be null"));
        this.parent = parent;
        this.centralizedTypeChangingRestriction = centralizedTypeChangingRestriction;
        this.dataSourceTypeHolder = dataSourceTypeHolder;
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    private Chart chart;

    Chart getOrCreateChart()
    {
        if (chart == null)
        {
            // findChart hands back its result through this one-element array. If it finds nothing,
            // chart stays null and the lookup runs again on the next call.
            final Chart[] tempVar = new Chart[1];
            ComponentLookup.findChart(parent, tempVar);
            chart = tempVar[0];
        }
        return chart;
    }
}
