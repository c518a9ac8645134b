/*
 * Measures, formats and draws a chart's title as a text shape, and is visible only when the chart
 * has a title. measureContent sizes the title text against the available area and falls back to
 * the layout's fitting text when it overflows. applyToShape copies the title's text format, any
 * overriding text frame, margins, centring, anchoring, paragraph spacing, fill and line onto the
 * target shape. arrangeSelf draws the title's line, fill and effect layers before the base
 * arrangement, and all layout values come from the ChartContext given to the constructor.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

/**
 * <p>
 * Surrogates which provides formatting algorithm for titles and their styles.
 * </p>
 */

class ChartTitleFormatter extends ShapeRendererBase {

    /**
     * <p>
     * Creates the title measurer.
     * </p>
     * 
     *
     * @param layoutContext
     *            <p>
     *            Initial layout context.
     *            </p>
     */
    public ChartTitleFormatter(ChartContext layoutContext) {
        this.chartSource = layoutContext;
    }

    /**
     * <p>
     * Gets number corresponding to serviced label.
     * </p>
     */
    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * <p>
     * Test if label exists and should be measured and drawn.
     * </p>
     * 
     * @return <p>
     *         True if title handled by this class needed.
     *         </p>
     */
    @Override
    public boolean isVisible2() {
        return this.chartSource.getChart().hasTitle();
    }

    /**
     * <p>
     * Gets information about overlay or not.
     * </p>
     */
    public final boolean hasOverlay() {
        return this.getChartTitle2().getOverlay();
    }

    @Override
    protected LongOption getTextStyle() {
        return this.chartSource.getTitleLayout().getTextBounds();
    }

    @Override
    protected CaseOption getColor() {
        return this.chartSource.getTitleLayout().measureText();
    }

    @Override
    protected float getRotation() {
        return this.chartSource.getTitleLayout().getRotation();
    }


    @Override
    protected void applyToShape(AutoShape shape) {
        this.applyTextFormat(this.getChartTitle2().getTextFormat());

        IChartTitle title = this.getChartTitle2();
        ITextFrame textframe = title.getTextFrameForOverriding();

        // The overriding text frame is copied only when it exists and carries text; otherwise the
        // shape keeps its current frame content.
        if (textframe != null && textframe.getText() != null) {
            shape.getTextFrameInternal().copyFrom((TextFrame) textframe);
        }

        // Insets are 0 for chart types that use the default title and 0.72 otherwise. Left and
        // right margins are four times the inset, so 2.88 against 0.72 at top and bottom.
        final float insets =
                ChartTypeCharacterizer.usesDefaultTitle(title.getChart().getType()) ? 0 : 0.72f;

        final TextFrameFormat format = shape.getTextFrameInternal().getTextFrameFormat();
        format.setCenterText((byte) 1);
        format.setMargins(new RectangleD(insets * 4, insets, insets * 4, insets));
        int lay_h = this.getTextStyle().getFamily().getEmHeight(this.getTextStyle().getStyle());
        int type = this.getTextStyle().getFamily().getLineSpacing(this.getTextStyle().getStyle());
        // Spacing is font size times line spacing divided by em height. For example, size 18, line
        // spacing 2355 and em height 2048 give about 20.7, which the loop rounds to 21 and stores
        // as -21.
        float spcwt = this.getTextStyle().getSize() * type / (float) (lay_h);
        format.setAnchoringType((byte) 1);
        // The loop walks the paragraphs of the inherited shape field rather than those of the
        // shape argument.
        Iterator iterator = this.shape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                ((IParagraph) iterator.next()).getParagraphFormat()
                        .setSpaceWithin(-IndexMath.round(spcwt, 0));
            }
        } finally {
            // The finally block disposes the iterator when it implements IDisposable, even if
            // setting a paragraph's spacing throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        ((FillFormat) shape.getFillFormat()).copyFrom((FillFormat) title.getFormat().getFill());
        ((LineFormat) shape.getLineFormat()).copyFrom((LineFormat) title.getFormat().getLine());
    }


    @Override
    protected void measureContent(ShapeContext totalSize) {
        final FloatPoint void_font_size =
                this.measureText(this.getTitleText(), totalSize.getWidth(), totalSize.getHeight())
                        .copy();

        // If the plain title text is wider or taller than the available area, the text-frame
        // layout supplies a fitted string and that string is measured instead. The flag passed
        // tells the layout whether this renderer is a TextAxisLabel.
        if (void_font_size.x > totalSize.getWidth() || void_font_size.y > totalSize.getHeight()) {
            this.measureText(
                    shape.getTextFrameInternal().layout.getFittingText(totalSize.getWidth(),
                            totalSize.getHeight(), ValueConverter.isInstanceOf(this, TextAxisLabel.class)),
                    totalSize.getWidth(), totalSize.getHeight()).copyTo(void_font_size);
        }
        this.setSize(void_font_size.copy());
    }


    @Override
    protected void arrangeSelf() {
        ShapeStyleRenderer.drawShapeLayers(CaseOption.DEFAULT.copy(), CaseOption.DEFAULT.copy(),
                this.chartSource, this.getBounds(),
                (LineFormat) this.chartSource.getChart().getChartTitle().getFormat()
                        .getLine(),
                (FillFormat) this.chartSource.getChart().getChartTitle().getFormat()
                        .getFill(),
                this.chartSource.getChart().getChartTitle().getFormat().getEffect());
        super.arrangeSelf();
    }

    private final ChartContext chartSource;

    private String getTitleText() {
        // With exactly one series, the title is that series' name unless its type uses the default
        // title. Zero or several series always give the fixed text.
        if (chartSource.getAllSeries().size() == 1) {
            return ChartTypeCharacterizer.usesDefaultTitle(
                    chartSource.getAllSeries().get_Item(0).getSeries().getType())
                            ? "Chart Title"
                            : chartSource.getAllSeries().get_Item(0).getName();
        }
        return "Chart Title";
    }

    private ChartTitle getChartTitle2() {
        return (ChartTitle) this.chartSource.getChart().getChartTitle();
    }
}
