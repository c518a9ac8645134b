/*
 * Passes chart title data between an IChartTitle and an AxisTitle element, in both directions.
 * writeTitle hands the element's shape properties, text and text properties to format helpers
 * along with the title, then keeps the element's extension list on the title model. writeTitleData
 * goes the other way. It gives the format writers Func callbacks that add spPr and txPr children
 * to the element when invoked, adds rich text only for a non-empty override frame, and puts the
 * kept extension list back. The two methods share the title model's shape-properties slot, which
 * carries the extension list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.AxisTitle;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;

class ChartTitleSerializer {
    public static void writeTitle(IChartTitle title, AxisTitle titleData, ResourceRegistry resources) {
        // A null element means there is no title data, so the method returns before any format
        // call or cast is made.
        if (titleData == null) {
            return;
        }

        SeriesFormatWriter.applyFormat(
                title.getFormat(),
                titleData.getShapeProperties(),
                resources
        );

        // After the text is handled, the element's extension list is stored in the title model's
        // shape-properties slot so that writeTitleData can restore it.
        TextOverrideHelper.applyTextBody(title, titleData.getText(), titleData.getTextProperties(), resources);

        ((ChartTitle)title).getTitleModel().setShapeProperties(titleData.getExtLst());
    }

    /**
     * The title must be a ChartTitle, because the cast on the next line throws for any other
     * IChartTitle.
     */
    public static void writeTitleData(IChartTitle title, AxisTitle titleData, ChartLoadContext ctx) {
        ChartTitleModel titleModel = ((ChartTitle)title).getTitleModel();

        SeriesFormatWriter.readFormat(
                title.getFormat(),
                new Func()
                {
                    @Override
                    public String getDelegateId()
                    {
                        // The delegate id joins the element's identity hash with a fixed key, so
                        // callbacks made for different AxisTitle instances normally get different
                        // ids.
                        return System.identityHashCode(titleData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddSpPr()";
                    }

                    public ShapeProperties2 getData()
                    {
                        return titleData.addShapeProperties();
                    }

                    @Override
                    public Object invoke() {
                        return getData();
                    }
                },
                ctx,
                null,
                false
        );

        ITextFrame textFrame = title.getTextFrameForOverriding();

        // A rich text child is added only when an override frame exists and has at least one
        // paragraph. A null or empty frame leaves the element with no text child.
        if (textFrame != null && textFrame.getParagraphs().getCount() != 0) {
            TextBody textBody = (TextBody)titleData.addText().createContent("rich").getValue();
            TextFrameFormatConverter.writeTextFrameFormat(textFrame, textBody, ctx);
        }

        TextFormatWriter.writeTextFormat(
                title.getTextFormat(),
                new Func()
                {
                    @Override
                    public String getDelegateId()
                    {
                        // The id follows the same pattern as the spPr callback, with a txPr key,
                        // so the two callbacks on one element never share an id.
                        return System.identityHashCode(titleData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxPr()";
                    }

                    public TextBody getData()
                    {
                        return titleData.addTextProperties();
                    }

                    @Override
                    public Object invoke() {
                        return getData();
                    }
                },
                ctx,
                title
        );

        // Writes back the extension list that writeTitle stored on the title model.
        titleData.setExtLst(titleModel.getShapeProperties());
    }
}
