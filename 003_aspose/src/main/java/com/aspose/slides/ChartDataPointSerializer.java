/*
 * Copies formatting between chart data points, box-whisker statistics and point levels, and their
 * data-point XML records. writePoint applies a record's shape properties to the point's format and
 * keeps the record's extension list on the point state. The other three methods first check for
 * formatting, then get a record from a caller-supplied factory and set its index. They then give
 * readFormat a delegate that creates the record's shape properties through addSpPr.
 */
package com.aspose.slides;

class ChartDataPointSerializer {
    public static void writePoint(IChartDataPoint dataPoint, com.aspose.slides.internal.odf.DataPointXml pointXml, ResourceRegistry resources) {
        // A missing record leaves the point unchanged.
        if (pointXml == null)
            return;

        SeriesFormatWriter.applyFormat(dataPoint.getFormat(), pointXml.getSpPr(), resources);

        ((ChartDataPoint)dataPoint).getState().setCustomValues(pointXml.getExtLst());
    }

    public static void writePointWithDelegate(IChartDataPoint dataPoint, final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.DataPointXml> pointXml, long index, ChartLoadContext context) {
        // The factory runs only after this check, so no record is requested for a point without
        // formatting.
        if (pointXml == null || !SeriesFormatWriter.hasFormatting(dataPoint.getFormat(), null))
            return;

        ChartDataPoint cdp = (ChartDataPoint)dataPoint;
        final com.aspose.slides.internal.odf.DataPointXml point = pointXml.invoke();
        point.setIndex(index);

        // The extension list kept by writePoint is put back on the new record, so it is carried
        // through unchanged.
        point.setExtLst(cdp.getState().getCustomValues());

        SeriesFormatWriter.readFormat(dataPoint.getFormat(), new com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.ShapeProperties2>() {
            @Override
            public String getDelegateId() {
                // The id joins the record's identity hash with fixed text, which tells delegates
                // built for different records apart.
                return System.identityHashCode(point) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddSpPr()";
            }

            public com.aspose.slides.internal.odf.ShapeProperties2 addSpPr()
            {
                return point.addSpPr();
            }

            // invoke only forwards to addSpPr, so the shape properties are created on the record
            // at the moment the delegate is invoked.
            public com.aspose.slides.internal.odf.ShapeProperties2 invoke()
            {
                return addSpPr();
            }
        }, context, null, false);
    }

    public static void writeStaticPoint(BoxWhiskerStatistics dataPoint, final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.DataPointXml> pointXml, long index, ChartLoadContext context)
    {
        // Unlike a data point, the statistics format may be null, so it is checked before
        // hasFormatting. No extension list is copied here.
        if (pointXml == null || dataPoint.getFormat() == null || !SeriesFormatWriter.hasFormatting(dataPoint.getFormat(), null))
            return;

        final com.aspose.slides.internal.odf.DataPointXml point = pointXml.invoke();
        point.setIndex(index);

        SeriesFormatWriter.readFormat(dataPoint.getFormat(), new com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.ShapeProperties2>() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(point) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddSpPr()";
            }

            public com.aspose.slides.internal.odf.ShapeProperties2 addSpPr()
            {
                return point.addSpPr();
            }

            public com.aspose.slides.internal.odf.ShapeProperties2 invoke()
            {
                return addSpPr();
            }
        }, context, null, false);
    }

    public static void writeLevel(ChartDataPointLevel level, final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.DataPointXml> pointXml, ChartLoadContext context)
    {
        if (pointXml == null || level.getFormat() == null || !SeriesFormatWriter.hasFormatting(level.getFormat(), null))
            return;

        final com.aspose.slides.internal.odf.DataPointXml dataPoint = pointXml.invoke();
        // The level's series index is masked so that it is stored as an unsigned 32-bit value.
        dataPoint.setIndex(level.getSeriesIndex() & 0xffffffffL);

        SeriesFormatWriter.readFormat(level.getFormat(), new com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.ShapeProperties2>() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(dataPoint) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData.AddSpPr()";
            }

            public com.aspose.slides.internal.odf.ShapeProperties2 addSpPr()
            {
                return dataPoint.addSpPr();
            }

            public com.aspose.slides.internal.odf.ShapeProperties2 invoke()
            {
                return addSpPr();
            }
        }, context, null, false);
    }
}
