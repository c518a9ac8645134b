package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

/**
 * Lays out an n-ary operator: the operator character (upright), its lower and upper limits at the
 * script scale, and then its base. Limit locations 0 and 1 stack the limits under and over the
 * operator, centred with it; other locations attach them as scripts right of the operator, the
 * upper limit ending and the lower limit starting at the operator's middle. Hidden limits are not
 * laid out. The baseline is the operator's and the base's.
 */
final class NaryLayout extends MathLayoutNode
{
    private final LayoutState2 layoutState = new LayoutState2();
    private final MathLayoutNode operatorBox;
    private MathLayoutNode lowerBox;
    private MathLayoutNode upperBox;
    private final MathLayoutNode baseBox;

    NaryLayout(MathNaryOperator operator, FormatContext2 formatContext, LayoutState2 state)
    {
        super(operator, formatContext);
        state.copyTo(layoutState);
        operatorBox = createChild(DelimiterLayout.uprightText(operator.getOperator()), state.copy());
        ScriptMetrics scriptMetrics = getFormatContext().getScriptMetrics(state.fontSize);
        LayoutState2 limitState = state.copy();
        limitState.scriptLevel = limitState.scriptLevel + 1;
        limitState.fontSize = ScriptLayout.computeScaleFactor(state.scriptLevel, limitState.scriptLevel, scriptMetrics) * state.fontSize;
        if (!operator.getHideSubscript())
            lowerBox = createChild(operator.getSubscript(), limitState.copy());
        if (!operator.getHideSuperscript())
            upperBox = createChild(operator.getSuperscript(), limitState.copy());
        baseBox = createChild(operator.getBase(), state.copy());
    }

    public final MathNaryOperator getOperator()
    {
        return (MathNaryOperator) element;
    }

    private boolean isStacked()
    {
        int location = getOperator().getLimitLocation();
        return location == 0 || location == 1;
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
    {
        float scale = layoutState.fontSize / 96.0f;
        // Two fraction-bar thicknesses between the operator and a stacked limit.
        float gap = 2 * getFormatContext().getScriptMetrics(layoutState.fontSize).getSuperscriptShift();
        // The same space as between a function name and its argument (MathFunctionLayout).
        float space = 15.0f * scale;

        LayoutBox op = operatorBox.getBoxMetrics().copy();
        LayoutBox lower = lowerBox != null ? lowerBox.getBoxMetrics().copy() : null;
        LayoutBox upper = upperBox != null ? upperBox.getBoxMetrics().copy() : null;
        LayoutBox base = baseBox.getBoxMetrics().copy();

        // Tops are first taken relative to the common baseline (negative above it).
        float opTop = -op.transform.offset;
        float opX;
        float lowerTop = 0;
        float lowerX = 0;
        float upperTop = 0;
        float upperX = 0;
        float baseX;
        if (isStacked())
        {
            float column = op.width;
            if (lower != null)
                column = IndexMath.max(column, lower.width);
            if (upper != null)
                column = IndexMath.max(column, upper.width);
            opX = (column - op.width) / 2;
            if (upper != null)
            {
                upperTop = opTop - gap - upper.transform.getEnd();
                upperX = (column - upper.width) / 2;
            }
            if (lower != null)
            {
                lowerTop = opTop + op.transform.getEnd() + gap;
                lowerX = (column - lower.width) / 2;
            }
            baseX = column + space;
        }
        else
        {
            opX = 0;
            float middle = opTop + op.transform.getEnd() / 2;
            float scriptsX = op.width + space / 3;
            float scripts = 0;
            if (upper != null)
            {
                upperTop = middle - upper.transform.getEnd();
                upperX = scriptsX;
                scripts = upper.width;
            }
            if (lower != null)
            {
                lowerTop = middle;
                lowerX = scriptsX;
                scripts = IndexMath.max(scripts, lower.width);
            }
            baseX = scriptsX + scripts + space;
        }
        float baseTop = -base.transform.offset;

        float top = IndexMath.min(opTop, baseTop);
        float bottom = IndexMath.max(opTop + op.transform.getEnd(), baseTop + base.transform.getEnd());
        if (upper != null)
        {
            top = IndexMath.min(top, upperTop);
            bottom = IndexMath.max(bottom, upperTop + upper.transform.getEnd());
        }
        if (lower != null)
        {
            top = IndexMath.min(top, lowerTop);
            bottom = IndexMath.max(bottom, lowerTop + lower.transform.getEnd());
        }

        // Offsets are from the top of this node, where the topmost part starts.
        operatorBox.setOffsetXY(opX, opTop - top);
        if (upperBox != null)
            upperBox.setOffsetXY(upperX, upperTop - top);
        if (lowerBox != null)
            lowerBox.setOffsetXY(lowerX, lowerTop - top);
        baseBox.setOffsetXY(baseX, baseTop - top);

        LayoutBox result = new LayoutBox();
        result.width = baseX + base.width;
        result.transform = new FloatBox(-top, bottom);
        return result;
    }
}
