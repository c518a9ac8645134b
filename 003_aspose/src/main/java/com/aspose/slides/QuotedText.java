/*
 * Formula node for a string literal: evaluating it yields the stored text as a cell value, and
 * formatting wraps that text in double quotes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

class QuotedText implements FormulaNode {

    private final String text;

    public final String getText() {
        return text;
    }

    public QuotedText(String text) {
        this.text = text;
    }

    @Override
    public final CellValue evaluate(CellEvaluator evaluator) {
        return new CellValue(getText());
    }

    @Override
    public final String format(CellReference currentCell) {
        // Output never depends on currentCell.
        return toString();
    }

    @Override
    public String toString() {
        return StringExtensions.format("\"{0}\"", getText());
    }

}
