package com.aspose.slides;

import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.text.StringBuilder;

class ShapeGuide
{
    /**
     * The one-element arrays stand in for out parameters of parseFormula; the operand count it
     * reports is not kept, and operands the operator does not read come back as 0.
     */
    public ShapeGuide(String name, String formula, com.aspose.slides.Collections.Generic.Dictionary<String, Integer> guideNames, com.aspose.slides.Collections.Generic.List<ShapeGuide> list)
    {
        this.name = name;
        byte[] tempRef_operator = new byte[]{operator};
        int[] tempRef_operandCount = new int[]{0};
        long[] tempRef_operand1 = new long[]{operand1};
        long[] tempRef_operand2 = new long[]{operand2};
        long[] tempRef_operand3 = new long[]{operand3};
        parseFormula(formula, guideNames, list, tempRef_operator, tempRef_operandCount, tempRef_operand1, tempRef_operand2, tempRef_operand3);
        operator = tempRef_operator[0];
        operand1 = tempRef_operand1[0];
        operand2 = tempRef_operand2[0];
        operand3 = tempRef_operand3[0];
    }

    public ShapeGuide(String name, byte operator, long operand1, long operand2, long operand3)
    {
        this.name = name;
        this.operator = operator;
        this.operand1 = operand1;
        this.operand2 = operand2;
        this.operand3 = operand3;
    }

    /**
     * Same as the five-argument constructor, then records the flag that isFlag reads back.
     */
    public ShapeGuide(String name, byte operator, long operand1, long operand2, long operand3, boolean isConstant)
    {
        this(name, operator, operand1, operand2, operand3);
        this.isConstant = isConstant;
    }

    /**
     * Long codes 1 through 11 for named built-in values; 0 is not assigned.
     */
    static final class GuideConstant extends EnumBase
    {
        public static final long Circle = 1;
        public static final long Width = 2;
        public static final long Height = 3;
        public static final long SmallSide = 4;
        public static final long LargeSide = 5;
        public static final long HorizontalCenter = 6;
        public static final long VerticalCenter = 7;
        public static final long Left = 8;
        public static final long Top = 9;
        public static final long Right = 10;
        public static final long Bottom = 11;

        static
        {
            com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(GuideConstant.class, Long.class)
            {
                {
                    addConstant("Circle", Circle);
                    addConstant("Width", Width);
                    addConstant("Height", Height);
                    addConstant("SmallSide", SmallSide);
                    addConstant("LargeSide", LargeSide);
                    addConstant("HorizontalCenter", HorizontalCenter);
                    addConstant("VerticalCenter", VerticalCenter);
                    addConstant("Left", Left);
                    addConstant("Top", Top);
                    addConstant("Right", Right);
                    addConstant("Bottom", Bottom);
                }
            });
        }

