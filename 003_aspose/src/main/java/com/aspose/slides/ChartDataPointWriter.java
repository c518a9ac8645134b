/*
 * Moves per-point chart settings between a chart data point and its series-data element, in both
 * directions. applyDataPointSettings reads bubble 3D, explosion, format, marker and
 * invert-if-negative into the point. It also parks the picture-options and extension-list elements
 * in the point's ChartDataPointState. buildDataPoint does the reverse, but only when
 * hasDataPointChanges finds something to write, and it obtains the element and every child element
 * through factory callbacks. The ChartDataPointState is the shared state: it is filled on read and
 * emitted again by copyDataPointState on write, and both directions cast the point to
 * ChartDataPoint.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ChartSeriesData;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.DataMarker;
import com.aspose.slides.internal.odf.Scene3D;
import com.aspose.slides.internal.odf.ShapeThreeD;
import com.aspose.slides.internal.odf.ShapeProperties2;

/**
 * Reads individual data point properties (bubble 3D, explosion, formatting)
 * from a {@link ChartSeriesData} element and writes them back to it.
 */
class ChartDataPointWriter
{
    public static void applyDataPointSettings(IChartDataPoint point,
            ChartSeriesData seriesData, ResourceRegistry resources)
    {
        // With no series data the point keeps all its current settings.
        if (seriesData == null) return;

        // An absent bubble-3D or explosion element leaves the point's existing value untouched
        // rather than resetting it.
        if (seriesData.getBubble3D() != null)
            point.setBubble3D(seriesData.getBubble3D().getValue());

        if (seriesData.getExplosion() != null)
            point.setExplosion((int) seriesData.getExplosion().getValue());

        SeriesFormatWriter.applyFormat(point.getFormat(), seriesData.getShapeProperties(), resources);
        MarkerSerializer.readMarker(point.getMarker(), seriesData.getMarker(), resources);
        applyPointInvert(point, seriesData, resources);
    }

    private static void applyPointInvert(IChartDataPoint point,
            ChartSeriesData seriesData, ResourceRegistry resources)
    {
        // The cast means this only works for the concrete ChartDataPoint type.
        ChartDataPointState state = ((ChartDataPoint) point).getState();
        // When the element is missing, the default depends on the file's application version: for
        // a non-legacy file the point becomes inverted (true), for a legacy one not inverted.
        if (seriesData.getInvertIfNegative() != null)
            point.setInvertIfNegative(seriesData.getInvertIfNegative().getValue());
        else
            point.setInvertIfNegative(!SeriesElementDataHelper.isLegacyAppVersion(resources));
        // The raw elements are kept as-is so that copyDataPointState can write them back
        // unchanged.
        state.setDataLabel(seriesData.getPictureOptions());
        state.setErrorBars(seriesData.getExtensionList());
    }

    public static void buildDataPoint(IChartDataPoint point,
            Func<ChartSeriesData> getSeriesData, long pointIndex, long seriesIndex,
            ChartLoadContext context)
    {
        ChartDataPoint point2 = ((ChartDataPoint) point);

        // Returning before invoking the factory means no series-data element is created for a
        // point that has nothing to write.
        if (getSeriesData == null || !hasDataPointChanges(point2))
            return;

        final ChartSeriesData seriesData = getSeriesData.invoke();
        seriesData.getIndex().setValue(pointIndex);

        if (point.isBubble3D())
            seriesData.addBubble3D();
        // the explosion is stored as an unsigned 32-bit value
        if (point.getExplosion() != -1)
            seriesData.addExplosion().setValue(point.getExplosion() & 0xFFFFFFFFL);

        // A point with its own shape properties is merged with its parent format by
        // resolveShapeProperties; otherwise only the point's own format is written.
        if (point2.hasShapeProperties())
            resolveShapeProperties(point2, new Func()
            {
                @Override
                public String getDelegateId()
                {
                    // The id combines the identity hash of seriesData with fixed text, so it
                    // differs for each target element.
                    return System.identityHashCode(seriesData)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddSpPr()";
                }

                public ShapeProperties2 create()
                {
                    return seriesData.addShapeProperties();
                }

                @Override
                public Object invoke()
                {
                    return create();
                }
            }, context);
        else
            SeriesFormatWriter.readFormat(point.getFormat(), new Func()
            {
                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(seriesData)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddSpPr()";
                }

                public ShapeProperties2 create()
                {
                    return seriesData.addShapeProperties();
                }

                @Override
                public Object invoke()
                {
                    return create();
                }
            }, context, null, false);

