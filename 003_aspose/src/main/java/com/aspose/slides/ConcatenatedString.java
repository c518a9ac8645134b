/*
 * Joins up to two formula nodes around a fixed piece of text. It does this both when computing a
 * cell value and when turning the node back into formula text. A null side is left out of both
 * results.
 */
package com.aspose.slides;

import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

class ConcatenatedString implements FormulaNode {
    private final FormulaNode left;
    private final FormulaNode right;
    private final String text;

    public ConcatenatedString(FormulaNode newLeft, FormulaNode newRight, String newText) {
        right = newRight;
        left = newLeft;
        text = newText;
    }

    @Override
    public final CellValue evaluate(CellEvaluator evaluator) {
        // The left node is evaluated first, then the text is added, then the right node is
        // evaluated. Each side's value goes through toText with the same evaluator, so the result
        // is always a string; for example, left "a", text "-" and right "b" give "a-b".
        StringAccumulator result = new StringAccumulator();

        if (left != null) result.append(left.evaluate(evaluator).toText(evaluator));

        result.append(text);
        if (right != null) result.append(right.evaluate(evaluator).toText(evaluator));
        return new CellValue(result.toString());
    }

    @Override
    public String toString() {
        StringAccumulator result = new StringAccumulator();
        if (left != null) result.append(left);

        // The text is placed between &" and "& so the two nodes become concatenation operands
        // around a quoted string. The text is inserted as it is.
        result.append(StringExtensions.surround("&\"", text, "\"&"));

        if (right != null) result.append(right);
        return result.toString();
    }

    @Override
    public final String format(CellReference cellAddress) {
        // The cell address is ignored, so the result is the same as toString.
        return toString();
    }
}
