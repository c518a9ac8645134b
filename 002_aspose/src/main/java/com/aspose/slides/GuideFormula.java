package com.aspose.slides;

/**
 * A guide formula of a preset geometry (operator, three encoded operands, constant flag), under
 * the name the preset tables use; the behaviour is that of ShapeGuide.
 */
class GuideFormula extends ShapeGuide
{
    public GuideFormula(String name, byte operator, long operand1, long operand2, long operand3, boolean isConstant)
    {
        super(name, operator, operand1, operand2, operand3, isConstant);
    }
}
