package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A guide formula of a shape geometry table (operator, three encoded arguments, constant flag),
 * under the name the geometry tables use; the behaviour is that of FunctionEntry.
 */
class GeometryFormula extends FunctionEntry
{
    public GeometryFormula(String name, String expression, Dictionary<String, Integer> symbolTable, List<? super GeometryFormula> functions)
    {
        super(name, expression, symbolTable, functions);
    }

    public GeometryFormula(String name, byte opcode, long arg1, long arg2, long arg3)
    {
        super(name, opcode, arg1, arg2, arg3);
    }

    public GeometryFormula(String name, byte opcode, long arg1, long arg2, long arg3, boolean flag)
    {
        super(name, opcode, arg1, arg2, arg3, flag);
    }

    /**
     * Copies name, operator, arguments and flag of another formula.
     */
    public GeometryFormula(FunctionEntry source)
    {
        super(source.getName(), source.getOpcode(), source.getArg1(), source.getArg2(), source.getArg3(), source.getFlag());
    }
}
