/*
 * Converts legend settings in both directions between a chart's legend and a Title element.
 * applyLegend turns the legend off for a null title; otherwise it enables the legend and copies
 * overlay, position, shape and text formatting, alignment and the extension list from the title.
 * readLegend copies the legend back into the title, creating the title's shape and text properties
 * through delegates passed to the format writers. The two position switches mirror each other,
 * with title position 3 split by alignment into two legend positions, so that split survives a
 * round trip.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.Title;

class LegendConverter {
    public static void applyLegend(IChart chart, Title title, ResourceRegistry resources) {
        // A null title turns the legend off and leaves every other legend setting untouched.
        if (title == null) {
            chart.setLegend(false);
            return;
        }
        chart.setLegend(true);
        LegendContext legendContext = ((Legend)chart.getLegend()).getLegendContext();
        ILegend legend = chart.getLegend();
        legend.setOverlay(title.isOverlay());
        // Title positions 1, 2, 3 and 4 map to legend positions 1, 3, 2 or 4, and 0; for example,
        // title position 3 with alignment 1 becomes legend position 4.
        switch (title.getPosition()) {
            case 1:
                legend.setPosition(1);
                break;
            case 2:
                legend.setPosition(3);
                break;
            case 3:
                if (title.getAlignment() == 1) {
                    legend.setPosition(4);
                } else {
                    legend.setPosition(2);
                }
                break;
            case 4:
                legend.setPosition(0);
                break;
            default:
                // Any other title position throws after the legend has already been enabled and
                // its overlay set, but before any formatting is copied.
                throw new NotImplementedException();
        }
        SeriesFormatWriter.applyFormat(legend.getFormat(), title.getShapeProperties(), resources);
        TextFormatWriter.applyTextFormat(legend.getTextFormat(), title.getTextProperties(), resources);
        // The raw title alignment is kept in the legend context so that readLegend can write it
        // back.
        legendContext.setPosition(title.getAlignment());
        legendContext.setLayoutSettings(title.getExtensionList());
    }

    public static void readLegend(IChart chart, final Title title, ChartLoadContext context) {
        LegendContext legendContext = ((Legend)chart.getLegend()).getLegendContext();
        ILegend legend = chart.getLegend();
        // Invoking the delegate adds shape properties to the title; its id joins the title's
        // identity hash with a fixed text, so each title object gets its own id.
        SeriesFormatWriter.readFormat(legend.getFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(title)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddSpPr()";
            }

            public ShapeProperties2 getShapeProperties() {
                return title.addShapeProperties();
            }

            @Override
            public Object invoke() {
                return getShapeProperties();
            }
        }, context, null, false);
        // Same pattern for the title's text body.
        TextFormatWriter.writeTextFormat(legend.getTextFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(title)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddTxPr()";
            }

            public TextBody getTextBody() {
                return title.addTextProperties();
            }

            @Override
            public Object invoke() {
                return getTextBody();
            }
        }, context);
        // Alignment is copied before the switch, so legend position 4 can override it with 1, and
        // position 2 replaces a 1 (which would read back as position 4) with the default.
        title.setAlignment(legendContext.getPosition());
        title.setOverlay(legend.getOverlay());
        // Reverse of the applyLegend mapping: legends 0, 1 and 3 give titles 4, 1 and 2, while
        // legends 2 and 4 both give title 3 and differ only in alignment; an unknown legend
        // position leaves the title position as it was.
        switch (legend.getPosition()) {
            case 0:
                title.setPosition(4);
                break;
            case 1:
                title.setPosition(1);
                break;
            case 2:
                title.setPosition(3);
                if (title.getAlignment() == 1) {
                    title.setAlignment(Title.defaultAlignment);
                }
                break;
            case 3:
                title.setPosition(2);
                break;
            case 4:
                title.setPosition(3);
                title.setAlignment(1);
                break;
            default:
                break;
        }
        // Hands back the extension list stored by applyLegend, so layout settings survive a round
        // trip.
        title.setExtensionList(legendContext.getLayoutSettings());
    }
}
