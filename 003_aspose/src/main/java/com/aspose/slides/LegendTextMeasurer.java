/*
 * Measures the text of one legend entry for layout, as a ShapeRendererBase whose parent must be a
 * LegendKeyGeometry supplying the entry. Font and colour come from the entry's text format,
 * resolved through its chart. The legend-wide text format is applied to the shape, and every
 * paragraph is set to alignment 0. measureContent measures the text within the available box and,
 * when it is too tall, remeasures only the text that fits.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.MathExtensions;

class LegendTextMeasurer extends ShapeRendererBase
{
    private final String text;
    private LongOption font;
    private ShapeContext sampleSize = new ShapeContext();

    public LegendTextMeasurer(String text)
    {
        this.text = text;
    }

    public final ShapeContext getSampleSize()
    {
        // Measures "Sample" in a 10000 by 10000 box on first use and keeps the result while it is
        // non-empty.
        if (sampleSize.isEmpty())
        {
            FloatPoint measured = measureText("Sample", 10000.0F, 10000.0F);
            sampleSize = new ShapeContext(measured.x, measured.y);
        }
        return sampleSize;
    }

    public final LongOption getLegendFont()
    {
        return getTextStyle();
    }

    @Override
    protected LongOption getTextStyle()
    {
        // Resolved once and cached, so later changes to the entry's text format are not picked up.
        if (font == null)
        {
            font = ((Chart)getLegendEntry().getChart()).resolveFont(getLegendEntry().getTextFormat());
        }
        return font;
    }

    @Override
    protected CaseOption getColor()
    {
        Chart chart = (Chart)getLegendEntry().getChart();
        // Same default rule as the legend builder: chart styles above 39 use auto colour variant
        // 1, the rest variant 0.
        CaseOption defaultColor = chart.getAutoTextColor(chart.getStyle() + 1 > 40 ? (byte)1 : (byte)0).copy();
        return chart.resolveTextColor(getLegendEntry().getTextFormat(), defaultColor.copy());
    }

    @Override
    protected float getRotation()
    {
        return 0.0F;
    }

    @Override
    protected void applyToShape(AutoShape shape)
    {
        applyTextFormat(((Chart)getLegendEntry().getChart()).getLegend().getTextFormat());
        for (IParagraph paragraph : shape.getTextFrameImpl().getParagraphs())
        {
            paragraph.getParagraphFormat().setAlignment(0);
        }
    }

    @Override
    protected void measureContent(ShapeContext available)
    {
        FloatPoint measured = measureText(text, available.getWidth(), available.getHeight(), true);
        // When the text is taller than the box, the fitting portion is remeasured and copied over
        // the first result, and the width is clamped to at least 0.
        if (measured.y > available.getHeight())
        {
            measureText(shape.getTextFrameImpl().layout.getFittingText(available.getWidth(), available.getHeight(), false),
                    available.getWidth(), available.getHeight(), true).copyTo(measured);
            measured.x = MathExtensions.max(0.0F, measured.x);
        }
        setSize(measured.copy());
    }

    /**
     * The size found by measureContent is kept.
     */
    @Override
    protected void copyStateFrom(ShapeContext size)
    {
    }

    /**
     * Casts the parent, so this fails unless the parent is a LegendKeyGeometry.
     */
    private LegendEntryProperties getLegendEntry()
    {
        return ((LegendKeyGeometry)getParent()).getLegendEntry();
    }
}
