/*
 * Turns a formula string into an Expression tree by recursive splitting. parse tries these cases
 * in order: empty input, a dimension key, the "pi" constant, a split at the first operator outside
 * parentheses, removal of enclosing parentheses, a number, and finally a function call.
 * parseBinary and parseCall recurse back into parse and return null as soon as any part fails.
 */
package com.aspose.slides;

class ExpressionParser
{
    private static final com.aspose.slides.internal.conversion.NameIndex constantTable = new com.aspose.slides.internal.conversion.NameIndex("pi");

    public static Expression parse(String expression)
    {
        // Null or empty text parses as the constant 0 rather than failing.
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(expression)) return new ConstantNumber(0f);

        if (DimensionKey.isSupported(expression)) return new DimensionKey(expression);

        switch (constantTable.indexOf(expression))
        {
            case 0:
                return new ConstantNumber((float)java.lang.Math.PI);
        }

        for (int i = 0; i < expression.length(); i++)
        {
            // The first top-level operator wins, with no precedence, and everything after it
            // becomes the right operand; with '*' and '+' as operators, "2*3+4" parses as 2*(3+4).
            if (BinaryOp.isOperator(expression.charAt(i))) return parseBinary(expression, i);
            switch (expression.charAt(i))
            {
                case '(':
                    // skipParens leaves the index on the matching ')' and the loop's increment
                    // then steps past it, so operators inside parentheses are never split on.
                    int[] j = new int[] {i};
                    skipParens(expression, j);
                    i = j[0];
                    break;
            }
        }

        // Reached only when there is no top-level operator; the substring takes a start and a
        // length, so "(1)" becomes "1".
        if (expression.charAt(0) == '(' && expression.charAt(expression.length() - 1) == ')')
        {
            return parse(com.aspose.slides.ms.System.StringExtensions.substring(expression, 1, expression.length() - 2));
        }

        float[] d = new float[] {0f};
        // The invariant culture makes '.' the decimal separator whatever the machine's locale is.
        boolean ok =
            com.aspose.slides.ms.System.FloatChecker.tryParse(expression,
                511,
                com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), d);

        float value = d[0];

        if (ok) return new ConstantNumber(value);

        return parseCall(expression);
    }

    private static Expression parseCall(String expression)
    {
        if (expression.charAt(expression.length() - 1) != ')') return null;

        int i = com.aspose.slides.ms.System.StringExtensions.indexOf(expression, '(');
        if (i <= 0) return null;
        String op = com.aspose.slides.ms.System.StringExtensions.substring(expression, 0, i);
        if (!TrigFunction.isSupported(op)) return null;

        // The argument length is the total length minus the name and both parentheses: for
        // "sin(x)", i is 3 and the argument is the 1 character at index 4.
        Expression arg =
            parse(com.aspose.slides.ms.System.StringExtensions.substring(expression, i + 1,
                expression.length() - i - 2));
        if (arg == null) return null;

        return new TrigFunction(op, arg);
    }

    // Advances i[0] to the parenthesis closing the one it starts at.
    private static void skipParens(String expression, int[] i)
    {
        // n counts the nesting depth and reaches 0 only at the matching ')'; if the parentheses
        // never balance, i[0] ends at the string length.
        int n = 0;
        for (; i[0] < expression.length(); i[0]++)
        {
            switch (expression.charAt(i[0]))
            {
                case '(':
                    n++;
                    break;
                case ')':
                    n--;
                    if (n == 0) return;
                    break;
            }
        }
    }

    private static Expression parseBinary(String expression, int index)
    {
        Expression left = parse(com.aspose.slides.ms.System.StringExtensions.substring(expression, 0, index));
        if (left == null) return null;

        Expression right = parse(com.aspose.slides.ms.System.StringExtensions.substringFrom(expression, index + 1));
        if (right == null) return null;

        char op = expression.charAt(index);

        return new BinaryOp(op, left, right);
    }
}
