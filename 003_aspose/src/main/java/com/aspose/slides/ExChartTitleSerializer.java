/*
 * Reads and writes the title of an extended chart kind, using a separate XML element type. Reading
 * marks the chart as having a title, then copies the overlay, format, text body and three model
 * values; writing sends format, rich text and text format out through the writers, then the
 * overlay and the model values.
 */
package com.aspose.slides;

class ExChartTitleSerializer {
    public static void readExChartTitle(IChartTitle title, final com.aspose.slides.internal.odf.ExChartTitleXml titleXml,
                                        final ResourceRegistry registry) {
        if (titleXml == null)
            return;

        // Any title element, even an empty one, turns the chart title on.
        title.getChart().setTitle(true);

        ChartTitleModel titleModel = ((ChartTitle) title).getTitleModel();

        title.setOverlay(titleXml.getOverlay());

        SeriesFormatWriter.applyFormat(title.getFormat(), titleXml.getFormat(), registry);
        TextOverrideHelper.applyTextBody(title, titleXml.getTitleText(), titleXml.getTextBodyProperties(), registry);

        titleModel.setLayoutMode(titleXml.getLayoutMode());
        titleModel.setOverlayFlag(titleXml.getOverlayFlag());
        // The element's extension list is kept in the model's shape-properties field.
        titleModel.setShapeProperties(titleXml.getExtensionList());
    }

    public static void writeExChartTitle(IChartTitle title, final com.aspose.slides.internal.odf.ExChartTitleXml titleXml,
                                         ChartLoadContext loadContext) {
        ChartTitleModel titleModel = ((ChartTitle) title).getTitleModel();

        SeriesFormatWriter.readFormat(title.getFormat(),
            new com.aspose.slides.internal.delegates.Func() {
                public String getDelegateId() {
                    return (System.identityHashCode(titleXml) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddSpPr()");
                }

                public com.aspose.slides.internal.odf.ShapeProperties2 getShapeProperties() {
                    return titleXml.getSpPr();
                }

                public Object invoke() {
                    return (Object) getShapeProperties();
                }
            },
            loadContext, null, false);

        ITextFrame textFrame = title.getTextFrameForOverriding();
        // Rich text is written only for a text frame with at least one paragraph, into content
        // created under the name "rich".
        if (textFrame != null && textFrame.getParagraphs().getCount() != 0) {
            TextFrameFormatConverter.writeTextFrameFormat(textFrame,
                    (com.aspose.slides.internal.odf.TextBody) titleXml.getTextElement().createContent("rich").getValue(),
                    loadContext);
        }

        TextFormatWriter.writeTextFormat(title.getTextFormat(),
            new com.aspose.slides.internal.delegates.Func() {
                public String getDelegateId() {
                    return (System.identityHashCode(titleXml) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddTxPr()");
                }

                public com.aspose.slides.internal.odf.TextBody getTextProperties() {
                    return titleXml.getTextProperties();
                }

                public Object invoke() {
                    return (Object) getTextProperties();
                }
            },
            loadContext, title);

        titleXml.setOverlay(title.getOverlay());
        // Layout mode and overlay flag are copied back exactly as they were read.
        titleXml.setLayoutMode(titleModel.getLayoutMode());
        titleXml.setOverlayFlag(titleModel.getOverlayFlag());
    }
}