        private GuideConstant()
        {
        }
    }

    public static final long LOW_SENTINEL = -27273042329600L;
    public static final long HIGH_SENTINEL = 27273042316900L;
    /**
     * Token order defines the operator codes: the index of a token here is the FormulaOperator
     * value stored in a guide.
     */
    public static final NameArray OPERATORS = new NameArray(new String[]{"*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val"});
    /**
     * Parallel to OPERATORS, giving how many operands each token reads; for example index 4
     * ("abs") reads 1 and index 11 ("pin") reads 3.
     */
    public static final int[] OPERANDS_COUNT = new int[]{3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1};
    private byte operator;
    private long operand1;
    private long operand2;
    private long operand3;

    /**
     * Reads its inputs from, and writes its results back into, the single-element arrays; the
     * incoming operand values are overwritten on every call.
     */
    static void parseFormula(String formula, com.aspose.slides.Collections.Generic.Dictionary<String, Integer> guideNames, com.aspose.slides.Collections.Generic.List<ShapeGuide> shapeGuides, byte[] tempRef_operator, int[] tempRef_operandCount, long[] tempRef_operand1, long[] tempRef_operand2, long[] tempRef_operand3)
    {
        byte operator = tempRef_operator[0];
        int operandCount = tempRef_operandCount[0];
        long operand1 = tempRef_operand1[0];
        long operand2 = tempRef_operand2[0];
        long operand3 = tempRef_operand3[0];
        int pos = 0;
        int length = formula.length();
        // The operator token runs from the start of the formula to the first space, or to the end
        // if there is no space.
        for (; pos < length && formula.charAt(pos) != ' '; pos++)
        {
        }
        operator = (byte) OPERATORS.indexOf(StringExtensions.substring(formula, 0, pos));
        // For example, "val 21600" gives operator 16 with count 1, so only operand1 is parsed and
        // operand2 and operand3 are set to 0; "cat2 w a b" gives operator 6 and parses all three
        // operands.
        operandCount = OPERANDS_COUNT[operator];
        int[] tempRef_pos = new int[]{pos};
        operand1 = parseOperand(formula, guideNames, shapeGuides, tempRef_pos);
        pos = tempRef_pos[0];
        // Operands are parsed strictly left to right because each call resumes at the position the
        // previous one left in pos.
        if (operandCount > 1)
        {
            int[] tempRef_pos2 = new int[]{pos};
            operand2 = parseOperand(formula, guideNames, shapeGuides, tempRef_pos2);
            pos = tempRef_pos2[0];
            if (operandCount > 2)
            {
                int[] tempRef_pos3 = new int[]{pos};
                operand3 = parseOperand(formula, guideNames, shapeGuides, tempRef_pos3);
                pos = tempRef_pos3[0];
            }
            else
            {
                operand3 = 0;
            }
        }
        else
        {
            operand2 = operand3 = 0;
        }

        tempRef_operator[0] = operator;
        tempRef_operandCount[0] = operandCount;
        tempRef_operand1[0] = operand1;
        tempRef_operand2[0] = operand2;
        tempRef_operand3[0] = operand3;
    }

    static long parseOperand(String formula, com.aspose.slides.Collections.Generic.Dictionary<String, Integer> guideNames, com.aspose.slides.Collections.Generic.List<ShapeGuide> shapeGuides, int[] tempRef_pos)
    {
        int pos = tempRef_pos[0];
        int length = formula.length();
        for (; pos < length && formula.charAt(pos) == ' '; pos++)
        {
        }
        int startPos = pos;
        for (; pos < length && formula.charAt(pos) != ' '; pos++)
        {
        }
        // The third argument is a length, pos - startPos, not an end index.
        long tempVar = ShapeDefinition.parseGuideValue(StringExtensions.substring(formula, startPos, pos - startPos), guideNames, shapeGuides);
        tempRef_pos[0] = pos;
        return tempVar;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    private boolean isConstant;

    public long getOperand1()
    {
        return operand1;
    }

    public void setOperand1(long value)
    {
        operand1 = value;
    }

    public long getOperand2()
    {
        return operand2;
    }

    public void setOperand2(long value)
    {
        operand2 = value;
    }

    public long getOperand3()
    {
        return operand3;
    }

    public void setOperand3(long value)
    {
        operand3 = value;
    }

    public byte getOperator()
    {
        return operator;
    }

    public void setOperator(byte value)
    {
        operator = value;
    }

    String name;

    /**
     * Holds the same tokens in the same order as OPERATORS, so for any code that OPERATORS names,
     * the switch index below equals the operator code.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap oprsI = new com.aspose.slides.ms.lang.StringSwitchMap("*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val");

    /**
     * Converts the operator code to its token and then to a switch index, and fills a template
     * with up to three formatted operands; guides, adjustments and moveTos are only passed through
     * to ShapeDefinition.formatOperand.
     */
    public String toFormula(ShapeGuide[] guides, ShapeAdjustValue[] adjustments, String[] moveTos)
    {
        StringBuilder sb = new StringBuilder(32);
        switch (oprsI.indexOf(OPERATORS.getName(operator)))
        {
            case 0:
                sb.appendFormat("{0}*{1}/{2}", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 1:
                sb.appendFormat("{0}+{1}-{2}", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 2:
                sb.appendFormat("{0}+{1}/{2}", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 3:
                sb.appendFormat("if({0},{1},{2})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 4:
                sb.appendFormat("abs({0})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos));
                break;
            case 5:
                sb.appendFormat("atan2({0},{1})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos));
                break;
            case 6:
                // The placeholder order is {2} over {1}, so operand3 is divided by operand2: with
                // operands w, a and b the text is w*(cos(atan(b / a))).
                sb.appendFormat("{0}*(cos(atan({2} / {1})))", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 7:
                sb.appendFormat("{0}*cos({1})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos));
                break;
            case 8:
                sb.appendFormat("max({0},{1})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos));
                break;
            case 9:
                sb.appendFormat("min({0},{1})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos));
                break;
            case 10:
                // The mod operator is written as the square root of the sum of the three operands
                // squared, with each placeholder appearing twice.
                sb.appendFormat("sqrt({0}*{0} + {1}*{1} + {2}*{2})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 11:
                // The pin operator produces the same if(...) template as the ?: case.
                sb.appendFormat("if({0},{1},{2})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 12:
                // As with cat2, operand3 is divided by operand2 inside atan.
                sb.appendFormat("{0}*(sin(atan({2} / {1})))", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand3, guides, adjustments, moveTos));
                break;
            case 13:
                sb.appendFormat("{0}*sin({1})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos));
                break;
            case 14:
                sb.appendFormat("sqrt({0})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos));
                break;
            case 15:
                sb.appendFormat("{0}*tan({1})", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos), ShapeDefinition.formatOperand(operand2, guides, adjustments, moveTos));
                break;
            case 16:
                sb.appendFormat("{0}", ShapeDefinition.formatOperand(operand1, guides, adjustments, moveTos));
                break;
            // Any index not matched above, such as one from a name oprsI does not hold, yields the
            // text 0.
            default:
                sb.append("0");
                break;
        }
        return sb.toString();
    }

    /**
     * Returns the flag set by the six-argument constructor or by setFlag; it defaults to false.
     */
    public boolean isFlag()
    {
        return isConstant;
    }

    public void setFlag(boolean value)
    {
        isConstant = value;
    }
}
