/*
 * Holds chart text settings as a text block format, a paragraph format and a portion format, all
 * created with this object as parent. copyTo writes them onto a text frame and copyFrom reads them
 * back from one. The three parts map to the frame itself, its first paragraph, and that
 * paragraph's default portion format. computeVersion combines the three component versions into
 * one number.
 */
package com.aspose.slides;

/**
 * Class with formatting attributes for chart text format.
 */
public class ChartTextFormat implements com.aspose.slides.IChartTextFormat, com.aspose.slides.ParentComponent {
    private final ParentComponent parent;
    private final com.aspose.slides.TextFrameFormat textFrameFormat;
    private final com.aspose.slides.ParagraphFormat paragraphFormat;
    private final com.aspose.slides.ChartPortionFormat portionFormat;

    @Override
    public final com.aspose.slides.IChartTextBlockFormat getTextBlockFormat() {
        return textFrameFormat;
    }

    @Override
    public final com.aspose.slides.IChartParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    @Override
    public final com.aspose.slides.IChartPortionFormat getPortionFormat() {
        return portionFormat;
    }

    @Override
    public final void copyTo(com.aspose.slides.ITextFrame destTextFrame) {
        if (destTextFrame == null)
            return;
        ((TextFrameFormat) destTextFrame.getTextFrameFormat()).copyFrom(textFrameFormat);
        // A frame with no paragraphs gets an empty one, so the paragraph and portion formats have
        // somewhere to go.
        if (destTextFrame.getParagraphs().getCount() == 0)
            destTextFrame.getParagraphs().add(new Paragraph());
        ((ParagraphFormat) destTextFrame.getParagraphs().get_Item(0).getParagraphFormat()).loadFrom(paragraphFormat);
        ((PortionFormat) destTextFrame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat())
                .copyFrom(portionFormat);
    }

    @Override
    public final void copyFrom(com.aspose.slides.ITextFrame sourceTextFrame) {
        if (sourceTextFrame == null)
            return;
        textFrameFormat.copyFrom((TextFrameFormat) sourceTextFrame.getTextFrameFormat());
        // With no source paragraphs only the text frame format is copied, and the paragraph and
        // portion formats keep their current values.
        if (sourceTextFrame.getParagraphs().getCount() > 0) {
            paragraphFormat.loadFrom((ParagraphFormat) sourceTextFrame.getParagraphs().get_Item(0).getParagraphFormat());
            portionFormat.copyFrom((PortionFormat) sourceTextFrame.getParagraphs().get_Item(0).getParagraphFormat()
                    .getDefaultPortionFormat());
        }
    }

    ChartTextFormat(ParentComponent parentImmediate) {
        parent = parentImmediate;
        textFrameFormat = new TextFrameFormat(this);
        paragraphFormat = new ParagraphFormat(this);
        portionFormat = new ChartPortionFormat(this);
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    final long computeVersion() {
        // Because + binds tighter than &, the last mask covers the whole sum, so the result wraps
        // modulo 2^32 like the inner sum; 0xFFFFFFFF + 0 + 1 gives 0.
        return (((textFrameFormat.getVersion() & 0xffffffffL) + (paragraphFormat.getVersion() & 0xffffffffL)) & 0xffffffffL)
                + (portionFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }
}
