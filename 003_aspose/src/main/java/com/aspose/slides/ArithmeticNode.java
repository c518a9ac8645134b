/*
 * Evaluates and prints one binary arithmetic step of a formula tree. Both child nodes are
 * evaluated to doubles and combined by the operator code 0 to 4 (+, -, *, /, ^). The result is
 * either returned as a new CellValue or rejected with an evaluation error. format and toString
 * render the same tree as infix text, taking the operator symbol from OPERATOR_NAMES.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

class ArithmeticNode implements FormulaNode {

  /**
   * Maps each operator code to the symbol used by format and toString; a code outside 0 to 4 has
   * no entry here.
   */
  private static final IGenericDictionary<Integer, String> OPERATOR_NAMES = new Dictionary<Integer, String>();

  private final int operator;

  private final FormulaNode left;

  private final FormulaNode right;

  static {
    OPERATOR_NAMES.addItem(0, "+");
    OPERATOR_NAMES.addItem(1, "-");
    OPERATOR_NAMES.addItem(2, "*");
    OPERATOR_NAMES.addItem(3, "/");
    OPERATOR_NAMES.addItem(4, "^");
  }

  public final int getOperator() {
    return this.operator;
  }

  public final FormulaNode getLeft() {
    return this.left;
  }

  public final FormulaNode getRight() {
    return this.right;
  }

  public ArithmeticNode(int operator, FormulaNode left, FormulaNode right) {
    this.operator = operator;
    this.left = left;
    this.right = right;
  }

  @Override
  public final CellValue evaluate(CellEvaluator evaluator) {
    // Both sides are always evaluated, left first, before the operator is looked at, and each
    // value is duplicated before it is turned into a double.
    double valLeft = getLeft().evaluate(evaluator).duplicate().toDouble(evaluator);
    double valRight = getRight().evaluate(evaluator).duplicate().toDouble(evaluator);

    switch (getOperator()) {
      case 0:
        return new CellValue(valLeft + valRight);

      case 1:
        return new CellValue(valLeft - valRight);

      case 2:
        return new CellValue(valLeft * valRight);

      case 3:
        // Division by an exact zero becomes an error rather than an infinity, so 5 / 0 throws
        // #DIV/0! while 5 / 0.5 returns 10.
        if (valRight == 0) {
          throw new EvalException("#DIV/0!");
        }
        return new CellValue(valLeft / valRight);

      case 4:
        // Only 0 ^ 0 is rejected; 0 ^ 2 still yields 0 and 2 ^ 0 yields 1.
        if (valLeft == 0 && valRight == 0) {
          throw new EvalException("#NUM!");
        }
        return new CellValue(IndexMath.pow(valLeft, valRight));

      default:
        String s = "Unknown binary operator '{0}' is encountered.";
        throw new CellUnsupportedDataException(StringExtensions.format(s, EnumHelper.getName(UnaryOperator.class, getOperator())));
    }
  }

  @Override
  public final String format(CellReference reference) {
    // Children are formatted recursively with one space around the symbol and no parentheses
    // added. A node for * whose left child is 1 + 2 and whose right child is 3 therefore prints as
    // 1 + 2 * 3.
    return StringExtensions.format("{0} {1} {2}", getLeft().format(reference), OPERATOR_NAMES.get_Item(getOperator()), getRight().format(reference));
  }

  @Override
  public String toString() {
    return StringExtensions.format("{0} {1} {2}", getLeft(), OPERATOR_NAMES.get_Item(getOperator()), getRight());
  }

}
