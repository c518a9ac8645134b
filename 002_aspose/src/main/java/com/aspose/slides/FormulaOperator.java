/*
 * Assigns byte codes 0 through 16 to the operators a shape guide formula can use, and registers
 * each code under a name with the enum registry when the class loads. ShapeGuide stores one of
 * these codes per guide. Each code is the position of the matching operator token in
 * ShapeGuide.OPERATORS and of that token's operand count in ShapeGuide.OPERANDS_COUNT.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class FormulaOperator extends EnumBase
{
    public static final byte MultiplyDivide = 0;
    public static final byte AddSubtract = 1;
    public static final byte AddDivide = 2;
    public static final byte IfElse = 3;
    public static final byte Absolute = 4;
    public static final byte ArcTan = 5;
    public static final byte CosineArcTan = 6;
    public static final byte Cosine = 7;
    public static final byte MaximumValue = 8;
    public static final byte MinimumValue = 9;
    public static final byte Modulo = 10;
    public static final byte PinTo = 11;
    public static final byte SineArcTan = 12;
    public static final byte Sine = 13;
    public static final byte SquareRoot = 14;
    public static final byte Tangent = 15;
    public static final byte Value = 16;

    static
    {
        // Registers with Byte as the underlying type, matching the byte constants above.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(FormulaOperator.class, Byte.class)
        {
            {
                addConstant("MultiplyDivide", MultiplyDivide);
                addConstant("AddSubtract", AddSubtract);
                addConstant("AddDivide", AddDivide);
                addConstant("IfElse", IfElse);
                addConstant("Absolute", Absolute);
                addConstant("ArcTan", ArcTan);
                addConstant("CosineArcTan", CosineArcTan);
                addConstant("Cosine", Cosine);
                addConstant("MaximumValue", MaximumValue);
                addConstant("MinimumValue", MinimumValue);
                addConstant("Modulo", Modulo);
                addConstant("PinTo", PinTo);
                addConstant("SineArcTan", SineArcTan);
                addConstant("Sine", Sine);
                addConstant("SquareRoot", SquareRoot);
                addConstant("Tangent", Tangent);
                addConstant("Value", Value);
            }
        });
    }

    /**
     * The constructor is private, so the class only serves as a holder of constants.
     */
    private FormulaOperator()
    {
    }
}
