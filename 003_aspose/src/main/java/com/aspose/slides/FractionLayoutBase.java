/*
 * Shared base for fraction layouts: the constructor raises the layout depth, builds the numerator
 * and denominator children each from its own copy of the state, and records the font size and the
 * script metrics at that size for subclasses to position with.
 */
package com.aspose.slides;

abstract class FractionLayoutBase extends MathLayoutNode {
    protected final float scale;

    protected final MathLayoutNode numerator;
    protected final MathLayoutNode denominator;
    protected final ScriptMetrics positionData;

    protected FractionLayoutBase(MathFraction fraction, FormatContext2 context, LayoutState2 state) {

        super(fraction, context);
        state.depth++;

        this.numerator = createChild(fraction.getNumerator(), state.copy());
        this.denominator = createChild(fraction.getDenominator(), state.copy());

        this.scale = state.fontSize;
        this.positionData = getFormatContext().getScriptMetrics(state.fontSize);
    }

    public final MathFraction getFraction() {
        return (MathFraction) this.element;
    }
}
