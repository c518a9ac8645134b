/*
 * Moves a chart title between the title model and its chart XML element in both directions.
 * Reading sets the overlay, keeps string-reference text, then applies format, layout and text and
 * stores the extensions. Writing emits the overlay, format, layout and rich text through callbacks
 * that create the matching child element of the XML element, then restores the kept text and
 * extensions.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartTitleSerializer2 {
    /**
     * A null element returns at once and leaves the title unchanged.
     */
    public static void readChartTitle(IChartTitle title, final com.aspose.slides.internal.odf.ChartTitle titleXml,
                                      final ResourceRegistry registry) {
        if (titleXml == null)
            return;

        ChartTitleModel titleModel = ((ChartTitle) title).getTitleModel();

        // Default overlay is true for an app version whose major part is 12 or less: "12.0" gives
        // 12, so true; "16.0" gives false. A non-numeric major part is caught and leaves it false.
        boolean isDefaultOverlay = false;
        final String app = ((DocumentProperties) registry.getPresentation().getDocumentProperties()).getAppVersion();
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(app)) {
            String[] vMas = com.aspose.slides.ms.System.StringExtensions.split(app, '.');
            if (vMas.length > 0) {
                try {
                    int vMajor = com.aspose.slides.ms.System.IntegerParser.parseInt(vMas[0]);
                    if (vMajor <= 12) {
                        isDefaultOverlay = true;
                    }
                } catch (FormatException ex) {
                }
            }
        }

        final boolean config = ((DocumentProperties) registry.getPresentation().getDocumentProperties()).isOverlayCompatible();
        // An explicit overlay element always wins; if it is absent, overlay-compatible documents
        // use the opposite of the version default, and other documents use true.
        if (titleXml.getOverlay() == null) {
            if (config) {
                title.setOverlay(!isDefaultOverlay);
            } else {
                title.setOverlay(true);
            }
        } else {
            title.setOverlay(titleXml.getOverlay().getValue());
        }

        // String-reference text is kept in the model so writeChartTitle can put it back.
        if (titleXml.getText() != null && "strRef".equals(titleXml.getText().getText().getName()))
            ((ChartTitle) title).getTitleModel().setTextProperties(titleXml.getText());

        SeriesFormatWriter.applyFormat(title.getFormat(), titleXml.getShapeProperties(), registry);
        LayoutApplier.applyLayout(titleModel, titleXml.getLayout());
        TextOverrideHelper.applyTextElement(title, titleXml.getText(), titleXml.getTextProperties(), registry);

        titleModel.setTextBody(titleXml.getExtensions());
    }

    public static void writeChartTitle(IChartTitle title, final com.aspose.slides.internal.odf.ChartTitle titleXml,
                                       ChartLoadContext loadContext) {
        ChartTitleModel titleModel = ((ChartTitle) title).getTitleModel();

        // The overlay is always written, whatever value it has.
        titleXml.addOverlay().setValue(title.getOverlay());

        SeriesFormatWriter.readFormat(title.getFormat(),
            new com.aspose.slides.internal.delegates.Func() {
                public String getDelegateId() {
                    return (System.identityHashCode(titleXml) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddSpPr()");
                }

                public com.aspose.slides.internal.odf.ShapeProperties2 getShapeProperties() {
                    return titleXml.addShapeProperties();
                }

                public Object invoke() {
                    return (Object) getShapeProperties();
                }
            },
            loadContext, null, false);

        LayoutApplier.captureLayout(titleModel,
            new com.aspose.slides.internal.delegates.Func() {
                public String getDelegateId() {
                    return (System.identityHashCode(titleXml) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddLayout()");
                }

                public com.aspose.slides.internal.odf.Layout getLayout() {
                    return titleXml.addLayout();
                }

                public Object invoke() {
                    return (Object) getLayout();
                }
            });

        // Enables the line-break state on each paragraph before the rich text is written; the
        // iterator is disposed in finally when it is disposable.
        if (title.getTextFrameForOverriding() != null) {
            {
                Iterator<IParagraph> iterator = title.getTextFrameForOverriding().getParagraphs().iterator();
                try {
                    while (iterator.hasNext()) {
                        ParagraphFormat paragraph = (ParagraphFormat) iterator.next().getParagraphFormat();
                        paragraph.getLineBreakState().setEnabled(true);
                    }
                }
                finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                        ((IDisposable) iterator).dispose();
                }
            }
        }

        TextOverrideHelper.applyRichText(title,
            new com.aspose.slides.internal.delegates.Func() {
                public String getDelegateId() {
                    return (System.identityHashCode(titleXml) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddTx()");
                }

                public com.aspose.slides.internal.odf.TextElement getTextElement() {
                    return titleXml.addText();
                }

                public Object invoke() {
                    return (Object) getTextElement();
                }
            },
            new com.aspose.slides.internal.delegates.Func() {
                public String getDelegateId() {
                    return (System.identityHashCode(titleXml) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddTxPr()");
                }

                public com.aspose.slides.internal.odf.TextBody getTextProperties() {
                    return titleXml.addTextProperties();
                }

                public Object invoke() {
                    return (Object) getTextProperties();
                }
            },
            loadContext);
        // The kept string-reference text is written only when applyRichText produced no text
        // element, so it never replaces rich text.
        if (((ChartTitle) title).getTitleModel().getTextProperties() != null && titleXml.getText() == null)
            titleXml.setText(((ChartTitle) title).getTitleModel().getTextProperties());
        titleXml.setExtensions(titleModel.getTextBody());
    }
}
