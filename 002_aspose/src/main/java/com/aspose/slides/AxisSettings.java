/*
 * Holds per-axis chart values that the public axis interface does not carry, so they survive a
 * load and save through AxisHelper. loadAxis and loadAxisScaling fill the fields from the file,
 * and saveAxis and saveAxisDisplay read them back when writing the element. The defaults matter:
 * the -1 values of tickMarkSkip and tickLabelPosition and the 0 of tickLabelSkip make the saver
 * skip those elements. Each instance also gets a fresh axis id at construction until the loader
 * replaces it.
 */
package com.aspose.slides;

class AxisSettings extends AdjustmentBase
{
    /**
     * 1 is also the kind loadAxisScaling assigns to category axes; date axes get 2, and other
     * elements keep this default.
     */
    private int axisKind= 1;
    /**
     * The axis element's extLst as read, reapplied on save.
     */
    private com.aspose.slides.odf.ExtensionBase dataSource;
    /**
     * The scaling element's category reference, written back through the scaling's category-source
     * setter.
     */
    private com.aspose.slides.odf.ExtensionBase categorySource;
    /**
     * The dispUnits extension label, written back only for value axes with a nonzero display unit.
     */
    private com.aspose.slides.odf.ExtensionBase labelSource;
    private int tickLabelSkip;
    /**
     * -1 means no lblAlgn value was read, so none is written.
     */
    private int tickMarkSkip = -1;

    private boolean hidden= false;
    /**
     * -1 means no value was read, so saveAxisDisplay writes no tick label position.
     */
    private int tickLabelPosition = -1;

    /**
     * Initialised per instance, so every new axis gets its own id; loadAxisScaling overwrites it
     * with the file's axId.
     */
    private int axisId = generateAxisId();
    /**
     * The axId of the axis this one crosses, written to the crossAx element on save.
     */
    private int crossAxisId;

    /**
     * Set from the axis element's auto flag and written back to it; this is separate from the
     * IAxis visible property, which loadAxis takes from the delete element.
     */
    private boolean visible = true;

    /**
     * Factor used when the display unit is 10 (custUnit); saveAxisDisplay does not write it for
     * other display units.
     */
    private double customDisplayUnit;



    public double getCustomDisplayUnit(){
        return customDisplayUnit;
    }
    public void setCustomDisplayUnit(double value)
    {
        customDisplayUnit = value;
    }



    public int getAxisKind()
    {
        return axisKind;
    }
    public void setAxisKind(int value)
    {
        // 0 is rejected with UnsupportedOperation; any other value, including a negative one, is
        // accepted.
        if (value == 0)
        {
            throw new com.aspose.slides.ms.convert.UnsupportedOperation();
        }
        axisKind = value;
    }


    public com.aspose.slides.odf.ExtensionBase getDataSource()
    {
        return dataSource;
    }
    public void setDataSource(com.aspose.slides.odf.ExtensionBase value)
    {
        dataSource = value;
    }


    public com.aspose.slides.odf.ExtensionBase getCategorySource()
    {
        return categorySource;
    }

    public void setCategorySource(com.aspose.slides.odf.ExtensionBase value)
    {
        categorySource = value;
    }

    public com.aspose.slides.odf.ExtensionBase getLabelSource()
    {
        return labelSource;
    }
    public void setLabelSource(com.aspose.slides.odf.ExtensionBase value)
    {
        labelSource = value;
    }



    public int getTickMarkSkip()
    {
        return tickMarkSkip;
    }
    public void setTickMarkSkip(int value)
    {
        tickMarkSkip = value;
    }





    public int getTickLabelSkip()
    {
        return tickLabelSkip;
    }
    public void setTickLabelSkip(int value)        {
        tickLabelSkip = value;
    }


    public boolean isHidden()
    {
        return hidden;
    }
    public void setHidden(boolean value)
    {
        hidden = value;
    }


