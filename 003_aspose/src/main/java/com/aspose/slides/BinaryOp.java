package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * An operator of an animation formula applied to the values of its two operands: "+", "-",
 * "*", "/" or "^" (power).
 */
class BinaryOp implements Expression
{
    public BinaryOp(char operator, Expression left, Expression right)
    {
        this.operator = operator;
        this.left = left;
        this.right = right;
    }

    /**
     * Whether the character is one of the operators the formulas use.
     */
    public static boolean isOperator(char c)
    {
        switch (c)
        {
            case '+':
            case '-':
            case '*':
            case '/':
            case '^':
                return true;
        }

        return false;
    }

    public final char operator;
    public final Expression left;
    public final Expression right;

    /**
     * Both operands are evaluated, the left one first.
     */
    @Override
    public final float evaluate(ShapeBounds bounds)
    {
        float a = left.evaluate(bounds);
        float b = right.evaluate(bounds);
        switch (operator)
        {
            case '+':
                return a + b;
            case '-':
                return a - b;
            case '*':
                return a * b;
            case '/':
                return a / b;
            case '^':
                return com.aspose.slides.ms.System.IndexMath.pow(a, b);
        }

        // Reached only for a character isOperator does not accept, because the constructor takes
        // any character.
        throw new NotImplementedException();
    }
}
