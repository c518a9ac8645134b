/*
 * A container record of type 1023 whose children are PlotRecord entries. addPlot appends a new one
 * on each call. getPlot finds a child by type 1024, the type each PlotRecord sets in its
 * constructor.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class PlotCollection extends ContainerRecord
{
    static final int RECORD_TYPE = 1023;

    PlotCollection()
    {
        super();
        getHeader().setType(TypeConverter.convertInt(1023, 9));
    }

    public void addPlot()
    {
        PlotRecord res = new PlotRecord();
        getChildren().addItem(res);
    }

    public PlotRecord getPlot()
    {
        return ((PlotRecord)(findChildByType(TypeConverter.convertInt(1024, 9))));
    }

    /**
     * Children of type 1024 sort ahead of the MAX_VALUE key.
     */
    private static final int[] supportedIds = new int[] { 1024, java.lang.Integer.MAX_VALUE };

    @Override
    protected int[] getChildSortKeys()
    {
        return supportedIds;
    }

}
