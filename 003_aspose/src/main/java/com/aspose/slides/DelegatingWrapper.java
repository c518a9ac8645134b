/*
 * Wraps another formula node and passes evaluation straight to it, while format and toString put
 * the inner node's text in parentheses, so an inner text of A1+B1 comes out as (A1+B1).
 */
package com.aspose.slides;

class DelegatingWrapper implements FormulaNode {
    private final FormulaNode inner;
    public final FormulaNode getInner() { return inner; }
    public DelegatingWrapper(FormulaNode inner) {
        this.inner = inner;
    }

    @Override
    public final CellValue evaluate(CellEvaluator evaluator) {
        return getInner().evaluate(evaluator);
    }

    @Override
    public final String format(final CellReference address) {
        return com.aspose.slides.ms.System.StringExtensions.format("({0})", getInner().format(address));
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringExtensions.format("({0})", getInner());
    }
}
