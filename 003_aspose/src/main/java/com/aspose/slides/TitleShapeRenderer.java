/*
 * Lays out and styles an axis title as a text shape for chart rendering. The constructor captures
 * both the axis formatter and its title holder, and every later step reads settings through them.
 * Measurement sizes the text against 80% of the chart area. getRotation resolves the title angle
 * through layered overrides, and applyToShape copies the vertical-text type and the left and right
 * margins onto the target AutoShape. arrangeSelf draws the title's line, fill and effect over a
 * rectangle path of the bounds before the base arrangement runs.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;

class TitleShapeRenderer extends ShapeRendererBase
{

    private ChartTitleRenderer titleHolder;

    private AxisFormatter titleAxis;

    TitleShapeRenderer(AxisFormatter axisFormatter)
    {
        titleHolder = axisFormatter.getAxisTitle();
        titleAxis = axisFormatter;
    }

    @Override
    protected void measureContent(ShapeContext chartSize)
    {
        ChartContext context = titleHolder.getContext();
        FloatPoint size = new FloatPoint(context.getChartWidth(), context.getChartHeight());

        // Scales both chart dimensions by 0.8, so for a 500 by 300 chart the title text is
        // measured against 400 by 240.
        FloatPoint.multiply(size, 0.8f).copyTo(size);
        setSize(measureText(titleHolder.getText(), size.x, size.y).copy().copy());
    }

    final int getTitlePosition()
    {
        return titleAxis.getAxis().getPosition();
    }

    @Override
    protected void copyStateFrom(ShapeContext chartSize)
    {

    }

    @Override
    protected void arrange(ShapeContext chartSize)
    {

    }

    @Override
    protected LongOption getTextStyle()
    {
        return titleHolder.getTextBounds();
    }

    @Override
    protected CaseOption getColor()
    {
        return titleHolder.measureText();
    }

    @Override
    protected float getRotation()
    {
        // vertical axes (positions 1 and 2) get a rotated title by default
        float angle =
                titleAxis.getAxis().getPosition() == 1
                        || titleAxis.getAxis().getPosition() == 2
                        ? 90.0f
                        : 0.0f;

        // Each later step overwrites the previous one: the text block's vertical type, then its
        // explicit angle, then the override frame's vertical type and angle. Vertical type 0
        // forces 0 degrees, 1 to 5 force 90, and any other value keeps the position-based default.
        switch (titleAxis.getAxis().getTitle().getTextFormat().getTextBlockFormat().getTextVerticalType())
        {
            case 0:
                angle = 0.0f;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                angle = 90.0f;
                break;
            default:
                break;
        }

        // NaN means no angle is set; otherwise the stored angle is negated, so a text-block angle
        // of 30 with no override frame returns -30.
        if (!FloatChecker.isNaN(
                titleAxis.getAxis().getTitle().getTextFormat().getTextBlockFormat().getRotationAngle()))
        {

            angle =
                    titleAxis.getAxis().getTitle().getTextFormat().getTextBlockFormat().getRotationAngle()
                            * -1.0f;
        }

        // The override text frame, when present, is checked last, so its vertical type and angle
        // win over the text-format settings.
        if (titleAxis.getAxis().getTitle().getTextFrameForOverriding() != null)
        {
            switch (titleAxis.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat()
                    .getTextVerticalType())
            {
                case 0:
                    angle = 0.0f;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    angle = 90.0f;
                    break;
                default:
                    break;
            }

            if (!FloatChecker.isNaN(titleAxis.getAxis().getTitle().getTextFrameForOverriding()
                    .getTextFrameFormat().getRotationAngle()))
            {

                angle = titleAxis.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat()
                        .getRotationAngle()
                        * -1.0f;
            }
        }

        return angle;
    }

    @Override
    protected void applyToShape(AutoShape textCts)
    {
        // The text format is applied first. The vertical-type copies after it only touch the
        // shape's frame when the source value is not -1, and the override frame's value is written
        // last, so it takes precedence.
        applyTextFormat(titleAxis.getAxis().getTitle().getTextFormat());

        if (titleAxis.getAxis().getTitle().getTextFormat().getTextBlockFormat()
                .getTextVerticalType() != -1)
        {

            textCts.getTextFrame().getTextFrameFormat().setTextVerticalType(
                    titleAxis.getAxis().getTitle().getTextFormat().getTextBlockFormat()
                            .getTextVerticalType());
        }

        if (titleAxis.getAxis().getTitle().getTextFrameForOverriding() != null
                && titleAxis.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat()
                .getTextVerticalType() != -1)
        {

            textCts.getTextFrame().getTextFrameFormat().setTextVerticalType(
                    titleAxis.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat()
                            .getTextVerticalType());
        }

        applyMargins(textCts);
    }

    private void applyMargins(AutoShape textCts)
    {
        // Fallback for each side when there is no override frame or the override frame leaves that
        // side as NaN.
        float defaultMargin = 3f;
        TextFrameFormat ctsTextFrameFormat = (TextFrameFormat)textCts.getTextFrame().getTextFrameFormat();
        ITextFrameFormat titleTextFrame = null;
        if (titleAxis.getAxis().getTitle().getTextFrameForOverriding() != null)
        {
            titleTextFrame = titleAxis.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat();
        }

        // Edits a copy and writes it back with setMargins, so top and bottom keep the shape's
        // current values while left and right are replaced.
        RectangleD margins = ctsTextFrameFormat.getMargins().copy();

        margins.left = titleTextFrame != null && !FloatUtil.isNaN(titleTextFrame.getMarginLeft())
                ? titleTextFrame.getMarginLeft()
                : defaultMargin;

        margins.right = titleTextFrame != null && !FloatUtil.isNaN(titleTextFrame.getMarginRight())
                ? titleTextFrame.getMarginRight()
                : defaultMargin;

        ctsTextFrameFormat.setMargins(margins.copy());
    }

    /**
     * The outline of the title box: a rectangle over the element's bounds.
     */
    private com.aspose.slides.internal.drawing2d.PathData getBoundsPath()
    {
        com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
        path.addRectangle(getBounds());
        return path;
    }

    @Override
    protected void arrangeSelf()
    {
        // Line, fill and effect from the title's format are drawn over the rectangular outline
        // from getBoundsPath, and only then does the base class arrange itself.
        ShapeStyleRenderer.applyLayers(CaseOption.DEFAULT.cloneValue(),
                CaseOption.DEFAULT.cloneValue(), titleAxis.getChartContext(),
                getBoundsPath(), (LineFormat)titleAxis.getAxis().getTitle()
                        .getFormat().getLine(),
                (FillFormat)titleAxis.getAxis().getTitle().getFormat().getFill(),
                titleAxis.getAxis().getTitle().getFormat().getEffect());

        super.arrangeSelf();
    }

}
