/*
 * Copies chart axis settings between an IAxis and its chart XML element in both directions.
 * loadAxis first fills the axis's AxisSettings through loadAxisScaling. It then sets the public
 * axis properties and takes this axis's crossing settings from whichever series-tree axis it
 * crosses. saveAxis writes the public properties back, then saveAxisDisplay writes the
 * AxisSettings values kept during load, such as axis ids, display units and extension lists. Both
 * directions cast the axis to Axis, so it must be an Axis, and one shared name table maps element
 * names to the switch cases of both loaders.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.AxisBase;
import com.aspose.slides.odf.AxisSerializer;
import com.aspose.slides.odf.CategoryAxisSerializer;
import com.aspose.slides.odf.CrossesElement;
import com.aspose.slides.odf.CustomUnit;
import com.aspose.slides.odf.DateAxis;
import com.aspose.slides.odf.NumberFormat;
import com.aspose.slides.odf.StyleAttribute;
import com.aspose.slides.odf.ValueAxis;
import com.aspose.slides.odf.ValueElement;

class AxisHelper
{
    /**
     * Shared by two switches: indices 0 and 1 name the crossing elements read in loadAxis, and
     * indices 2 and 3 name the display-unit elements read in loadAxisScaling. Each switch throws
     * for the other pair, so a new name must be appended here and given a case in the switch it
     * belongs to.
     */
    private static final NameIndex crossTypeNames = new NameIndex
    (
            "crosses",
            "crossesAt",
            "custUnit",
            "builtInUnit"
    );

    /**
     * A null element leaves the axis as it is. Otherwise the element's scaling, axPos and crossAx
     * children are read without null checks, so they must be present.
     */
    public static void loadAxis(IAxis axis, AxisBase axisElement, ChartContext context)
    {
        if (axisElement == null)
        {
            return;
        }

        BulletOptions bulletOptions = context.getOptions().getBulletOptions();

        // Runs first so AxisSettings (kind, id, display units, sources) is filled before the
        // public properties are set.
        loadAxisScaling(axis, axisElement, bulletOptions);

        // Each bound present in the file turns its automatic flag off; an absent bound leaves the
        // axis's current automatic setting untouched.
        if (axisElement.getScaling().getMax() != null)
        {
            axis.setAutomaticMaxValue(false);
            axis.setMaxValue(axisElement.getScaling().getMax().getValue());
        }
        if (axisElement.getScaling().getMin() != null)
        {
            axis.setAutomaticMinValue(false);
            axis.setMinValue(axisElement.getScaling().getMin().getValue());
        }
        if (axisElement.getScaling().getLogBase() != null)
        {
            axis.setLogarithmic(true);
            axis.setLogBase(axisElement.getScaling().getLogBase().getValue());
        }
        if (axisElement.getScaling().getOrientation() != null)
        {
            // Orientation 1 means reversed plot order; saveAxis writes 1 for reversed and 2
            // otherwise, so the value round-trips.
            axis.setPlotOrderReversed(axisElement.getScaling().getOrientation().getValue() == 1);
        }
        // A missing delete element means visible; a delete flag of true hides the axis.
        axis.setVisible(axisElement.getDelete() == null ? true: !axisElement.getDelete().getFlag());
        axis.setPosition(axisElement.getAxPosElement().getValue());
        GridLinesHelper.loadGridLines(axis.getMajorGridLinesFormat(), axisElement.getMajorGridlinesElement(), bulletOptions);
        GridLinesHelper.loadGridLines(axis.getMinorGridLinesFormat(), axisElement.getMinorGridlinesElement(), bulletOptions);
        TitleHelper.loadTitle(axis.getTitle(), axisElement.getTitleElement(), bulletOptions);
        // The title text is loaded first, then the has-title flag reflects only whether the title
        // element existed.
        axis.setTitle(axisElement.getTitleElement() != null);
        if (axisElement.getNumFmt() != null)
        {
            // Any nonzero sourceLinked byte counts as linked, and the stored format code is looked
            // up from the element's value through NumberFormatHelper.
            axis.setNumberFormatLinkedToSource(axisElement.getNumFmt().getSourceLinked() != 0);
            axis.setNumberFormat(NumberFormatHelper.getBuiltInFormatCode(axisElement.getNumFmt().getValue()));
        }
        if (axisElement.getMajorTickMarkElement() != null)
        {
            axis.setMajorTickMark(axisElement.getMajorTickMarkElement().getValue());
        }
        if (axisElement.getMinorTickMarkElement() != null)
        {
            axis.setMinorTickMark(axisElement.getMinorTickMarkElement().getValue());
        }
        if (axisElement.getTickLblPosElement() != null)
        {
            axis.setTickLabelPosition(axisElement.getTickLblPosElement().getValue());
        }
        if (axisElement.getLblOffsetElement() != null)
        {
            axis.setLabelOffset(axisElement.getLblOffsetElement().getValue());
        }
        FormatHelper.loadFormat(axis.getFormat(), axisElement.getSpPrElement(), bulletOptions);
        TextFormatHelper.loadTextFormat(axis.getTextFormat(), axisElement.getTxPrElement(), bulletOptions);
        // The crossing settings are stored on the axis that this axis crosses
        StyleAttribute[] seriesAxes = context.getSeriesTree().getItems();
        // Every axis in the series tree is checked. When more than one matches and has a crossing
        // element, the last one's settings win. No match leaves cross type and cross position as
        // they were.
        for (StyleAttribute item : seriesAxes)
        {
            AxisBase axisElt = (AxisBase)item.getElement();
            // Matching compares the other axis's axId with this axis's crossAx value. That crossAx
            // value is also stored as the cross-axis id after the loop so saveAxisDisplay can
            // write it back.
            if (axisElt.getAxIdElement().getValue() == axisElement.getCrossAxElement().getValue() && axisElt.getCrossingElement() != null)
            {
                switch(crossTypeNames.indexOf(axisElt.getCrossingElement().getName()))
                {
                    case 0:
                        axis.setCrossType(((CrossesElement)(Object) axisElt.getCrossingElement().getElement()).getValue());
                        break;
                    // The crossesAt element is read as a CustomUnit; it sets cross type 2 and the
                    // crossing value converted to double.
                    case 1:
                        CustomUnit customUnit=((CustomUnit)(Object) axisElt.getCrossingElement().getElement());
                        axis.setCrossType(2);
                        axis.setCrossAt(TypeConverter.toDouble(customUnit.getValue(), 14));
                        break;
                    // The display-unit names at indices 2 and 3 also land here and throw.
                    default:
                        throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"",axisElt.getCrossingElement().getName(), "\""));
                }
            }
        }
        ((Axis)axis).getFormatData().setCrossAxisId(axisElement.getCrossAxElement().getValue());
        if (axisElement.getBaseUnitScale() != null)
        {
            axis.setBaseUnitScale(axisElement.getBaseUnitScale().getValue());
        }
        if (axisElement.getMajorUnit() != null)
        {
            // A unit of 0 marks the unit as automatic, yet the 0 is still stored: majorUnit 0
            // gives an automatic major unit of 0, while 5 gives a fixed unit of 5. The minor unit
            // follows the same rule.
            axis.setAutomaticMajorUnit(axisElement.getMajorUnit().getValue() == 0);
            axis.setMajorUnit(axisElement.getMajorUnit().getValue());
        }
        if (axisElement.getMajorUnitScale() != null)
        {
            axis.setMajorUnitScale(axisElement.getMajorUnitScale().getValue());
        }
        if (axisElement.getMinorUnit() != null)
        {
            axis.setAutomaticMinorUnit(axisElement.getMinorUnit().getValue() == 0);
            axis.setMinorUnit(axisElement.getMinorUnit().getValue());
        }
        if (axisElement.getMinorUnitScale() != null)
        {
            axis.setMinorUnitScale(axisElement.getMinorUnitScale().getValue());
        }
        if (axisElement.getTickLblSkipElement() != null)
        {
            // An explicit skip turns automatic label spacing off; the value is converted through
            // TypeConverter.toInt.
            axis.setTickLabelSpacing(TypeConverter.toInt(axisElement.getTickLblSkipElement().getValue(), 8));
            axis.setAutomaticTickLabelSpacing(false);
        }
    }

    /**
     * Fills the AxisSettings values that IAxis does not expose so saveAxisDisplay can write them
     * back. Only the display-unit branch can throw: a dispUnits child named other than custUnit or
     * builtInUnit raises SystemException.
     */
    private static void loadAxisScaling(IAxis axis, AxisBase axisElement, BulletOptions options)
    {
        AxisSettings axisSettings = ((Axis)axis).getFormatData();
        if(axisElement.getDispUnits() != null)
        {
            switch(crossTypeNames.indexOf(axisElement.getDispUnits().getUnitAttribute().getName()))
            {
                case 2:
                {
                    CustomUnit customUnit=((CustomUnit)(Object) axisElement.getDispUnits().getUnitAttribute().getElement());
                    // A custUnit child is recorded as display unit 10 with its factor kept in
                    // AxisSettings; saveAxisDisplay checks for 10 to write a custUnit child again.
                    axis.setDisplayUnit(10);
                    axisSettings.setCustomDisplayUnit(customUnit.getValue());
                    break;
                }
                case 3:
                    axis.setDisplayUnit(((ValueElement)(Object) axisElement.getDispUnits().getUnitAttribute().getElement()).getValue());
                    break;
                default:
                    throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"",axisElement.getDispUnits().getUnitAttribute().getName(), "\""));
            }
            DisplayUnitHelper.loadDisplayUnit(((Axis)axis).getUnitsLabel(), axisElement.getDispUnits().getTxPrElement(), options);
            axisSettings.setLabelSource(axisElement.getDispUnits().getExtensionLabel());
        }
        axisSettings.setCategorySource(axisElement.getScaling().getCategoryRef());
        if(axisElement.getAutoElement() != null)
            axisSettings.setVisible(axisElement.getAutoElement().getFlag());

        // Category axes get kind 1 and date axes kind 2; any other element keeps the field's
        // default of 1.
        if (axisElement instanceof CategoryAxisSerializer)
        {
            axisSettings.setAxisKind(1);
        }
        else if (axisElement instanceof DateAxis)
        {
            axisSettings.setAxisKind(2);
        }

        if(axisElement.getLblAlgnElement()!=null)
        {
            // The lblAlgn value is kept in tickMarkSkip, and the tickMarkSkip element's value is
            // kept in tickLabelSkip. saveAxisDisplay writes each back through the same element, so
            // the pairing round-trips.
            axisSettings.setTickMarkSkip(axisElement.getLblAlgnElement().getValue());
        }
        if(axisElement.getTickMarkSkipElement()!=null)
            axisSettings.setTickLabelSkip(axisElement.getTickMarkSkipElement().getValue());

        if(axisElement.getNoMultiLvlLblElement() != null)
            axisSettings.setHidden(axisElement.getNoMultiLvlLblElement().getFlag());
        if(axisElement.getTickLblPosValue() != null )
            axisSettings.setTickLabelPosition(axisElement.getTickLblPosValue().getValue());

        // The file's axis id replaces the one AxisSettings generated on construction, so the axId
        // and crossAx written on save stay consistent with each other.
        axisSettings.setAxisId(axisElement.getAxIdElement().getValue());
        axisSettings.setDataSource(axisElement.getExtLst());
    }

    /**
     * A null axis writes nothing. Elements are created through factories only where a property is
     * switched on or differs from its default. Type-specific units and offsets are chosen by
     * checking the element's runtime class.
     */
    public static void saveAxis(IAxis axis, AxisBase axisElement, BulletOptionsBuilder builder)
    {
        if (axis == null)
        {
            return;
        }

        // Orientation is always written: 1 for reversed, 2 otherwise.
        axisElement.getScaling().getOrientationSetter().createValue().setValue(axis.isPlotOrderReversed() ? 1 : 2);
        if (!axis.isAutomaticMaxValue())
        {
            axisElement.getScaling().getMaxSetter().createValue().setValue(axis.getMaxValue());
        }

        if (!axis.isAutomaticMinValue())
        {
            axisElement.getScaling().getMinSetter().createValue().setValue(axis.getMinValue());
        }

        if (axis.isLogarithmic())
        {
            axisElement.getScaling().getLogBaseSetter().createValue().setValue(axis.getLogBase());
        }

        // The delete element is always written and carries the inverse of visibility.
        axisElement.getDeleteFactory().createElement().setFlag(!axis.isVisible());
        axisElement.getAxPosElement().setValue(axis.getPosition());

        if (axis.getShowMajorGridLines())
        {
            GridLinesHelper.saveGridLines(axis.getMajorGridLinesFormat(), axisElement.getMajorGridlinesFactory().createElement(), builder);
        }
        if (axis.getShowMinorGridLines())
        {
            GridLinesHelper.saveGridLines(axis.getMinorGridLinesFormat(), axisElement.getMinorGridlinesFactory().createElement(), builder);
        }
        if (axis.hasTitle())
        {
            TitleHelper.saveTitle(axis.getTitle(), axisElement.getTitleFactory(), builder);
        }

        // An empty format code means no numFmt element is written.
        if (!"".equals(StringHelper.valueOf(axis.getNumberFormat())))
        {
            NumberFormat numberFormat = axisElement.getNumFmtFactory().createElement();
            numberFormat.setSourceLinked(axis.isNumberFormatLinkedToSource() ? (byte)1: (byte)0);
            numberFormat.setFormatCode(axis.getNumberFormat());
        }
        // A tick mark of 0 is not written, and the tick label position below is skipped when it is
        // 2.
        if (axis.getMajorTickMark() != 0)
        {
            axisElement.getMajorTickMarkFactory().createElement().setValue(axis.getMajorTickMark());
        }
        if (axis.getMinorTickMark() != 0)
        {
            axisElement.getMinorTickMarkFactory().createElement().setValue(axis.getMinorTickMark());
        }
        if (axis.getTickLabelPosition() != 2)
        {
            axisElement.getTickLblPosFactory().createElement().setValue(axis.getTickLabelPosition());
        }
        // Not every element kind has a tickLblSkip factory, so a null factory skips the value even
        // when spacing is manual.
        if (axisElement.getTickLblSkipFactory() != null && !axis.isAutomaticTickLabelSpacing())
        {
            axisElement.getTickLblSkipFactory().createElement().setValue(TypeConverter.toInt(axis.getTickLabelSpacing(), 10));
        }
        FormatHelper.saveFormat(axis.getFormat(), axisElement.getSpPrFactory(), builder);
        TextFormatHelper.saveTextFormat(axis.getTextFormat(), axisElement.getTxPrFactory(), builder);

        // Date axes write units only when not automatic, each unit scale only when nonzero, and
        // always a label offset. Value axes below write only the units, and category axes only the
        // offset.
        if (axisElement instanceof DateAxis)
        {
            DateAxis dateAxis = ((DateAxis)axisElement);
            if (!axis.isAutomaticMajorUnit())
            {
                if (axis.getMajorUnitScale() != 0)
                {
                    dateAxis.getMajorUnitScaleFactory().createElement().setValue(axis.getMajorUnitScale());
                }
                dateAxis.getMajorUnitFactory().createValue().setValue(axis.getMajorUnit());
            }
            if (!axis.isAutomaticMinorUnit())
            {
                if (axis.getMinorUnitScale() != 0)
                {
                    dateAxis.getMinorUnitScaleFactory().createElement().setValue(axis.getMinorUnitScale());
                }
                dateAxis.getMinorUnitFactory().createValue().setValue(axis.getMinorUnit());
            }
            if (axis.getBaseUnitScale() != 0)
            {
                dateAxis.getBaseUnitScaleFactory().createElement().setValue(axis.getBaseUnitScale());
            }
            dateAxis.getLblOffsetFactory().createElement().setValue(axis.getLabelOffset());
        }
        if (axisElement instanceof CategoryAxisSerializer)
        {
            ((CategoryAxisSerializer)axisElement).getLblOffsetFactory().createElement().setValue(axis.getLabelOffset());
        }

        if (axisElement instanceof ValueAxis)
        {
            ValueAxis valueAxis = ((ValueAxis)axisElement);
            if (!axis.isAutomaticMajorUnit())
            {
                valueAxis.getMajorUnitFactory().createValue().setValue(axis.getMajorUnit());
            }

            if (!axis.isAutomaticMinorUnit())
            {
                valueAxis.getMinorUnitFactory().createValue().setValue(axis.getMinorUnit());
            }
        }

        // Runs last, after the common and type-specific parts, to write the values kept in
        // AxisSettings.
        saveAxisDisplay(axis, axisElement, builder);
    }

    /**
     * Writes back what loadAxisScaling and loadAxis stored in AxisSettings. The -1 defaults of
     * tickLabelPosition and tickMarkSkip mean the value was never read, so those elements are
     * skipped.
     */
    private static void saveAxisDisplay(IAxis axis, AxisBase axisElement, BulletOptionsBuilder builder)
    {
        AxisSettings axisSettings = ((Axis)axis).getFormatData();
        axisElement.getCrossAxElement().setValue(axisSettings.getCrossAxisId());
        if (axisElement instanceof ValueAxis)
        {
            ValueAxis valueAxis = ((ValueAxis)axisElement);
            if (axis.getDisplayUnit() != 0)
            {
                // Creates the dispUnits element first; the custUnit or builtInUnit child is then
                // fetched by name from it. Display unit 10 maps back to custUnit, matching
                // loadAxisScaling.
                valueAxis.getDispUnitsFactory().createValue();
                if (axis.getDisplayUnit() == 10)
                {
                    ((CustomUnit)(Object) valueAxis.getDispUnits().getChildren().getChild("custUnit").getElement()).setValue(axisSettings.getCustomDisplayUnit());
                }
                else
                {
                    ((ValueElement)(Object) valueAxis.getDispUnits().getChildren().getChild("builtInUnit").getElement()).setValue(axis.getDisplayUnit());
                }
                DisplayUnitHelper.saveDisplayUnit(((Axis)axis).getUnitsLabel(), valueAxis.getDispUnits().getValue(), builder);
                valueAxis.getDispUnits().getLabelSourceSetter().setElement(axisSettings.getLabelSource());
            }
            if (axisSettings.getTickLabelPosition() != -1)
            {
                valueAxis.getTickLblPosElementValue().createValue().setValue(axisSettings.getTickLabelPosition());
            }
        }
        else if (axisElement instanceof CategoryAxisSerializer)
        {
            CategoryAxisSerializer categoryAxis = ((CategoryAxisSerializer)axisElement);
            if (axisSettings.getTickMarkSkip() != -1)
            {
                categoryAxis.getLblAlgnFactory().createElement().setValue(axisSettings.getTickMarkSkip());
            }
            // noMultiLvlLbl is always written for category axes and carries the hidden flag.
            categoryAxis.getNoMultiLvlLblFactory().createElement().setFlag(axisSettings.isHidden());
        }
        else if (axisElement instanceof DateAxis || axisElement instanceof AxisSerializer)
        {
        }
        if (axisElement.getAutoFactory() != null)
        {
            axisElement.getAutoFactory().createElement().setFlag(axisSettings.isVisible());
        }

        // A tick label skip of 0, the field's default, is not written.
        if (axisElement.getTickMarkSkipFactory() != null && TypeConverter.toInt(Integer.valueOf(axisSettings.getTickLabelSkip()), 8) != 0)
        {
            axisElement.getTickMarkSkipFactory().createElement().setValue(axisSettings.getTickLabelSkip());
        }
        // Either the id read from the file or the one generated for a new axis.
        axisElement.getAxIdElement().setValue(axisSettings.getAxisId());
        axisElement.getScaling().getCategorySourceSetter().setElement(axisSettings.getCategorySource());
        axisElement.getExtLstSetter().apply(axisSettings.getDataSource());
    }
}