        // The marker writer is always called; the element is added only if the writer invokes the
        // factory.
        MarkerSerializer.writeMarker(point.getMarker(), new Func()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(seriesData)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddMarker()";
            }

            public DataMarker create()
            {
                return seriesData.addMarker();
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        }, context);
        // This runs last and always adds an invert-if-negative element, even when its value
        // matches the series.
        copyDataPointState(point, seriesData);
    }

    /**
     * For each format part, the point's own setting is used unless it is undefined, in which case
     * the parent format's setting is used. Example: a fill of FillType.NotDefined takes the
     * parent's fill. The 3D test is reversed: the point's 3D format is used only when it has
     * changes.
     */
    private static void resolveShapeProperties(ChartDataPoint point,
            Func<ShapeProperties2> getShapePrs, ChartLoadContext context)
    {
        IFormat pointFormat = point.getParentFormat();
        IFormat format = point.getFormat();

        IFillFormat fill = format.getFill().getFillType() == FillType.NotDefined
            ? pointFormat.getFill() : format.getFill();
        ILineFormat line = format.getLine().isFormatNotDefined()
            ? pointFormat.getLine() : format.getLine();
        IEffectFormat effects = format.getEffect().isNoEffects()
            ? pointFormat.getEffect() : format.getEffect();
        IThreeDFormat effects3D = ThreeDFormatHelper.hasChanges(format.getEffect3D(), true)
            ? format.getEffect3D() : pointFormat.getEffect3D();

        // The shape-properties element is created once here and shared by all four writer
        // callbacks below.
        final ShapeProperties2 shapeProps = getShapePrs.invoke();
        FillPropertiesWriter.writeFill(fill, new NamedElement.XmlElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(shapeProps)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name)
            {
                return shapeProps.addFill(name);
            }
        }, context);
        LineFormatConverter.writeLineLazy(line, new Func()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(shapeProps)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
            }

            public LineProperties create()
            {
                return shapeProps.addLn();
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        });
        EffectListParser.readEffectList(effects, new NamedElement.XmlElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(shapeProps)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name)
            {
                return shapeProps.addEffect(name);
            }
        }, context);
        ThreeDFormatHelper.readFormat(effects3D, new Func()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(shapeProps)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";
            }

            public Scene3D create()
            {
                return shapeProps.addScene3d();
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        }, new Func()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(shapeProps)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";
            }

            public ShapeThreeD create()
            {
                return shapeProps.addSp3d();
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        }, null);
        // The extension list comes from the point format's tracker, not from the chosen fill, line
        // or effect source.
        shapeProps.setExtLst(((Format) point.getFormat()).getFormatTracker().getExtensionList());
    }

    private static void copyDataPointState(IChartDataPoint point, ChartSeriesData seriesData)
    {
        ChartDataPointState state = ((ChartDataPoint) point).getState();
        seriesData.addInvertIfNegative();
        seriesData.getInvertIfNegative().setValue(point.getInvertIfNegative());
        seriesData.setPictureOptions(state.getDataLabel());
        seriesData.setExtensionList(state.getErrorBars());
    }

    /**
     * Any one condition is enough to make the point worth writing. Invert-if-negative is compared
     * with the series value, so a point that only matches the series inversion, with no other
     * data, is skipped.
     */
    private static boolean hasDataPointChanges(ChartDataPoint point2)
    {
        ChartDataPointState state = point2.getState();
        ChartSeries series = point2.getCollection().getSeries();

        return point2.isBubble3D()
               || point2.getExplosion() != -1
               || (point2.getDefinedFormat() != null && SeriesFormatWriter.hasFormatting(point2.getFormat(), null))
               || point2.hasShapeProperties()
               || (point2.getDefinedMarker() != null && MarkerSerializer.hasMarkerData(point2.getMarker()))
               || point2.getInvertIfNegative() != series.getInvertIfNegative()
               || state.getDataLabel() != null
               || state.getErrorBars() != null;
    }
}