    public int getTickLabelPosition()
    {
        return tickLabelPosition;
    }
    public void setTickLabelPosition(int value)        {
        tickLabelPosition = value;
    }

    public int getAxisId()
    {
        return axisId;
    }
    public void setAxisId(int value)
    {
        axisId = value;
    }


    public int getCrossAxisId()
    {
        return crossAxisId;
    }
    public void setCrossAxisId(int value)
    {
        crossAxisId = value;
    }


    public boolean isVisible()
    {
        return visible;
    }
    public void setVisible(boolean value)
    {
        visible = value;
    }

    private com.aspose.slides.internal.odf.Extension displayUnitsExtension;
    private com.aspose.slides.internal.odf.Extension scalingExtension;
    private com.aspose.slides.internal.odf.Extension extension;

    /**
     * The extLst of the axis's dispUnits element, kept as read so that saving writes it back.
     */
    public com.aspose.slides.internal.odf.Extension getDisplayUnitsExtension()
    {
        return displayUnitsExtension;
    }
    public void setDisplayUnitsExtension(com.aspose.slides.internal.odf.Extension value)
    {
        displayUnitsExtension = value;
    }

    /**
     * The extLst of the axis's scaling element, kept as read so that saving writes it back.
     */
    public com.aspose.slides.internal.odf.Extension getScalingExtension()
    {
        return scalingExtension;
    }
    public void setScalingExtension(com.aspose.slides.internal.odf.Extension value)
    {
        scalingExtension = value;
    }

    /**
     * The extLst of the axis element itself, kept as read so that saving writes it back.
     */
    public com.aspose.slides.internal.odf.Extension getExtension()
    {
        return extension;
    }
    public void setExtension(com.aspose.slides.internal.odf.Extension value)
    {
        extension = value;
    }

    private com.aspose.slides.internal.odf.ExtensionListXml axisExtensionList;
    private com.aspose.slides.internal.odf.ExtensionListXml majorTickMarksExtensionList;
    private com.aspose.slides.internal.odf.ExtensionListXml minorTickMarksExtensionList;
    private com.aspose.slides.internal.odf.ExtensionListXml tickLabelsExtensionList;

    /**
     * The extLst of an extended chart's axis element, kept as read so that saving writes it back.
     */
    public com.aspose.slides.internal.odf.ExtensionListXml getAxisExtensionList()
    {
        return axisExtensionList;
    }
    public void setAxisExtensionList(com.aspose.slides.internal.odf.ExtensionListXml value)
    {
        axisExtensionList = value;
    }

    /**
     * The extLst of an extended chart axis's majorTickMarks element.
     */
    public com.aspose.slides.internal.odf.ExtensionListXml getMajorTickMarksExtensionList()
    {
        return majorTickMarksExtensionList;
    }
    public void setMajorTickMarksExtensionList(com.aspose.slides.internal.odf.ExtensionListXml value)
    {
        majorTickMarksExtensionList = value;
    }

    /**
     * The extLst of an extended chart axis's minorTickMarks element.
     */
    public com.aspose.slides.internal.odf.ExtensionListXml getMinorTickMarksExtensionList()
    {
        return minorTickMarksExtensionList;
    }
    public void setMinorTickMarksExtensionList(com.aspose.slides.internal.odf.ExtensionListXml value)
    {
        minorTickMarksExtensionList = value;
    }

    /**
     * The extLst of an extended chart axis's tickLabels element.
     */
    public com.aspose.slides.internal.odf.ExtensionListXml getTickLabelsExtensionList()
    {
        return tickLabelsExtensionList;
    }
    public void setTickLabelsExtensionList(com.aspose.slides.internal.odf.ExtensionListXml value)
    {
        tickLabelsExtensionList = value;
    }

    // Non-negative id taken from the hash of a newly generated identifier
    private int generateAxisId()
    {
        return com.aspose.slides.ms.convert.MathHelper.abs(com.aspose.slides.ms.System.Guid.newGuid().toString().hashCode());
    }

    public AxisSettings()
    {
    }

}
