/*
 * The constructor builds child layouts for the base and the limit. computeBoxMetrics then reads
 * their boxes, sets each child's offset as a side effect and returns the combined box.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

/**
 * Lays out a limit over (upper limit) or under (lower limit) its base, both centred; the limit is
 * built one script level deeper, at the script scale. The baseline is the base's.
 */
final class LimitLayout extends MathLayoutNode
{
    private final LayoutState2 layoutState = new LayoutState2();
    private final MathLayoutNode baseBox;
    private final MathLayoutNode limitBox;

    LimitLayout(MathLimit limit, FormatContext2 formatContext, LayoutState2 state)
    {
        super(limit, formatContext);
        // The state is copied, so the font size that computeBoxMetrics reads later is the one in
        // force at construction.
        state.copyTo(layoutState);
        baseBox = createChild(limit.getBase(), state.copy());
        ScriptMetrics scriptMetrics = getFormatContext().getScriptMetrics(state.fontSize);
        LayoutState2 limitState = state.copy();
        limitState.scriptLevel = limitState.scriptLevel + 1;
        // The limit's font size is the base font size times the scale for going from the base's
        // script level to one level deeper.
        limitState.fontSize = ScriptLayout.computeScaleFactor(state.scriptLevel, limitState.scriptLevel, scriptMetrics) * state.fontSize;
        limitBox = createChild(limit.getLimit(), limitState.copy());
    }

    public final MathLimit getLimit()
    {
        return (MathLimit) element;
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
    {
        LayoutBox base = baseBox.getBoxMetrics().copy();
        LayoutBox limit = limitBox.getBoxMetrics().copy();
        // Two fraction-bar thicknesses between base and limit.
        float gap = 2 * getFormatContext().getScriptMetrics(layoutState.fontSize).getSuperscriptShift();
        LayoutBox result = new LayoutBox();
        result.width = IndexMath.max(base.width, limit.width);
        // Each child is centred in the wider of the two widths; a result width of 20 with a base
        // width of 12 gives baseX 4.
        float baseX = (result.width - base.width) / 2;
        float limitX = (result.width - limit.width) / 2;
        if (getLimit().getUpperLimit())
        {
            // The limit sits at the top and the base starts one gap below the limit's end. For
            // example, a limit end of 8 and a gap of 2 give baseTop 10, and the extent is the
            // base's, shifted down by baseTop.
            float baseTop = limit.transform.getEnd() + gap;
            limitBox.setOffsetXY(limitX, 0);
            baseBox.setOffsetXY(baseX, baseTop);
            result.transform = new FloatBox(baseTop + base.transform.offset, base.transform.length);
        }
        else
        {
            // The base sits at the top, and the extent runs from the base's offset to the limit's
            // end. For example, base offset 0, base end 12, gap 2 and limit end 8 give an extent
            // from 0 to 22.
            float limitTop = base.transform.getEnd() + gap;
            baseBox.setOffsetXY(baseX, 0);
            limitBox.setOffsetXY(limitX, limitTop);
            result.transform = new FloatBox(base.transform.offset, limitTop + limit.transform.getEnd() - base.transform.offset);
        }
        return result;
    }
}
