/*
 * A one-operand formula node. evaluate converts the operand's value to a double and negates it for
 * code 1 or divides it by 100 for code 5. format and toString use formatPattern to place the
 * operator symbol before the operand for code 1 or after it for code 5. Any other code makes
 * evaluate and formatPattern throw CellUnsupportedDataException naming the UnaryOperator value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

class UnaryNode implements FormulaNode
{
    /**
     * Holds a symbol only for codes 1 and 5, the same two codes the switches accept.
     */
    private static final IGenericDictionary<Integer, String> OPERATOR_SYMBOLS = new Dictionary<Integer, String>();

    // 1 is negation, 5 is percent
    static
    {
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(1), "-");
        OPERATOR_SYMBOLS.addItem(Integer.valueOf(5), "%");
    }

    ///#region Properties

    private final int operator;

    public final int getOperator()
    {
        return operator;
    }

    private final FormulaNode operand;

    public final FormulaNode getOperand()
    {
        return operand;
    }

    ///#endregion

    public UnaryNode(int operator, FormulaNode operand)
    {
        this.operator = operator;
        this.operand = operand;
    }

    ///#region  Expression Implementation

    @Override
    public final CellValue evaluate(CellEvaluator context)
    {
        // The operand is evaluated before the operator is checked. Example: an operand worth 250
        // gives -250 for code 1 and 2.5 for code 5.
        double value = getOperand().evaluate(context).toDouble(context);

        switch (getOperator())
        {
            case 1:
                return new CellValue(-value);

            case 5:
                return new CellValue(value / 100.0);

            default:
            {
                String s = "Unknown unary operator '{0}' is encountered.";
                throw new CellUnsupportedDataException(StringExtensions.format("Unknown unary operator '{0}' is encountered.", EnumHelper.getName(UnaryOperator.class, getOperator())));
            }
        }
    }

    @Override
    public final String format(CellReference address)
    {
        // The symbol is looked up before formatPattern runs; with an operand formatted as A1, code
        // 1 yields -A1 and code 5 yields A1%.
        final String operatorSymbol = OPERATOR_SYMBOLS.get_Item(getOperator());
        return StringExtensions.format(formatPattern(), operatorSymbol, getOperand().format(address));
    }

    ///#endregion

    @Override
    public String toString()
    {
        final String operatorSymbol = OPERATOR_SYMBOLS.get_Item(getOperator());
        // Passes the operand node itself, not text formatted for an address.
        return StringExtensions.format(formatPattern(), operatorSymbol, getOperand());
    }

    private String formatPattern()
    {
        switch (getOperator())
        {
            case 1:
                return "{0}{1}";

            case 5:
                return "{1}{0}";

            default:
            {
                String s = "Unknown unary operator '{0}' is encountered.";
                throw new CellUnsupportedDataException(StringExtensions.format("Unknown unary operator '{0}' is encountered.", EnumHelper.getName(UnaryOperator.class, getOperator())));
            }
        }
    }
}
